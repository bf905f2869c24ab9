/*
 * Holds one report record. Jackson reads and writes its fields under the short keys named in the
 * @JsonProperty annotations instead of the field names.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class ReportBean {

    @JsonProperty("cId")
    private int commandId;//命令Id
    /**
     * Free-form map from key to value. Values can be any JSON type Jackson maps to Object, such as
     * strings, numbers, lists or nested maps.
     */
    @JsonProperty("ct")
    private Map<String,Object> content;
    @JsonProperty("t")
    private long trxTime;//交易时间
    @JsonProperty("uId")
    private String userId;//用户Id

    public int getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public Map<String,Object> getContent() {
        return content;
    }

    public void setContent(Map<String,Object> content) {
        this.content = content;
    }

    public long getTrxTime() {
        return trxTime;
    }

    public void setTrxTime(long trxTime) {
        this.trxTime = trxTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
