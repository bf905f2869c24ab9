/*
 * One wallet entry in a feed, adding a reason message, a creation time and an amount to what
 * BaseFeedBean holds. It is parcelable, so it can move between Android components. The no-argument
 * constructor tags the entry with the wallet feed type, while the Parcel constructor leaves the
 * base part to super(in).
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

public class WalletFeedBean extends BaseFeedBean {

    private String reasonMsg;
    private long createTime;
    private double amount;

    public WalletFeedBean() {
        setFeedType(FeedType.WALLET);
    }

    protected WalletFeedBean(Parcel in) {
        // The base part is read first because writeToParcel writes it first, and the three
        // subclass fields then follow in the same order.
        super(in);
        reasonMsg = in.readString();
        createTime = in.readLong();
        amount = in.readDouble();
    }

    public double getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first so that super(in) in the Parcel constructor reads it before the
        // subclass fields.
        super.writeToParcel(dest, flags);
        dest.writeString(reasonMsg);
        dest.writeLong(createTime);
        dest.writeDouble(amount);
    }

    /**
     * Android rebuilds entries through this field, so its type must stay WalletFeedBean for the
     * subclass fields to be restored.
     */
    public static final Parcelable.Creator<WalletFeedBean> CREATOR = new Parcelable.Creator<WalletFeedBean>() {
        @Override
        public WalletFeedBean createFromParcel(Parcel in) {
            return new WalletFeedBean(in);
        }

        @Override
        public WalletFeedBean[] newArray(int size) {
            return new WalletFeedBean[size];
        }
    };

}
