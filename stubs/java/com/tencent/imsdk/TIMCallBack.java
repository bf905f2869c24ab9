// A small stand-in for the Tencent IM SDK v4 (TIMCallBack), written for this project's calls.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
