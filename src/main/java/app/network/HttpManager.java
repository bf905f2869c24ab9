/*
 * Singleton whose init just calls NetUtils.getHttpClient and discards the result.
 */
package app.network;

import app.util.NetUtils;

/**
 * 资讯 SDK 的网络初始化：创建共用的 HTTP 客户端
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        NetUtils.getHttpClient();
    }
}
