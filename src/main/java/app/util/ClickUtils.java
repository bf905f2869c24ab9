/*
 * Detects repeated taps on the same view within a time window, using one static last-click record
 * shared by all views.
 */
package app.util;

import android.view.View;

public class ClickUtils {

    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        int viewId = view.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - lastClickTime);
        if (timeInterval < intervalMillis && viewId == lastViewId) {
            return true;
        }

        // Updated only on accepted taps, so the window runs from the last accepted click.
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }

}
