/*
 * Subtype of LiteWebChromeClient whose body only adds a callback interface extending
 * ChromeClientCallback.
 */
package com.lordara.allavel.core.newweb;

/**
 * 资讯详情页的 WebChromeClient
 */
public class NewsWebChrome extends LiteWebChromeClient {

    public interface ChromeCallback extends ChromeClientCallback {
    }
}
