/*
 * A channel tab that adds an int id, the fragment class that shows its content, an optional image
 * config and red-dot state to the base tab fields. Constructors take an id and name, plus an
 * optional url and fragment class. Parcelling writes the base fields first, then id, image config,
 * red-dot flag and count, and reads them back in that order. The fragment class is never
 * parcelled.
 */
package com.belratro.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import b.n.a.b.g.BaseFragment;

import com.belratro.baselibrary.feed.ui.feeds.FeedsFragment;

public class ChannelBean extends BaseTabBean {

    private int                         id;
    /**
     * Defaults to FeedsFragment for any constructor that does not pass a class. Because it is not
     * parcelled, a channel restored from a Parcel always holds FeedsFragment here, whatever was
     * set before.
     */
    private Class<? extends BaseFragment> fragment = FeedsFragment.class;
    private ImageConfig                 imageConfig;
    private boolean                     isShowRedDot;
    private int                         redDotNum;

    public ChannelBean() {}

    /**
     * Leaves url null and keeps the default FeedsFragment.
     */
    public ChannelBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ChannelBean(int id, String name, Class<? extends BaseFragment> fragment) {
        this.id = id;
        this.name = name;
        this.fragment = fragment;
    }

    /**
     * Keeps the default FeedsFragment while setting a url.
     */
    public ChannelBean(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public ChannelBean(int id, String name, String url, Class<? extends BaseFragment> fragment) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.fragment = fragment;
    }

    /**
     * super(in) must run first because the base fields sit at the front of the Parcel. The
     * remaining reads follow writeToParcel: id, imageConfig, red-dot flag, count.
     */
    protected ChannelBean(Parcel in) {
        super(in);
        this.id = in.readInt();
        // imageConfig may be null; readParcelable uses ImageConfig's class loader to find its
        // CREATOR.
        this.imageConfig = in.readParcelable(ImageConfig.class.getClassLoader());
        this.isShowRedDot = in.readByte() != 0;
        this.redDotNum = in.readInt();
    }

    /**
     * Hides the base CREATOR so that reading a Parcel produces a ChannelBean rather than a
     * BaseTabBean.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Class<? extends BaseFragment> getFragment() {
        return fragment;
    }

    public int getId() {
        return id;
    }

    public ImageConfig getImageConfig() {
        return imageConfig;
    }

    public int getRedDotNum() {
        return redDotNum;
    }

    public boolean isShowRedDot() {
        return isShowRedDot;
    }

    public void setFragment(Class<? extends BaseFragment> fragment) {
        this.fragment = fragment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageConfig(ImageConfig imageConfig) {
        this.imageConfig = imageConfig;
    }

    public void setRedDotNum(int redDotNum) {
        this.redDotNum = redDotNum;
    }

    public void setShowRedDot(boolean showRedDot) {
        isShowRedDot = showRedDot;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first to match the order the constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeParcelable(this.imageConfig, flags);
        dest.writeByte((byte) (this.isShowRedDot ? 1 : 0));
        dest.writeInt(this.redDotNum);
    }
}
