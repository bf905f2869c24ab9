/*
 * Exposes app, device and session facts to page JavaScript as @JavascriptInterface methods. Each
 * method ignores its argument and returns either a value read from UserSession, AppInfoUtils,
 * DeviceUtils or ReviewingFlags, or a fixed string.
 */
package com.raltatro.tielement.web;

import android.webkit.JavascriptInterface;

import app.util.DeviceUtils;

import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.ReviewingFlags;
import com.qualerix.commonlibrary.util.AppInfoUtils;

public class WebAppInfoBridge {

    //=================API接口===========================

    @JavascriptInterface
    public String getAuthorization(Object o) {
        UserSession session = UserSession.getInstance();
        return session.getAuth();
    }

    @JavascriptInterface
    public boolean isLogin(Object o) {
        UserSession session = UserSession.getInstance();
        return session.isLoggedIn();
    }

    @JavascriptInterface
    public String getUserId(Object o) {
        UserSession session = UserSession.getInstance();
        return session.getUserInfo().getId();
    }

    @JavascriptInterface
    public String getAppId(Object o) {
        // getAppId and getAppName both return this same fixed identifier.
        return "tielement";
    }

    @JavascriptInterface
    public String getDeviceId(Object o) {
        return DeviceUtils.getDeviceId();
    }

    @JavascriptInterface
    public String getAppName(Object o) {
        return "tielement";
    }

    @JavascriptInterface
    public String getVersionNo(Object o) {
        return AppInfoUtils.getVersionName();
    }

    @JavascriptInterface
    public int getVersion(Object o) {
        return AppInfoUtils.getVersionCode();
    }

    @JavascriptInterface
    public String getChannel(Object o) {
        return AppInfoUtils.getChannel();
    }


    @JavascriptInterface
    public String getAppChannel(Object o) {
        // Returns the same value as getChannel, so pages can use either name.
        return AppInfoUtils.getChannel();
    }

    @JavascriptInterface
    public String getTimestamp(Object o) {
        return AppInfoUtils.getCurrentTime();
    }

    @JavascriptInterface
    public String isSafeMode(Object o) {
        // Answers with the string "1" or "0" rather than a boolean, based on
        // ReviewingFlags.isReviewing(), so pages must compare against those strings.
        return ReviewingFlags.isReviewing() ? "1" : "0";
    }
}
