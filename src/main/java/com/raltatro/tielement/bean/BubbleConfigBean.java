/*
 * Plain settings holder filled from JSON, with unknown keys ignored: a show flag, button text,
 * left and top integers, a type, a title string, hour ranges and integer rewards. It is also
 * Java-serializable.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BubbleConfigBean implements Serializable {


    /**
     * The fixed serial version keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -5159452558946849838L;

    @JsonProperty("isShow")
    private boolean isShow;
    /**
     * The JSON key btnText lands in text, so code reads it through getText and setText.
     */
    @JsonProperty("btnText")
    private String text;
    private int left;
    private int top;
    private String type;
    /**
     * The JSON title key is stored in distance, so code that wants the title must use getDistance
     * and setDistance.
     */
    @JsonProperty("title")
    private String distance;
    /**
     * 开放时间段
     */
    private ArrayList<HourBean> hours;
    /**
     * 奖励范围
     */
    private ArrayList<Integer> rewards;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ArrayList<HourBean> getHours() {
        return hours;
    }

    public void setHours(ArrayList<HourBean> hours) {
        this.hours = hours;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public ArrayList<Integer> getRewards() {
        return rewards;
    }

    public void setRewards(ArrayList<Integer> rewards) {
        this.rewards = rewards;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }


}
