/*
 * Wraps a payload of type T with an int error code and a message; until set, errCode reads 0 and
 * errMsg and data read null, and no setter checks its argument.
 */
package com.qualerix.commonlibrary.bean;

public class Response<T> {

    private int errCode;
    private String errMsg;
    private T data;

    public T getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
