package com.qualerix.commonlibrary.bean;

/**
 * EventBus 消息：code 区分事件（1 登录，2 速度，4 奖励，5 赠送，6 提现），data 为可选附带数据。
 */
public class Event {

    private int code;
    private Object data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
