/*
 * Extends a tab description with a numeric id, an optional image setting, a red-dot badge and the
 * LazyView class that renders the tab's page. Constructors default that class to FeedsFragment
 * unless one is passed. Parceling appends id, image setting, badge flag and badge count after the
 * base tab strings. The page class is not parceled, so a restored channel comes back with
 * FeedsFragment.
 */
package com.qualerix.baselibrary.feed.bean.channel;

import android.os.Parcel;

import app.base.lazy.LazyView;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;

public class ChannelBean extends BaseTabBean
{
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel parcel) {
            return new ChannelBean(parcel);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
    private Class<? extends LazyView> fragment;
    private int id;
    private ImageConfig imageConfig;
    private boolean isShowRedDot;
    private int redDotNum;

    @Override
    public int describeContents() {
        return 0;
    }

    public ChannelBean() {
        fragment = FeedsFragment.class;
    }

    public ChannelBean(int id, String name) {
        fragment = FeedsFragment.class;
        this.id = id;
        this.name = name;
    }

    /**
     * The default is overwritten by fragmentClass, so passing null leaves the channel with no page
     * class.
     */
    public ChannelBean(int id, String name, Class<? extends LazyView> fragmentClass) {
        fragment = FeedsFragment.class;
        this.id = id;
        this.name = name;
        fragment = fragmentClass;
    }

    public ChannelBean(int id, String name, String url) {
        fragment = FeedsFragment.class;
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public ChannelBean(int id, String name, String url, Class<? extends LazyView> fragmentClass) {
        fragment = FeedsFragment.class;
        this.id = id;
        this.name = name;
        this.url = url;
        fragment = fragmentClass;
    }

    /**
     * super(parcel) must run first because the four base strings come first in the parcel. The
     * reads below then follow the order of writeToParcel.
     */
    protected ChannelBean(Parcel parcel) {
        super(parcel);
        fragment = FeedsFragment.class;
        id = parcel.readInt();
        // writeParcelable records a marker for a missing image setting, and readParcelable then
        // returns null, so imageConfig may be null here.
        imageConfig = (ImageConfig) parcel.readParcelable(ImageConfig.class.getClassLoader());
        boolean showRedDot;
        if (parcel.readByte() != 0)
            showRedDot = true;
        else
            showRedDot = false;
        isShowRedDot = showRedDot;
        redDotNum = parcel.readInt();
    }

    public Class<? extends LazyView> getFragment() {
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

    public void setFragment(Class<? extends LazyView> fragmentClass) {
        fragment = fragmentClass;
    }

    public void setId(int value) {
        id = value;
    }

    public void setImageConfig(ImageConfig config) {
        imageConfig = config;
    }

    public void setRedDotNum(int value) {
        redDotNum = value;
    }

    public void setShowRedDot(boolean value) {
        isShowRedDot = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(id);
        // The nested object is written with its class name, so the reader can find ImageConfig's
        // CREATOR through the class loader passed in the constructor.
        parcel.writeParcelable(imageConfig, flags);
        parcel.writeByte((byte) (isShowRedDot ? 1 : 0));
        parcel.writeInt(redDotNum);
    }

}
