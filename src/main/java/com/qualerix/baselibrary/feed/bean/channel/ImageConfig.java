/*
 * Holds an image reference and a show flag for a channel. It can be read from JSON through Jackson
 * and is passed across an Android Parcel as a string followed by a byte.
 */
package com.qualerix.baselibrary.feed.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ImageConfig implements Parcelable {

    private String image;
    /**
     * Pins the JSON key to isShow, since Jackson would otherwise derive the name show from the
     * isShow() accessor.
     */
    @JsonProperty("isShow")
    private boolean isShow;

    @Override
    public int describeContents() {
        return 0;
    }

    protected ImageConfig(Parcel parcel)
    {
        image = parcel.readString();
        isShow = parcel.readByte() != 0;
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {

        @Override
        public ImageConfig createFromParcel(Parcel parcel)
        {
            return new ImageConfig(parcel);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };

    public String getImage()
    {
        return image;
    }

    public boolean isShow()
    {
        return isShow;
    }

    public void setImage(String value)
    {
        image = value;
    }

    public void setShow(boolean value)
    {
        isShow = value;
    }


    /**
     * Jackson's default bean binding needs this no-argument constructor to build instances from
     * JSON.
     */
    public ImageConfig()
    {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(image);
        parcel.writeByte((byte) (isShow ? 1 : 0));
    }
}
