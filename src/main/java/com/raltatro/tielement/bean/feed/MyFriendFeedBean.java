/*
 * Holds one entry of the "my friends" feed, covering one friend's machine values and account.
 * Jackson fills it from JSON and ignores unknown properties, and Android passes it between
 * components as a Parcelable. The no-arg constructor tags the item with FeedType.MY_FRIENDS. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, each after
 * the superclass part, or values land in the wrong fields.
 */
package com.raltatro.tielement.bean.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

/**
 * 我的朋友
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFriendFeedBean extends BaseFeedBean {
    private String autoId;
    private int machineStatus;
    private String baseSpeed;
    private String addSpeed;
    private UserInfoBean accountDto;
    private String groupNum;
    private int miningDays;
    private String miningCandy;
    /**
     * Every item built through this constructor, including Jackson-created ones, gets
     * FeedType.MY_FRIENDS through the superclass setter.
     */
    public MyFriendFeedBean() {
        super();
        setFeedType(FeedType.MY_FRIENDS);
    }

    /**
     * super(in) consumes the base fields first, then the fields are read in exactly the order
     * writeToParcel writes them.
     */
    protected MyFriendFeedBean(Parcel in) {
        super(in);
        autoId = in.readString();
        machineStatus = in.readInt();
        baseSpeed = in.readString();
        addSpeed = in.readString();
        // The UserInfoBean class loader is passed so the nested Parcelable can be rebuilt; a null
        // accountDto written by writeParcelable reads back as null.
        accountDto = in.readParcelable(UserInfoBean.class.getClassLoader());
        groupNum = in.readString();
        miningDays = in.readInt();
        miningCandy = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data is written first so the Parcel constructor's super(in) reads it back before
        // these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(autoId);
        dest.writeInt(machineStatus);
        dest.writeString(baseSpeed);
        dest.writeString(addSpeed);
        dest.writeParcelable(accountDto, flags);
        dest.writeString(groupNum);
        dest.writeInt(miningDays);
        dest.writeString(miningCandy);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the marshalled data holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray backs typed array creation.
     */
    public static final Parcelable.Creator<MyFriendFeedBean> CREATOR = new Parcelable.Creator<MyFriendFeedBean>() {
        @Override
        public MyFriendFeedBean createFromParcel(Parcel in) {
            return new MyFriendFeedBean(in);
        }

        @Override
        public MyFriendFeedBean[] newArray(int size) {
            return new MyFriendFeedBean[size];
        }
    };

    public UserInfoBean getAccountDto() {
        return accountDto;
    }

    public String getAddSpeed() {
        return addSpeed;
    }

    public String getAutoId() {
        return autoId;
    }

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public int getMachineStatus() {
        return machineStatus;
    }

    public String getMiningCandy() {
        return miningCandy;
    }

    public int getMiningDays() {
        return miningDays;
    }

    public void setAccountDto(UserInfoBean accountDto) {
        this.accountDto = accountDto;
    }

    public void setAddSpeed(String addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public void setMachineStatus(int machineStatus) {
        this.machineStatus = machineStatus;
    }

    public void setMiningCandy(String miningCandy) {
        this.miningCandy = miningCandy;
    }

    public void setMiningDays(int miningDays) {
        this.miningDays = miningDays;
    }

    @Override
    public String toString() {
        // Builds JSON-shaped text from six of the eight fields, leaving out miningDays and
        // miningCandy; values are concatenated without escaping, and accountDto appears unquoted
        // through its own toString.
        return "{" +
                "\"autoId\":\"" + autoId + '\"' +
                ",\"machineStatus\":" + machineStatus +
                ",\"baseSpeed\":\"" + baseSpeed + '\"' +
                ",\"addSpeed\":\"" + addSpeed + '\"' +
                ",\"accountDto\":" + accountDto +
                ",\"groupNum\":\"" + groupNum + '\"' +
                '}';
    }
}
