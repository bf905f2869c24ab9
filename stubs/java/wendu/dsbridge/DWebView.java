/*
 * A small stand-in for DSBridge's DWebView (wendu.dsbridge), written for this project's calls: a
 * WebView with JavaScript on that exposes the objects added under their namespaces. A page calls
 * window._dsbridge.call("namespace.method", '{"data": arg}'); the object's @JavascriptInterface
 * method(Object) runs with arg and the answer comes back as '{"code":0,"data":result}';
 * "_dsb.hasNativeMethod" tells whether such a method is there.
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
        addJavascriptObject(new Object() {
            /** The page asks with {"name": "namespace.method"} whether it may call it. */
            @JavascriptInterface
            public boolean hasNativeMethod(Object args) {
                String name = args instanceof JSONObject ? ((JSONObject) args).optString("name") : String.valueOf(args);
                return findMethod(name) != null;
            }
        }, "_dsb");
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

    private Method findMethod(String methodName) {
        int dot = methodName.lastIndexOf('.');
        Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        if (target == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(methodName.substring(dot + 1), Object.class);
            method.setAccessible(true);
            return method.getAnnotation(JavascriptInterface.class) != null ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    String callNative(String methodName, String argStr) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", -1);
            Method method = findMethod(methodName);
            if (method == null) {
                Log.w(TAG, "no @JavascriptInterface method " + methodName + "(Object)");
                return answer.toString();
            }
            Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
            int dot = methodName.lastIndexOf('.');
            Object result = method.invoke(javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot)), arg);
            answer.put("code", 0);
            answer.put("data", result == null ? "" : result);
        } catch (Exception e) {
            Log.e(TAG, "call " + methodName, e);
        }
        return answer.toString();
    }
}
