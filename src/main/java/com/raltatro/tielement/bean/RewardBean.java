/*
 * Holds a reward amount, its upper limit and a flag, all as plain values with no logic.
 */
package com.raltatro.tielement.bean;

public class RewardBean {

    private int rewardAmount;//	奖励金额
    private boolean isLimit;//	是否极限运动模式
    private int rewardLimit;//	奖励上限

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    /**
     * The accessors isLimit and setLimit follow bean naming for a property called limit, not
     * isLimit.
     */
    public boolean isLimit() {
        return isLimit;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public void setRewardLimit(int rewardLimit) {
        this.rewardLimit = rewardLimit;
    }
}
