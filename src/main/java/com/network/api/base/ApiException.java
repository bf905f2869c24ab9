package com.network.api.base;

/**
 * A failed request: the errCode and errMsg of the reply, or a local code for a transport error.
 */
public class ApiException extends Exception {

    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
