/*
 * Parcels an image string and a show flag, image first.
 */
package com.belratro.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import b.f.a.a.JsonFieldName;

/**
 * 频道的图片配置,用于tab是否显示图片
 */
public class ImageConfig implements Parcelable {

    private String  image;
    @JsonFieldName("isShow")
    private boolean isShow;

    public ImageConfig() {}

    /**
     * Reads image, then the flag byte, where any nonzero value means true; the order matches
     * writeToParcel.
     */
    protected ImageConfig(Parcel in) {
        this.image = in.readString();
        this.isShow = in.readByte() != 0;
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel source) {
            return new ImageConfig(source);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImage() {
        return image;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        // Writes 1 or 0 so the reader's nonzero test restores the same boolean.
        dest.writeByte((byte) (this.isShow ? 1 : 0));
    }
}
