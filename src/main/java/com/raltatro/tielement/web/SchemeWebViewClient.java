package com.raltatro.tielement.web;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeWebViewClient extends WebViewClient {

    /**
     * Whether url is one of the app's own pages, by its origin (setting "tielement.web.origins",
     * comma separated): only these open app routes and get the page bridges.
     */
    public static boolean isAppPage(String url) {
        for (String origin : System.getProperty("tielement.web.origins", "https://app.example,https://app.sample.example,https://host.example,https://mall.example,https://mall.store.example,https://shop.example").split(",")) {
            if (url != null && (url.equals(origin) || url.startsWith(origin + "/"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("bitwires://") && isAppPage(view.getUrl())) {
            Uri uri = Uri.parse(url);
            ARouter tServiceManager = ARouter.getInstance();
            Postcard postcard = tServiceManager.build(uri);

            postcard.navigation();
            return true;
        }
        return false;
    }
}
