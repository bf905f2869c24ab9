/*
 * Extends the platform WebChromeClient so that one optional callback receives each progress update
 * after the default handling has run.
 */
package com.lordara.allavel.core.newweb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把加载进度转给页面
 */
public class LiteWebChromeClient extends WebChromeClient {

    public interface ChromeClientCallback {
        void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * Stays null until setCallback runs; while it is null, progress updates go only to the
     * superclass.
     */
    private ChromeClientCallback callback;

    public void setCallback(ChromeClientCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (callback != null) {
            callback.onProgressChanged(view, newProgress);
        }
    }
}
