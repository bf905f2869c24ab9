/*
 * Receives calls from H5 page JavaScript and forwards them to the WebPageView for UI changes or to
 * the WebPagePresenter for data and actions. Methods that touch views post their work through
 * view.runOnUiThread, because JavaScript interface methods are called off the UI thread. Methods
 * that only hand data to the presenter call it directly on that thread. Arguments arrive as
 * Object: some methods check the type with instanceof and ignore other types, while others cast
 * straight to JSONObject. Both collaborators are set once in the constructor.
 */
package com.raltatro.tielement.web;

import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import com.raltatro.tielement.h.account.UserSession;
import com.qualerix.commonlibrary.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5页面JS交互桥接类
 */
public final class WebJsBridge {

    /**
     * Every view call made by the bridge methods goes inside a runnable posted with runOnUiThread.
     */
    private WebPageView view;
    private WebPagePresenter presenter;

    public WebJsBridge(WebPageView view, WebPagePresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    /**
     * 获取当前来源
     */
    @JavascriptInterface
    public String getFeedFrom(Object o) {
        return presenter.getFrom();
    }

    @JavascriptInterface
    public String getUid(Object o) {
        return UserSession.getInstance().getUserInfo().getId();
    }

    @JavascriptInterface
    public void showNavBar(final Object o) {
        // Only a Boolean argument has an effect; anything else, including null, is ignored.
        if (o instanceof Boolean) {
            view.runOnUiThread(() -> view.setNavBarVisible((Boolean) o));
        }
    }

    /**
     * 设置是否显示返回键
     */
    @JavascriptInterface
    public void showNavBack(final Object o) {
        if (o instanceof Boolean) {
            view.runOnUiThread(() -> {
                view.setNavBackVisible((Boolean) o);
            });
        }
    }

    /**
     * 设置标题信息
     */
    @JavascriptInterface
    public void setTitle(final Object o) {
        if (o instanceof String) {
            view.runOnUiThread(() -> {
                view.setTitle((String) o);
            });
        }
    }

    @JavascriptInterface
    public void share(final Object o) {
        view.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.share();
            }
        });
    }

    /**
     * 设置分享的信息
     */
    @JavascriptInterface
    public void setShareInfo(final Object o) {
        // The argument must be a JSONObject, and any other non-null type throws
        // ClassCastException. The presenter gets it on the JavaScript thread, not the UI thread.
        JSONObject json = (JSONObject) o;
        presenter.setShareInfo(json);
    }

    /**
     * 页面高度回调
     */
    @JavascriptInterface
    public void h5HeightCallback(final Object o) {
        // A missing "title" becomes "" and a missing "height" becomes 0, so {"height":640} gives
        // setPageHeight(640, ""). If a present value can't be read as the needed type,
        // JSONException is logged and setPageHeight is skipped.
        final JSONObject json = (JSONObject) o;
        view.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String title = "";
                    if (json.has("title")) {
                        title = json.getString("title");
                    }
                    int height = json.has("height") ? json.getInt("height") : 0;
                    view.setPageHeight(height, title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public Object getCandyRate(Object o) {
        return null;
    }

    @JavascriptInterface
    public void openRouter(final Object o) {
        view.runOnUiThread(() -> {
            // The string is parsed as a Uri and handed to ARouter, which navigates to the matching
            // route. A non-String argument still posts a task, but that task does nothing.
            if (o instanceof String) {
                Uri uri = Uri.parse((String) o);
                ARouter.getInstance().build(uri).navigation();
            }
        });
    }

    /**
     * 使用native的toast显示
     */
    @JavascriptInterface
    public void toast(final Object o) {
        view.runOnUiThread(() -> {
            // Nothing is shown for null or for a value whose toString is empty. Other types are
            // shown through toString, so the number 5 shows "5".
            if (o == null || StringUtils.isEmpty(o.toString())) {
                return;
            }
            view.showToast(o.toString());
        });
    }

    @JavascriptInterface
    public void checkUpdate(Object o) {
        // Runs on the JavaScript thread; the call is not posted to the UI thread.
        presenter.checkUpdate();
    }

    @JavascriptInterface
    public void downloadImage(final Object o) {
        if (o instanceof String) {
            String img = (String) o;
            view.runOnUiThread(() -> {
            });
        }
    }

    /**
     * 下载APK
     */
    @JavascriptInterface
    public void downloadApk(Object o) {
        // If "url" is absent or unreadable, url stays null, and openExternalLink returns without
        // starting a download.
        JSONObject json = (JSONObject) o;
        String url = null;
        try {
            if (json.has("url")) {
                url = json.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.openExternalLink(url);
    }

}
