// A small stand-in for TUIKit 4.x (NetWorkUtils), written for this project's calls: the IM connection
// counts as up once TUIKit.login has succeeded.
package com.tencent.qcloud.tim.uikit.utils;

public class NetWorkUtils {
    public static boolean sIMSDKConnected = false;
}
