/*
 * Describes a channel tab: an id, an optional image config, a red-dot flag and count, and the
 * LazyView class that hosts it, which defaults to FeedsFragment. Parcelling carries the base
 * strings plus id, image config and red-dot state, but not the fragment class.
 */
package com.raltatro.tielement.bean.channel;

import android.os.Parcel;

import app.base.lazy.LazyView;

import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;

public class ChannelBean extends BaseTabBean{
    private int id;
    private ImageConfig imageConfig;
    private boolean isShowRedDot;
    private int redDotNum;
    /**
     * The initializer runs in every constructor, including the parcel one, so an unparcelled
     * channel always reports FeedsFragment.class whatever fragment the sender had set.
     */
    private Class<? extends LazyView> fragment = FeedsFragment.class;

    public ChannelBean() {
    }

    /**
     * Keeps the default fragment; url stays null.
     */
    public ChannelBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ChannelBean(int id, String name, Class<? extends LazyView> fragment) {
        this.id = id;
        this.name = name;
        this.fragment = fragment;
    }

    public ChannelBean(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public ChannelBean(int id, String name, String url,
                       Class<? extends LazyView> fragment) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.fragment = fragment;
    }

    /**
     * The order after super(in) must match writeToParcel: id, imageConfig, red-dot byte, count.
     * The ImageConfig class loader lets readParcelable resolve the nested type, and a null written
     * by writeParcelable reads back as null.
     */
    protected ChannelBean(Parcel in) {
        super(in);
        id = in.readInt();
        imageConfig = in.readParcelable(ImageConfig.class.getClassLoader());
        isShowRedDot = in.readByte() != 0;
        redDotNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(id);
        parcel.writeParcelable(imageConfig, i);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte((byte) (isShowRedDot ? 1 : 0));
        parcel.writeInt(redDotNum);
    }

    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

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

    public void setFragment(Class<? extends LazyView> fragment) {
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
}
