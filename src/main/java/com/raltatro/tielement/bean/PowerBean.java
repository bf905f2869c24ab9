/*
 * Holds two power-related counts as plain ints. Unknown JSON keys are ignored, so extra fields in
 * the data do not fail parsing.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PowerBean {
    private int remainTime;//	剩余能量（可浇水次数）
    private int powerBalance;//能量余额

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getPowerBalance() {
        return powerBalance;
    }

    public void setPowerBalance(int powerBalance) {
        this.powerBalance = powerBalance;
    }
}
