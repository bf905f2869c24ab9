/*
 * Holds one power detail entry for a feed list and moves it between Android components as a Parcel
 * after the BaseFeedBean fields. Its parcel order is reasonMsg, createTime, amount, which is not
 * the declaration order; the constructor and writeToParcel must keep that same order.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PowerDetailsItemBean extends BaseFeedBean {

    public static final Creator<PowerDetailsItemBean> CREATOR = new Creator<PowerDetailsItemBean>() {
        @Override
        public PowerDetailsItemBean createFromParcel(Parcel in) {
            return new PowerDetailsItemBean(in);
        }

        @Override
        public PowerDetailsItemBean[] newArray(int size) {
            return new PowerDetailsItemBean[size];
        }
    };

    private String amount;//	消耗值 与产生值
    private String reasonMsg;//	说明内容 浇水订单ID
    private long createTime;//	产生时间 和浇水时间

    /**
     * Each entry built through this no-arg constructor reports POWER_DETAILS; the Parcel
     * constructor does not set the type itself.
     */
    public PowerDetailsItemBean() {
        setFeedType(FeedType.POWER_DETAILS);
    }

    /**
     * After super(in), reads a string, a long and then a string, in the same order writeToParcel
     * writes them. Reading amount first would put the reason text into amount.
     */
    protected PowerDetailsItemBean(Parcel in) {
        super(in);
        reasonMsg = in.readString();
        createTime = in.readLong();
        amount = in.readString();
    }

    /**
     * Returns 0 as there are no file descriptors.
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
        dest.writeString(amount);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
