/*
 * Generic envelope for API replies carrying an error code, an error message and a typed payload;
 * ResourceFragment treats any non-zero errCode as a failure.
 */
package app.model;

/**
 * 接口返回：{errCode, errMsg, data}，errCode 为 0 表示成功
 */
public class ApiResponse<T> {
    /**
     * Stays 0 when the JSON has no errCode field, and callers read 0 as success.
     */
    private int errCode;
    private String errMsg;
    private T data;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
