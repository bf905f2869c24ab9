// A small stand-in for TUIKit 4.x (IUIKitCallBack), written for this project's calls.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
