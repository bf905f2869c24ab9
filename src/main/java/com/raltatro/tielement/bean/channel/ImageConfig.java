/*
 * Carries an image reference and a show flag, filled by Jackson and written nested inside
 * ChannelBean's parcel.
 */
package com.raltatro.tielement.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ImageConfig implements Parcelable {
    private String image;
    /**
     * Without this, Jackson would name the property "show" from isShow() and setShow(), and the
     * JSON key "isShow" would not bind.
     */
    @JsonProperty("isShow")
    private boolean isShow;

    public ImageConfig() {
    }

    /**
     * Reads the string and then the flag byte, mirroring writeToParcel; any nonzero byte means
     * shown.
     */
    protected ImageConfig(Parcel in) {
        image = in.readString();
        isShow = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(image);
        parcel.writeByte((byte) (isShow ? 1 : 0));
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel in) {
            return new ImageConfig(in);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };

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
}
