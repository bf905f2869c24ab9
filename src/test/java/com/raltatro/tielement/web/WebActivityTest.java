package com.raltatro.tielement.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.server.BackendServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web screen: a help page opens, the page's bridge calls get the app's answers, and an
 * app-scheme link routes to its screen; pages from other origins get neither.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static String base;

    @BeforeClass
    public static void startBackend() {
        base = BackendServer.start();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the page gets back from window._dsbridge.call(name, {data: arg}). */
    private static JSONObject call(WebView webView, String name, Object arg) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String answer = (String) call.invoke(bridge, name, new JSONObject().put("data", arg).toString());
        shadowOf(Looper.getMainLooper()).idle();
        return new JSONObject(answer);
    }

    @Test
    public void helpPageOpensAndItsBridgeCallsAreAnswered() throws Exception {
        UserSession.getInstance().logout();
        String url = base + "/web/help";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull(webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        assertEquals("tielement", call(webView, "account.getAppId", null).getString("data"));
        assertEquals(false, call(webView, "account.isLogin", null).getBoolean("data"));
        assertTrue(call(webView, "account.getVersion", null).getInt("data") >= 0);
        call(webView, "view.setTitle", "帮助中心");
        assertEquals("帮助中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // An unknown namespace gets no answer.
        assertEquals(-1, call(webView, "nobody.getAppId", null).getInt("code"));

        // A page from another origin gets no bridge, so neither the token nor a route, until the
        // app's page is back.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://elsewhere.example/", null);
        assertEquals(-1, call(webView, "account.getAuthorization", null).getInt("code"));
        assertEquals(-1, call(webView, "view.openRouter", "bitwires://app.example/app/setting").getInt("code"));
        client.onPageStarted(webView, url, null);
        assertEquals(0, call(webView, "account.getAuthorization", null).getInt("code"));
    }

    @Test
    public void appSchemeLinkOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebActivity.class).putExtra("url", base + "/web/help");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = findWebView(activity.getWindow().getDecorView());
        // ARouter is started once per class loader: when tests share the sandbox it still holds an
        // earlier test's application and main-thread handler, so point both at this test's.
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field routerContext = router.getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        Field routerHandler = router.getDeclaredField("mHandler");
        routerHandler.setAccessible(true);
        routerHandler.set(null, new Handler(Looper.getMainLooper()));
        shadowOf(app).clearNextStartedActivities();

        // A link on a page from another origin opens nothing: the first screen opened below is
        // the one of the app page's link.
        webView.loadUrl("https://elsewhere.example/");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "bitwires://app.example/app/web?url=" + base + "/web/elsewhere");

        webView.loadUrl(base + "/web/help");
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "bitwires://app.example/app/web?url=" + base + "/web/rule");
        assertTrue(handled);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "/web/rule", next.getStringExtra("url"));
    }
}
