/*
 * Reads the app's display label from its ApplicationInfo through the package manager and returns
 * it as a string.
 */
package app.util;

import android.content.Context;

public class AppUtils {

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
