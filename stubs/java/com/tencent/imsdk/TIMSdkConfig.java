// A small stand-in for the Tencent IM SDK v4 (TIMSdkConfig), written for this project's calls. The
// stand-in reaches no IM service, so the app id selects nothing.
package com.tencent.imsdk;

public class TIMSdkConfig {

    public TIMSdkConfig(int sdkAppId) {
    }
}
