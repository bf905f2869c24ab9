/*
 * Holds the fields every feed item shares: id, feed type, pinned flag, sort value and source. It
 * also flattens them to and from an Android Parcel. A subclass that parcels its own fields must
 * chain to the Parcel constructor and to writeToParcel here, so these five fields come first and
 * in the same order on both sides. Being abstract, it declares no CREATOR of its own.
 */
package com.belratro.baselibrary.feed.bean;

import android.os.Parcel;
import android.os.Parcelable;

import b.n.a.c.FeedType;

public abstract class BaseFeedBean implements Parcelable {

    private String   id;
    private FeedType feedType;
    private boolean  top;
    private String   sortValue;
    private String   from;

    protected BaseFeedBean() {}

    /**
     * Reads in exactly the order writeToParcel writes: id, feed type, top, sortValue, from.
     * Changing one side without the other shifts every later field.
     */
    protected BaseFeedBean(Parcel in) {
        id = in.readString();
        int tmpFeedType = in.readInt();
        // The feed type travels as its enum ordinal, with -1 meaning null. For example, 2 becomes
        // FeedType.values()[2], so the FeedType constant order must match between writer and
        // reader.
        feedType = tmpFeedType == -1 ? null : FeedType.values() == null ? null : FeedType.values()[tmpFeedType];
        top = in.readByte() != 0;
        sortValue = in.readString();
        from = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(feedType == null ? -1 : feedType.ordinal());
        // Stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (top ? 1 : 0));
        dest.writeString(sortValue);
        dest.writeString(from);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FeedType getFeedType() {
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

    public void setFeedType(FeedType feedType) {
        this.feedType = feedType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

}
