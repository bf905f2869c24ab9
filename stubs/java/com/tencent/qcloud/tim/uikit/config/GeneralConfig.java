// A small stand-in for TUIKit 4.x (GeneralConfig), written for this project's calls. The stand-in writes
// no log, so the setting changes nothing.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {

    public GeneralConfig enableLogPrint(boolean enable) {
        return this;
    }
}
