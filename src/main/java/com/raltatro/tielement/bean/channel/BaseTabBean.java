/*
 * Holds one tab's source, page URL, script text and display title, filled from JSON by Jackson and
 * passed between Android components as a Parcelable. Subclasses extend the parcel by calling super
 * first, so the four base strings always lead the stream.
 */
package com.raltatro.tielement.bean.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseTabBean implements Parcelable {
    /**
     * Jackson maps the JSON key "name" onto this field, not onto the name field below.
     */
    @JsonProperty("name")
    protected String from; // 来源
    protected String url;
    protected String injectjs;
    /**
     * The JSON key "title" fills this field, so getName returns the title text.
     */
    @JsonProperty("title")
    protected String name;

    public BaseTabBean() {}

    /**
     * Reads the four strings in the exact order writeToParcel writes them; changing either side
     * alone shifts every later field, including those read by subclasses.
     */
    protected BaseTabBean(Parcel in) {
        from = in.readString();
        url = in.readString();
        injectjs = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFrom() {
        return from;
    }

    public String getInjectjs() {
        return injectjs;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setInjectjs(String injectjs) {
        this.injectjs = injectjs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(from);
        parcel.writeString(url);
        parcel.writeString(injectjs);
        parcel.writeString(name);
    }

    public static final Creator<BaseTabBean> CREATOR = new Creator<BaseTabBean>() {
        @Override
        public BaseTabBean createFromParcel(Parcel in) {
            return new BaseTabBean(in);
        }

        @Override
        public BaseTabBean[] newArray(int size) {
            return new BaseTabBean[size];
        }
    };
}
