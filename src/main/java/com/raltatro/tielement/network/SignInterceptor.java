/*
 * Adds ts and nonce headers to every request. When the session has a secret key, it also adds a
 * "signature" header: an HMAC-SHA1, keyed with that secret, over a query string built from the
 * method, ts, nonce, body text and URL without its scheme. It runs last among ApiManager's
 * interceptors, after the logger has removed its control headers.
 */
package com.raltatro.tielement.network;

import android.text.TextUtils;

import com.raltatro.tielement.h.account.UserSession;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.HmacUtils;
import com.qualerix.commonlibrary.util.ParamUtils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

public class SignInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        String userSig = UserSession.getInstance().getSecretKey();
        // The same ts and nonce go into both the signed message and the headers, so the server can
        // rebuild the message.
        String ts = AppInfoUtils.getCurrentTime();
        String nonce = AppInfoUtils.getUuid();
        if (!TextUtils.isEmpty(userSig)) {

            //准备签名的参数
            String method = originalRequest.method();
            String path = originalRequest.url().toString();
            path = path.replace(originalRequest.url().scheme() + "://", "");
            RequestBody body = originalRequest.body();

            Buffer buffer = new Buffer();
            Charset charset = UTF8;

            if (body != null) {
                body.writeTo(buffer);
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
            }
            // TreeMap iterates keys alphabetically (body, method, nonce, path, ts), which fixes
            // their order regardless of insertion.
            Map signMap = new TreeMap<>();
            signMap.put("method", method);
            signMap.put("ts", ts);
            signMap.put("nonce", nonce);
            // With no body, the buffer is empty and the body entry is an empty string.
            signMap.put("body", buffer.readString(charset)+"");
            signMap.put("path", path);

            String message = ParamUtils.toQueryString(signMap);
            if (!TextUtils.isEmpty(message)) {
                try {
                    String signature = HmacUtils.hmacSha1(userSig, message);
                    requestBuilder.addHeader("signature", signature);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // ts and nonce are sent even when no secret key exists and nothing was signed.
        requestBuilder.addHeader("ts", ts);
        requestBuilder.addHeader("nonce", nonce);
        return chain.proceed(requestBuilder.build());
    }
}
