/*
 * A small stand-in for DSBridge's DWebView (wendu.dsbridge), written for this project's calls: a
 * WebView with JavaScript on that exposes the objects added under their namespaces. A page calls
 * window._dsbridge.call("namespace.method", '{"data": arg}'); the object's @JavascriptInterface
 * method(Object) runs with arg and the answer comes back as '{"code":0,"data":result}'.
 * callHandler runs a handler the page registered (window._handleMessageFromNative).
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private int callID = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return callNative(methodName, argStr);
            }
        }, "_dsbridge");
    }

    /** Objects under namespace answer the page's calls to "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs the page's handler named method with args, if the page registered one. */
    public void callHandler(String method, Object[] args) {
        try {
            JSONObject info = new JSONObject();
            info.put("method", method);
            info.put("callbackId", ++callID);
            info.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
            String script = "window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")";
            post(() -> evaluateJavascript(script, null));
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
        }
    }

    String callNative(String methodName, String argStr) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            if (target == null) {
                Log.w(TAG, "no object for " + methodName);
                return answer.toString();
            }
            Method method = target.getClass().getMethod(methodName.substring(dot + 1), Object.class);
            if (method.getAnnotation(JavascriptInterface.class) == null) {
                Log.w(TAG, methodName + " is not a @JavascriptInterface method");
                return answer.toString();
            }
            Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
            method.setAccessible(true);
            Object result = method.invoke(target, arg);
            answer.put("code", 0);
            answer.put("data", result == null ? "" : result);
        } catch (Exception e) {
            Log.e(TAG, "call " + methodName, e);
        }
        return answer.toString();
    }
}
