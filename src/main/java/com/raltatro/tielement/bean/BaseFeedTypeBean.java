/*
 * Base feed item that adds a style string to BaseFeedBean and carries it through Android parcels
 * after the base fields. Jackson uses that same style value as the type name when choosing which
 * class to build.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

/**
 * Jackson reads the type name from the existing style property, and visible = true still passes
 * that value into setStyle; this annotation itself lists no subtypes.
 */
@JsonSubTypes({})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "style",
        visible = true)
public class BaseFeedTypeBean extends BaseFeedBean {
    public static final Creator<BaseFeedTypeBean> CREATOR = new Creator<BaseFeedTypeBean>() {
        @Override
        public BaseFeedTypeBean createFromParcel(Parcel in) {
            return new BaseFeedTypeBean(in);
        }

        @Override
        public BaseFeedTypeBean[] newArray(int size) {
            return new BaseFeedTypeBean[size];
        }
    };
    private String style;


    protected BaseFeedTypeBean() {
    }

    // Base fields are read first, then style, which is the same order writeToParcel writes them;
    // if the two orders differ, values land in the wrong fields.
    protected BaseFeedTypeBean(Parcel in) {
        super(in);
        style = in.readString();
    }

    // Lets subclasses fix the feed type at construction; style stays null until it is set.
    protected BaseFeedTypeBean(FeedType type) {
        setFeedType(type);
    }


    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(style);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
