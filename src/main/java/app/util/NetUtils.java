package app.util;

import app.http.HttpRequest;

/**
 * 资讯 SDK 的 HTTP 客户端
 */
public class NetUtils {
    private static final HttpRequest HTTP_CLIENT = new HttpRequest();

    public static HttpRequest getHttpClient() {
        return HTTP_CLIENT;
    }
}
