/*
 * A small stand-in for the Umeng common SDK's UMConfigure, written for this project's calls: an
 * analytics service that can't be had here, so every call is accepted and does nothing visible.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
