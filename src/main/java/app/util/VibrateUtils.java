/*
 * Gives one short vibration when the VIBRATE permission is held, and otherwise does nothing.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrate controller.
 */
public class VibrateUtils {

    public static void vibrate() {
        if (!PermissionUtils.hasPermission(AppContext.getAppContext(),
                Manifest.permission.VIBRATE))
            return;
        Vibrator vibrator = (Vibrator) AppContext.getAppContext().
                getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {12, 10};
        // The pattern waits 12 ms and then vibrates 10 ms; repeat index -1 plays it once.
        vibrator.vibrate(pattern, -1);
    }
}
