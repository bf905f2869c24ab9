/*
 * Checks whether an activity is non-null and neither finishing nor destroyed.
 */
package app.util;

import android.app.Activity;

public class ActivityUtils {

    /**
     * Activity 未结束且未销毁
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
