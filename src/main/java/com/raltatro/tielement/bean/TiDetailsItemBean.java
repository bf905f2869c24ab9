/*
 * Holds one entry for a feed list and carries it as a Parcel after the BaseFeedBean fields. It
 * parcels reasonMsg, createTime and candy in that order, not in declaration order, and the Parcel
 * constructor and writeToParcel must keep matching.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TiDetailsItemBean extends BaseFeedBean {

    public static final Creator<TiDetailsItemBean> CREATOR = new Creator<TiDetailsItemBean>() {
        @Override
        public TiDetailsItemBean createFromParcel(Parcel in) {
            return new TiDetailsItemBean(in);
        }

        @Override
        public TiDetailsItemBean[] newArray(int size) {
            return new TiDetailsItemBean[size];
        }
    };

    private String candy;//	糖果
    private String reasonMsg;//	文字说明
    private long createTime;//	产生时间

    /**
     * Entries built through this constructor report the Ti_DETAILS feed type; the Parcel
     * constructor does not set it here.
     */
    public TiDetailsItemBean() {
        setFeedType(FeedType.Ti_DETAILS);
    }

    /**
     * After super(in), reads a string, a long and a string. Swapping the two string reads would
     * exchange reasonMsg and candy without raising any error.
     */
    protected TiDetailsItemBean(Parcel in) {
        super(in);
        reasonMsg = in.readString();
        createTime = in.readLong();
        candy = in.readString();
    }

    /**
     * Returns 0, as no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(reasonMsg);
        dest.writeLong(createTime);
        dest.writeString(candy);
    }

    public String getCandy() {
        return candy;
    }

    public void setCandy(String candy) {
        this.candy = candy;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
