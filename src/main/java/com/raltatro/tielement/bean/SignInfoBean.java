/*
 * Holds a sign-in summary made of a push flag, a day count and the last sign-in time, and ignores
 * unknown JSON keys on read.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignInfoBean {

    private boolean checkInPush;//	检查推送
    private int checkInDays;//	签到天数
    private long lastCheckInTime;//	上次签到时间 unix timeStamp

    public boolean isCheckInPush() {
        return checkInPush;
    }

    public void setCheckInPush(boolean checkInPush) {
        this.checkInPush = checkInPush;
    }

    public int getCheckInDays() {
        return checkInDays;
    }

    public void setCheckInDays(int checkInDays) {
        this.checkInDays = checkInDays;
    }

    public long getLastCheckInTime() {
        return lastCheckInTime;
    }

    public void setLastCheckInTime(long lastCheckInTime) {
        this.lastCheckInTime = lastCheckInTime;
    }
}
