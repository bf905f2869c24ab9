/*
 * Sends GET and POST requests through one OkHttp client shared by all instances, and appends the
 * instance's common parameters to every URL. Both entry points build the URL with buildUrl and
 * pass the request builder to enqueue. enqueue applies the no-cache header and the debug log,
 * works out the response type from the callback's declared type argument, and queues the call.
 * OkHttp's background callback parses the body only when the status is successful and the text is
 * non-empty, and it posts both results and failures to the main looper. The returned Call forwards
 * cancellation to the OkHttp call.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.json.JsonConverter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * SDK 的 HTTP 客户端（OkHttp）：每个请求带上公共参数，请求体与响应体为 JSON，回调在主线程
 */
public class HttpRequest {
    /**
     * The charset in this media type makes OkHttp encode the JSON string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, so every HttpRequest instance shares one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Insertion-ordered, so common parameters appear in the query in the order they were first
     * added; re-adding a key replaces its value but keeps its position.
     */
    private final Map<String, String> commonParams = new LinkedHashMap<>();
    private final JsonConverter converter = new JsonConverter();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever OkHttp thread received
     * the response.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When false, every request carries Cache-Control: no-cache.
     */
    private boolean cacheable = true;
    private boolean debug;

    /**
     * 公共参数，拼在每个请求的 URL 上
     */
    public void addParam(String key, String value) {
        // A null key or value is dropped silently instead of being stored.
        if (key != null && value != null) {
            commonParams.put(key, value);
        }
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public <T> Call get(String url, RequestParams params, Callback<T> callback) {
        Request.Builder builder = new Request.Builder().url(buildUrl(url, params)).get();
        return enqueue(builder, callback);
    }

    public <T> Call post(String url, Object body, Callback<T> callback) {
        // A null body is sent as an empty JSON object; common parameters still go in the URL, not
        // in the body.
        Request.Builder builder = new Request.Builder().url(buildUrl(url, null))
                .post(RequestBody.create(JSON, body == null ? "{}" : converter.toJson(body)));
        return enqueue(builder, callback);
    }

    private String buildUrl(String url, RequestParams params) {
        // Common parameters form the start of the query and per-request ones follow after an
        // ampersand, so common 'a=1' and extra 'b=2' give 'a=1&b=2'.
        String query = new RequestParams(commonParams).encodeParams();
        if (params != null) {
            String extra = params.encodeParams();
            if (!TextUtils.isEmpty(extra)) {
                // When the common part is empty the extra part is used alone, which avoids a
                // leading ampersand.
                query = TextUtils.isEmpty(query) ? extra : query + "&" + extra;
            }
        }
        // With no parameters at all the URL is returned untouched, without a trailing '?'.
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        // A URL that already has a query gets '&' instead of '?': '/list?x=1' plus 'a=1' gives
        // '/list?x=1&a=1', while '/list' gives '/list?a=1'.
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private <T> Call enqueue(Request.Builder builder, final Callback<T> callback) {
        if (!cacheable) {
            builder.header("Cache-Control", "no-cache");
        }
        Request request = builder.build();
        // The debug log prints only the method and the full URL, which includes the common
        // parameters.
        if (debug) {
            Log.d("http", request.method() + " " + request.url());
        }
        // Resolved before queuing, so the background thread parses into the caller's declared
        // type, such as ApiResponse<NewsResponse>.
        final Type type = responseType(callback);
        final okhttp3.Call okCall = CLIENT.newCall(request);
        // Thin wrapper that forwards isCanceled and cancel to the OkHttp call.
        final Call call = new Call() {
            @Override
            public boolean isCanceled() {
                return okCall.isCanceled();
            }

            @Override
            public void cancel() {
                okCall.cancel();
            }
        };
        okCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                deliverFailure(call, callback, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, Response response) {
                // Stays null for non-2xx responses and empty bodies, which still reach onSuccess,
                // so callers must check isSuccessful and handle a null body.
                T data = null;
                // try-with-resources closes the response body on every path, including when
                // parsing throws.
                try (ResponseBody body = response.body()) {
                    String text = body == null ? null : body.string();
                    if (response.isSuccessful() && !TextUtils.isEmpty(text)) {
                        data = converter.fromJson(text, type);
                    }
                } catch (Exception e) {
                    // A read or parse error turns the whole response into onFailure, so onSuccess
                    // is not called for that response.
                    deliverFailure(call, callback, e);
                    return;
                }
                // Only the status code, message and parsed data are filled in; the other
                // HttpResult fields are passed as null.
                final HttpResult<T> result = new HttpResult<>(response.code(), response.message(), null, null, data, null);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(call, result);
                    }
                });
            }
        });
        return call;
    }

    /**
     * Failures are also posted to the main thread. They cover network errors reported by OkHttp
     * and body read or parse errors.
     */
    private <T> void deliverFailure(final Call call, final Callback<T> callback, final Throwable t) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * 回调声明的泛型参数，如 new Callback&lt;ApiResponse&gt;() {} 得到 ApiResponse
     */
    private static Type responseType(Callback<?> callback) {
        // Only interfaces that the callback's own class implements directly are checked. An
        // anonymous new Callback<X>() {} yields X, while a raw callback or one that inherits
        // Callback through a superclass falls through to Object.
        for (Type t : callback.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        // With Object, Jackson produces generic maps, lists and scalars instead of a typed model.
        return Object.class;
    }
}
