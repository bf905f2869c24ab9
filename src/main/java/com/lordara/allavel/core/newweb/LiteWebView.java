/*
 * Sets up a detail-page WebView. Once init runs, JavaScript and DOM storage are on, and
 * page-finished, link-navigation and progress events go to listeners the page supplies. The
 * WebViewClient and chrome client are installed only in init, so no listener hears anything before
 * it runs. Listeners may be set before or after init, because the client reads the fields when
 * each event happens. reload first offers the reload to a listener that can take it over.
 */
package com.lordara.allavel.core.newweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 详情页 WebView：页面加载完成、链接跳转、重新加载交给页面处理
 */
public class LiteWebView extends WebView {

    /**
     * Returning true means the listener handled the reload itself.
     */
    public interface ReloadUrlListener {
        boolean onReloadUrl();
    }

    public interface PageLoadListener {
        void onPageFinished(WebView view, String url);

        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    /**
     * Created together with the view, so setChromeClientCallback works even before init attaches
     * this client.
     */
    private final LiteWebChromeClient chromeClient = new NewsWebChrome();
    private ReloadUrlListener reloadUrlListener;
    private PageLoadListener pageLoadListener;

    public LiteWebView(Context context) {
        super(context);
    }

    public LiteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(chromeClient);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinished(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page decides whether to take over the navigation. With no listener,
                // returning false lets the WebView load the URL itself.
                if (pageLoadListener != null) {
                    return pageLoadListener.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }
        });
    }

    public void setChromeClientCallback(LiteWebChromeClient.ChromeClientCallback callback) {
        chromeClient.setCallback(callback);
    }

    public void setReloadUrlListener(ReloadUrlListener listener) {
        this.reloadUrlListener = listener;
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.pageLoadListener = listener;
    }

    @Override
    public void reload() {
        // True from the listener skips the default reload. False or no listener falls through to
        // the normal reload.
        if (reloadUrlListener != null && reloadUrlListener.onReloadUrl()) {
            return;
        }
        super.reload();
    }
}
