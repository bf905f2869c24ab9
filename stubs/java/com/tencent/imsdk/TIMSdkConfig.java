// A small stand-in for the Tencent IM SDK v4 (TIMSdkConfig), written for this project's calls.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
