/*
 * Reads app identity data for the library: a random UUID, the current Unix time in seconds as
 * text, the package's version name and code, manifest meta-data, and a cached channel value. Every
 * package lookup goes through AppContext, so setContext must run before any of them. getChannel
 * reads the meta-data and keeps it in the "app" SharedPreferences, so later calls skip the
 * PackageManager.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualerix.common.NativeUtil;

import java.util.Date;
import java.util.UUID;

public class AppInfoUtils {
    public static final String getUuid() {
        return UUID.randomUUID().toString();
    }

    public static String encode(String src) {
        return NativeUtil.encode(src);
    }

    public static String getCurrentTime() {
        return DateUtils.toUnixSeconds(new Date()) + "";
    }

    public static String getVersionName() {
        String versionName = null;
        // If the package is not found, the exception is swallowed and versionName stays null.
        try {
            String pkName = AppContext.getContext().getPackageName();
            versionName = AppContext.getContext().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        try {
            String pkName = AppContext.getContext().getPackageName();
            versionCode = AppContext.getContext().getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static ApplicationInfo getApplicationInfo(){
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // GET_META_DATA is required; without it applicationInfo.metaData is null and
            // getMetaData finds nothing.
            applicationInfo = packageManager.getApplicationInfo(AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return applicationInfo;
    }

    public static String getMetaData(String key){
        ApplicationInfo applicationInfo = getApplicationInfo();
        String channel=null;
        if (applicationInfo!=null && applicationInfo.metaData!=null) {
            channel = applicationInfo.metaData.getString(key);
        }
        return channel;
    }

    public static String getChannel(){
        SharedPreferences sp = AppContext.getContext().getSharedPreferences("app", Context.MODE_PRIVATE);
        String channel=sp.getString("channel",null);
        // An empty stored value triggers a fresh meta-data read. If the key is absent, null is
        // stored, which removes the entry, so the next call reads the meta-data again.
        if (TextUtils.isEmpty(channel)){
            channel=getMetaData("MINE_CHANNEL");
            SharedPreferences.Editor editor= sp.edit();
            editor.putString("channel", channel);
            editor.apply();
        }
        // Concatenation turns a null channel into the text "null" instead of returning null.
        return ""+channel;
    }
}
