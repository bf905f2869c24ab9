/*
 * Reports whether an Activity reference is non-null and neither finishing nor destroyed.
 */
package com.qualerix.commonlibrary.util;

import android.app.Activity;

/**
 * Activity 状态判断
 */
public class ActivityUtils {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
