/*
 * Reads this app's own package info and manifest meta-data from the PackageManager and turns a
 * failed lookup into null. isInstall builds on getPackageInfo to tell whether the installed copy
 * has ever been updated.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PackageInfoUtils {

    /**
     * 本应用的包信息，取不到时为 null
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no optional fields; only the basic fields, including the install
            // and update times, are filled.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 清单中 application 的 meta-data，没有时为 null
     */
    public static Bundle getMetaData(Context context) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo carries a null metaData even when
            // the manifest declares entries.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 是否为新安装（安装后未更新过）
     */
    public static boolean isInstall(Context context) {
        // Null package info counts as not new. Otherwise equal firstInstallTime and lastUpdateTime
        // mean no update has replaced the first install.
        PackageInfo pi = getPackageInfo(context);
        return pi != null && pi.firstInstallTime == pi.lastUpdateTime;
    }
}
