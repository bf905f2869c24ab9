/*
 * Holds a base speed string plus start and end time values parsed from JSON; unknown keys are
 * ignored.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExchangeBean {
    private String baseSpeed;
    /**
     * The times are longs and default to 0 when missing; nothing here checks that the end time
     * comes after the start time.
     */
    private long endTime;
    private long startTime;

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
