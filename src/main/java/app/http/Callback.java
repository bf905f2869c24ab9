package app.http;

/**
 * 请求回调，在主线程回调；T 为响应体 JSON 解析成的类型
 */
public interface Callback<T> {

    /**
     * 收到响应（HTTP 状态不一定成功，见 {@link HttpResult#isSuccessful()}）
     */
    void onSuccess(Call call, HttpResult<T> response);

    /**
     * 网络错误、取消或响应体解析失败
     */
    void onFailure(Call call, Throwable t);
}
