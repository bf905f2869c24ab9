/*
 * Tells whether the app may install packages. From API 26 it asks the PackageManager; earlier
 * versions return true.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.os.Build;

/**
 * 安装包权限
 */
public class InstallUtils {

    /**
     * Android 8.0 起需要“安装未知应用”权限
     */
    public static boolean canInstall(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }
}
