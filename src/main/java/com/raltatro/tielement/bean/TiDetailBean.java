/*
 * Holds two strings, a speed value and a hint text for it, kept as text so this class does no
 * numeric formatting.
 */
package com.raltatro.tielement.bean;

public class TiDetailBean {
    private String addSpeed;//	增值速率
    private String addSpeedMsg;//	增值速率小提示

    public String getAddSpeed() {
        return addSpeed;
    }

    public void setAddSpeed(String addSpeed) {
        this.addSpeed = addSpeed;
    }

    public String getAddSpeedMsg() {
        return addSpeedMsg;
    }

    public void setAddSpeedMsg(String addSpeedMsg) {
        this.addSpeedMsg = addSpeedMsg;
    }
}
