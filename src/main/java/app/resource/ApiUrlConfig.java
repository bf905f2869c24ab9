/*
 * Holds one endpoint setup for the process: init stores the NewsConfig and adds device and app
 * fields as parameters on the NetUtils client. Both getters return the allavel.host system
 * property when it is set, else a host picked by config.isLogEnabled(), so init must run before
 * either getter.
 */
package app.resource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.http.HttpRequest;
import app.util.DeviceUtils;
import app.util.NetUtils;
import app.util.PackageInfoUtils;

public class ApiUrlConfig {

    private NewsConfig config;

    private ApiUrlConfig(){}

    private static class InstanceHolder {
        private static ApiUrlConfig instance = new ApiUrlConfig();
    }

    public static ApiUrlConfig getInstance() {
        return InstanceHolder.instance;
    }


    public String getApiBaseUrl() {
        return System.getProperty("allavel.host", config.isLogEnabled() ? "http://api-qa.newsfeed.example" : "https://api.newsfeed.example");
    }

    public void init(Context context, NewsConfig config) {
        this.config = config;
        HttpRequest httpRequest = NetUtils.getHttpClient();
        httpRequest.addParam("appId", config.getAppId());
        httpRequest.addParam("deviceId", DeviceUtils.getDeviceId(context));
        httpRequest.addParam("appVersion", "");
        httpRequest.addParam("osType", "android");
        httpRequest.addParam("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context);
        // Added only when package info is found; for example, versionName 1.2 and versionCode 12
        // give 1.2(12).
        if (packageInfo != null) {
            httpRequest.addParam("hostVersion", packageInfo.versionName + "(" + packageInfo.versionCode + ")");
        }
        httpRequest.setDebug(false);
    }

    public String getCdnBaseUrl() {
        // With logging on, this returns the QA API host, the same as getApiBaseUrl, not a CDN
        // host.
        return System.getProperty("allavel.host", config.isLogEnabled() ? "http://api-qa.newsfeed.example" : "https://cdn.newsfeed.example");
    }
}
