/*
 * Holds one machine entry that Jackson fills from JSON and that is passed between Android
 * components as a Parcel, on top of the shared fields of BaseFeedBean. The Parcel constructor and
 * writeToParcel handle the base fields first and then the sixteen fields here in one fixed order,
 * so the two must change together. Setting the machine type through its setter also chooses which
 * feed type the entry reports.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

/**
 * Unknown JSON keys are skipped instead of making deserialization fail, so extra fields in the
 * data do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MachineListItemBean extends BaseFeedBean {

    /**
     * Rebuilds instances from a Parcel; Android requires this public static CREATOR field on every
     * Parcelable type.
     */
    public static final Creator<MachineListItemBean> CREATOR = new Creator<MachineListItemBean>() {
        @Override
        public MachineListItemBean createFromParcel(Parcel in) {
            return new MachineListItemBean(in);
        }

        @Override
        public MachineListItemBean[] newArray(int size) {
            return new MachineListItemBean[size];
        }
    };
    private String appId;//应用id
    private int machineType;//	机器类型,1-普通机器,2-分红机器
    private String icon;//	icon
    private String name;//	应用名
    private double baseSpeed;//基础速率
    private String expireDay;//	有效期
    private double exchangeAmount;//	兑换金额
    private String exchangeUnit;//	兑换单位
    private int parallelNum;//	并发任务数
    private int machineNum;//	运行机器数
    private String totalReward;//	总产币量
    private String hasRewardAmount;//	已产币量
    private int type;//	游戏类型，0-精选，1-新品上线，2-热门推荐
    private String totalRewardMsg;//	总的获得量,已产币量与的运行机器数暂时不允许进行运算，从接口返回
    private String bonusMsg;//	收益信息
    private String totalRewardTips;//	总收益，未领取的收益+累计收益

    public MachineListItemBean() {
    }

    /**
     * Reads the base fields first through super(in), then each field with the reader that matches
     * how writeToParcel wrote it. A changed order or type here shifts every later value. It
     * assigns machineType directly, so the feed type mapping in setMachineType does not run on
     * this path.
     */
    protected MachineListItemBean(Parcel in) {
        super(in);
        appId = in.readString();
        machineType = in.readInt();
        icon = in.readString();
        name = in.readString();
        baseSpeed = in.readDouble();
        expireDay = in.readString();
        exchangeAmount = in.readDouble();
        exchangeUnit = in.readString();
        parallelNum = in.readInt();
        machineNum = in.readInt();
        totalReward = in.readString();
        hasRewardAmount = in.readString();
        type = in.readInt();
        totalRewardMsg = in.readString();
        bonusMsg = in.readString();
        totalRewardTips = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields before this class writes its own, which matches the
        // read order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(appId);
        dest.writeInt(machineType);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeDouble(baseSpeed);
        dest.writeString(expireDay);
        dest.writeDouble(exchangeAmount);
        dest.writeString(exchangeUnit);
        dest.writeInt(parallelNum);
        dest.writeInt(machineNum);
        dest.writeString(totalReward);
        dest.writeString(hasRewardAmount);
        dest.writeInt(type);
        dest.writeString(totalRewardMsg);
        dest.writeString(bonusMsg);
        dest.writeString(totalRewardTips);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getMachineType() {
        return machineType;
    }

    /**
     * Any value other than 1 selects the dividend feed type. For example, 1 gives MACHINE_DETAILS,
     * while 2, 0 or any other number gives DIVIDEND_MACHINE_DETAILS. The default constructor sets
     * no feed type, so an entry built without calling this setter keeps whatever BaseFeedBean
     * holds.
     */
    public void setMachineType(int machineType) {
        this.machineType = machineType;
        if (machineType == 1){
            setFeedType(FeedType.MACHINE_DETAILS);
        }else {
            setFeedType(FeedType.DIVIDEND_MACHINE_DETAILS);
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getBaseSpeed() {
        return baseSpeed;
    }

    public void setBaseSpeed(double baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public String getExpireDay() {
        return expireDay;
    }

    public void setExpireDay(String expireDay) {
        this.expireDay = expireDay;
    }

    public double getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(double exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public String getExchangeUnit() {
        return exchangeUnit;
    }

    public void setExchangeUnit(String exchangeUnit) {
        this.exchangeUnit = exchangeUnit;
    }

    public int getParallelNum() {
        return parallelNum;
    }

    public void setParallelNum(int parallelNum) {
        this.parallelNum = parallelNum;
    }

    public int getMachineNum() {
        return machineNum;
    }

    public void setMachineNum(int machineNum) {
        this.machineNum = machineNum;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public String getHasRewardAmount() {
        return hasRewardAmount;
    }

    public void setHasRewardAmount(String hasRewardAmount) {
        this.hasRewardAmount = hasRewardAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTotalRewardMsg() {
        return totalRewardMsg;
    }

    public void setTotalRewardMsg(String totalRewardMsg) {
        this.totalRewardMsg = totalRewardMsg;
    }

    public String getBonusMsg() {
        return bonusMsg;
    }

    public void setBonusMsg(String bonusMsg) {
        this.bonusMsg = bonusMsg;
    }

    public String getTotalRewardTips() {
        return totalRewardTips;
    }

    public void setTotalRewardTips(String totalRewardTips) {
        this.totalRewardTips = totalRewardTips;
    }
}
