/*
 * Feed item for one dividend record: a user's nick name, avatar and id, with a bonus amount and a
 * count. It is tagged with the DIVIDEND_RECORD feed type and can travel through Android parcels.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

public class DividendRecordBean extends BaseFeedBean {


    /**
     * Android uses this creator to rebuild single items and arrays from a parcel.
     */
    public static final Creator<DividendRecordBean> CREATOR = new Creator<DividendRecordBean>() {
        @Override
        public DividendRecordBean createFromParcel(Parcel in) {
            return new DividendRecordBean(in);
        }

        @Override
        public DividendRecordBean[] newArray(int size) {
            return new DividendRecordBean[size];
        }
    };

    private String nickName;
    private String bonusAmount;
    private int num;
    private String avatar;
    private String userId;

    /**
     * The public constructor tags the item with its feed type, so every instance made through it
     * carries DIVIDEND_RECORD.
     */
    public DividendRecordBean() {
        setFeedType(FeedType.DIVIDEND_RECORD);
    }

    /**
     * Reads the base fields first, then nickName, bonusAmount, num, avatar and userId. This order
     * must match writeToParcel exactly, or values shift into the wrong fields.
     */
    protected DividendRecordBean(Parcel in) {
        super(in);
        nickName = in.readString();
        bonusAmount = in.readString();
        num = in.readInt();
        avatar = in.readString();
        userId = in.readString();
    }

    /**
     * Zero, because the item holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }


    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNum() {
        return num;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(nickName);
        dest.writeString(bonusAmount);
        dest.writeInt(num);
        dest.writeString(avatar);
        dest.writeString(userId);
    }
}
