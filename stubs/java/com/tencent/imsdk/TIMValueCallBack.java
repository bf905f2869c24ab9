// A small stand-in for the Tencent IM SDK v4 (TIMValueCallBack), written for this project's calls.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
