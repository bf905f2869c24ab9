/*
 * Holds one system message for a feed list and carries it between Android components as a Parcel,
 * writing the BaseFeedBean fields ahead of the five fields here.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;

import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

public class MessageItemBean extends BaseFeedBean {
    public static final Creator<MessageItemBean> CREATOR = new Creator<MessageItemBean>() {
        @Override
        public MessageItemBean createFromParcel(Parcel in) {
            return new MessageItemBean(in);
        }

        @Override
        public MessageItemBean[] newArray(int size) {
            return new MessageItemBean[size];
        }
    };
    private String msgType;//消息类型 1系统消息
    private String title;//消息标题
    private String url;//地址
    private String origin;//内容
    private long publishTime;//时间

    /**
     * A message built through this constructor always reports the SYSTEM_MESSAGE feed type; the
     * Parcel constructor does not set it again here.
     */
    public MessageItemBean() {
        setFeedType(FeedType.SYSTEM_MESSAGE);
    }

    /**
     * Reads the base fields first, then the five fields in the exact order writeToParcel writes
     * them. publishTime is read as a long to match writeLong.
     */
    protected MessageItemBean(Parcel in) {
        super(in);
        msgType = in.readString();
        title = in.readString();
        url = in.readString();
        origin = in.readString();
        publishTime = in.readLong();
    }

    /**
     * Returns 0 since no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(msgType);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(origin);
        dest.writeLong(publishTime);
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
