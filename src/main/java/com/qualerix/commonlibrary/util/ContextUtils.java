/*
 * Classifies a Context by whether it is a live Activity, delegating the check to
 * ActivityUtils.isAlive.
 */
package com.qualerix.commonlibrary.util;

import android.app.Activity;
import android.content.Context;

/**
 * Context 状态判断
 */
public class ContextUtils {

    /**
     * context 是未结束、未销毁的 Activity
     */
    public static boolean isActivityAlive(Context context) {
        return context instanceof Activity && ActivityUtils.isAlive((Activity) context);
    }

    /**
     * context 不为空，且不是已结束的 Activity
     */
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        // A context that is not an Activity, such as the application context, counts as valid;
        // only Activities are checked for finishing or destroyed.
        return !(context instanceof Activity) || ActivityUtils.isAlive((Activity) context);
    }
}
