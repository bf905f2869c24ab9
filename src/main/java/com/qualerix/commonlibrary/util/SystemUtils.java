/*
 * Reads process and package facts through AppContext: the version code and name, the current
 * process name, and a user-agent suffix built from the package name and version code. It also
 * launches the system installer for an APK file. Failed package lookups fall back to 0, null or an
 * empty string instead of throwing.
 */
package com.qualerix.commonlibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class SystemUtils {
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            String pkName = AppContext.getContext().getPackageName();
            versionCode = AppContext.getContext().getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionCode;
    }

    public static String getVersionName() {
        String versionName = null;
        try {
            String pkName = AppContext.getContext().getPackageName();
            versionName = AppContext.getContext().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionName;
    }

    public static String getProcessName() {
        ActivityManager am =(ActivityManager)AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if(am==null){
            return null;
        }
        // Scans running processes for the entry whose pid matches this process; if none matches,
        // the result is null.
        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo info:appList){
            int pid=info.pid;
            if(pid == android.os.Process.myPid()){
                return info.processName;
            }
        }
        return null;
    }

    public static String getUserAgent(){
        try {
            String appId = AppContext.getContext().getPackageName();
            String appVer = String.valueOf(AppContext.getContext().getPackageManager().getPackageInfo(appId, 0).versionCode);
            // Example: package p with version code 12 gives " p/12", with the leading space
            // included, ready to append to an existing agent string.
            return " " + appId +
                    "/" +
                    appVer;
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return "";
    }

    public static void installApk(Context context,File file) {
        // Returns without sending any intent when InstallUtils reports that this app may not
        // install packages.
        if (!InstallUtils.canInstall(context)) return;
        Intent intent = new Intent();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            // From Android N the APK is shared as a content Uri from the provider named after the
            // package plus ".fileprovider", with read permission granted to the installer.
            uri = FileProvider.getUriForFile(context, context
                    .getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            uri = Uri.fromFile(file);
        }
        // NEW_TASK is needed because the context may be an Application rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
