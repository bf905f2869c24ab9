/*
 * Holds a daily limit and a minimum as strings, so no numeric parsing happens here and either
 * value can be null.
 */
package com.raltatro.tielement.bean;

public class DonateLimitBean {

    private String dailyLimit;
    private String min;

    public String getDailyLimit() {
        return dailyLimit;
    }

    public String getMin() {
        return min;
    }

    public void setDailyLimit(String dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
