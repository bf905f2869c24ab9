/*
 * Adds identifying headers to every outgoing request: the session Authorization when one exists,
 * the device id, OS type, channel, version name, and fixed app id and name. It runs first among
 * ApiManager's interceptors.
 */
package com.raltatro.tielement.network;

import android.text.TextUtils;

import com.raltatro.tielement.h.account.UserSession;
import app.util.DeviceUtils;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.SystemUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        String auth = UserSession.getInstance().getAuth();
        if (!TextUtils.isEmpty(auth)) {
            // header() replaces any Authorization already on the request, such as the explicit one
            // passed to loginPlatform.
            requestBuilder.header("Authorization", auth);
        }
        String deviceId = DeviceUtils.getDeviceId(AppContext.getContext());
        // addHeader appends rather than replaces, so a request already carrying one of these names
        // would send both values.
        requestBuilder.addHeader("deviceId", deviceId);
        requestBuilder.addHeader("osType", "android");
        requestBuilder.addHeader("appChannel", AppInfoUtils.getChannel());
        requestBuilder.addHeader("appVersion", SystemUtils.getVersionName());
        requestBuilder.addHeader("appId", "tielement");
        requestBuilder.addHeader("appName", "tielement");
        return chain.proceed(requestBuilder.build());
    }
}
