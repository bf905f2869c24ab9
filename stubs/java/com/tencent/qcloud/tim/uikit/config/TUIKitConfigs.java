// A small stand-in for TUIKit 4.x (TUIKitConfigs), written for this project's calls.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.TIMSdkConfig;

public class TUIKitConfigs {

    public TUIKitConfigs setSdkConfig(TIMSdkConfig config) {
        return this;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig config) {
        return this;
    }
}
