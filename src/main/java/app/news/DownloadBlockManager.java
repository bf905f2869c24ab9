/*
 * Holds a static init hook that takes a context and does nothing.
 */
package app.news;

import android.content.Context;

/**
 * 下载拦截（资讯中不含下载类广告，无需初始化）
 */
public class DownloadBlockManager {

    public static void init(Context context) {
    }
}
