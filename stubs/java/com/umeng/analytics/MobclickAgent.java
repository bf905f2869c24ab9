/*
 * A small stand-in for Umeng analytics' MobclickAgent, written for this project's calls: an
 * analytics service that can't be had here, so every call is accepted and does nothing visible.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }
}
