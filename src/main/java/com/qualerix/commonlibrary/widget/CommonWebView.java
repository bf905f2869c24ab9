/*
 * A DSBridge DWebView that appends the SystemUtils user-agent suffix to the WebView's default
 * User-Agent when it is constructed.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.webkit.WebSettings;

import com.qualerix.commonlibrary.util.SystemUtils;

import wendu.dsbridge.DWebView;

/**
 * 通用 WebView：DSBridge 的 DWebView，User-Agent 末尾追加 " 包名/版本号"
 */
public class CommonWebView extends DWebView {

    public CommonWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        // Appending keeps the platform default string as the prefix and adds the suffix after it.
        settings.setUserAgentString(settings.getUserAgentString() + SystemUtils.getUserAgent());
    }
}
