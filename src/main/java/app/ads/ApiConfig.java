/*
 * Holds the app-wide config object and supplies base URLs for API and CDN requests. init stores
 * the config and registers common parameters and a non-cacheable setting on the shared HttpClient
 * request. getApiUrl and getCdnUrl read the stored config, so init must run before either is
 * called. A set "adsdk.host" system property overrides both URLs.
 */
package app.ads;

import app.http.HttpRequest;
import app.util.DeviceUtils;
import app.util.HttpClient;
import app.util.PackageInfoUtils;

import adsdk.core.DislikeInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public class ApiConfig {
    public DislikeInfo appConfig;

    public static ApiConfig getInstance() {
        return ConfigHolder.getInstance();
    }

    public void init(Context context, DislikeInfo appConfig) {
        this.appConfig = appConfig;
        HttpRequest request = HttpClient.getInstance();
        request.addParam("appId", this.appConfig.getTitle());
        request.addParam("deviceId", DeviceUtils.getDeviceId(context));
        request.addParam("appVersion", "");
        request.addParam("osType", "android");
        request.addParam("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        PackageInfo pi = PackageInfoUtils.getPackageInfo(context);
        // getPackageInfo can return null, in which case the hostVersion parameter is left out
        // instead of failing.
        if (pi != null) {
            // The value reads as versionName followed by versionCode in parentheses, for example
            // 2.1(21).
            request.addParam("hostVersion", pi.versionName + "(" + pi.versionCode + ")");
        }
        request.setCacheable(false);
    }

    public String getApiUrl() {
        // The plain-http api-qa host is used whenever isPersonalized is true, and the production
        // API host is used otherwise.
        return System.getProperty("adsdk.host", appConfig.isPersonalized() ? "http://api-qa.adserver.example" : "https://api.adserver.example");
    }

    public String getCdnUrl() {
        return System.getProperty("adsdk.host", appConfig.isPersonalized() ? "http://api-qa.adserver.example" : "https://cdn.adserver.example");
    }

    public static class ConfigHolder {
        /**
         * Created eagerly when ConfigHolder loads, so every caller shares this one instance.
         */
        public static ApiConfig instance = new ApiConfig();

        public static ApiConfig getInstance() {
            return instance;
        }
    }
}
