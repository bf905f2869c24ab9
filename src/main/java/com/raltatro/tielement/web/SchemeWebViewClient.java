package com.raltatro.tielement.web;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("bitwires://")) {
            Uri uri = Uri.parse(url);
            ARouter tServiceManager = ARouter.getInstance();
            Postcard postcard = tServiceManager.build(uri);

            postcard.navigation();
            return true;
        }
        return false;
    }
}
