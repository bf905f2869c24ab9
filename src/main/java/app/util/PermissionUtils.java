/*
 * Reports a permission as held when the device is below Android M, when the context is null, or
 * when the runtime check grants it.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {

    public static boolean hasPermission(Context context,String permission){
        return Build.VERSION.SDK_INT<Build.VERSION_CODES.M||context==null||
                context.checkSelfPermission(permission)==PackageManager.PERMISSION_GRANTED;
    }
}
