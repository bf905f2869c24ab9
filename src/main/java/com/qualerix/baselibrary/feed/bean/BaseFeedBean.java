/*
 * Holds the fields shared by every feed item (id, type, pin flag, sort key and source) and writes
 * them to an Android Parcel. Subclasses supply the CREATOR and their own fields, which they read
 * and write after these. The Parcel constructor and writeToParcel must handle the same five values
 * in the same order.
 */
package com.qualerix.baselibrary.feed.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.type.FeedType2;

public abstract class BaseFeedBean implements Parcelable {

    private String id;
    private FeedType2 feedType;
    private boolean top;
    private String sortValue;
    private String from;

    @Override
    public int describeContents() {
        return 0;
    }

    protected BaseFeedBean()
    {
    }

    protected BaseFeedBean(Parcel parcel) {
        id = parcel.readString();
        // The feed type travels as its ordinal, with -1 meaning null. Reordering FeedType2
        // constants changes which type an old parcel maps to.
        int ordinal = parcel.readInt();
        if (ordinal == -1 || FeedType2.values() == null)
            feedType = null;
        else
            feedType = FeedType2.values()[ordinal];
        // A byte of 0 means false and any other value means true, matching the 1 or 0 written in
        // writeToParcel.
        top = parcel.readByte() != 0;
        sortValue = parcel.readString();
        from = parcel.readString();
    }

    public FeedType2 getFeedType() {
        return feedType;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getSortValue() {
        return sortValue;
    }

    public boolean isTop() {
        return top;
    }

    public void setFeedType(FeedType2 type) {
        feedType = type;
    }

    public void setFrom(String value) {
        from = value;
    }

    public void setId(String value) {
        id = value;
    }

    public void setSortValue(String value) {
        sortValue = value;
    }

    public void setTop(boolean value) {
        top = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        FeedType2 type = feedType;
        int ordinal;
        // A null type is written as -1 so the reader can restore null. For example, the third enum
        // constant is written as 2 and read back through values()[2].
        if (type == null) {
            ordinal = -1;
        } else {
            ordinal = type.ordinal();
        }
        parcel.writeInt(ordinal);
        parcel.writeByte((byte) (top ? 1 : 0));
        parcel.writeString(sortValue);
        parcel.writeString(from);
    }
}
