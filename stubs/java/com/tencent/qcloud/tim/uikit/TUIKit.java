// A small stand-in for TUIKit 4.x (TUIKit), written for this project's calls: init keeps the
// configuration, login logs the user id given in to the stand-in IM SDK and always succeeds.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

public class TUIKit {
    private static TUIKitConfigs configs;

    public static TUIKitConfigs getConfigs() {
        if (configs == null) {
            configs = new TUIKitConfigs();
        }
        return configs;
    }

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        TUIKit.configs = configs;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                NetWorkUtils.sIMSDKConnected = true;
                callback.onSuccess(null);
            }
        });
    }
}
