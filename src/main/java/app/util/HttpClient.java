package app.util;

import app.http.HttpRequest;

/**
 * 广告 SDK 的 HTTP 客户端
 */
public class HttpClient {
    private static final HttpRequest INSTANCE = new HttpRequest();

    public static HttpRequest getInstance() {
        return INSTANCE;
    }
}
