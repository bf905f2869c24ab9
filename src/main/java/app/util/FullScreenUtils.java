/*
 * Toggles full-screen mode on an activity's window by setting or clearing FLAG_FULLSCREEN through
 * its attributes, together with FLAG_LAYOUT_NO_LIMITS.
 */
package app.util;

import android.app.Activity;
import android.view.WindowManager;

public class FullScreenUtils {

    public static void enterFullScreen(Activity activity){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // setAttributes applies the changed flag to the window before the layout flag is added;
        // exitFullScreen undoes both steps in the same order.
        activity.getWindow().setAttributes(params);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static void exitFullScreen(Activity activity){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(params);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
