package com.raltatro.tielement.network;

import android.text.TextUtils;

import com.raltatro.tielement.h.account.UserSession;
import com.qualerix.common.DeviceUtil;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.SystemUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import com.qualerix.commonlibrary.bean.Response;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        String auth = UserSession.getInstance().getAuth();
        if (!TextUtils.isEmpty(auth)) {
            // Replaces any Authorization already set by the caller whenever the session holds an
            // auth value.
            requestBuilder.b("Authorization", auth);
        }
        String deviceId = DeviceUtil.getDeviceId(AppContext.getContext());
        // These headers are appended on every request, including ones that already carry them.
        requestBuilder.a("deviceId", deviceId);
        requestBuilder.a("osType", "android");
        requestBuilder.a("appChannel", AppInfoUtils.getChannel());
        requestBuilder.a("appVersion", SystemUtils.getVersionName());
        requestBuilder.a("appId", "tielement");
        requestBuilder.a("appName", "tielement");
        return chain.proceed(requestBuilder.build());
    }
}
