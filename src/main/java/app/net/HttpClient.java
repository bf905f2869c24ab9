/*
 * Performs one blocking HTTP request with HttpURLConnection and reports its lifecycle to a
 * ResponseHandler: start, then success or failure, then finish. Client-wide timeouts, redirect
 * policy and headers are applied to every connection it opens. The header map is synchronized
 * because worker threads read it while callers may add to it.
 */
package app.net;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpClient {

    private int connectTimeout = 10000;

    private int readTimeout = 10000;

    private boolean followRedirects = true;

    private Map<String, String> headers;

    public HttpClient() {
        headers = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    }

    /**
     * Builds a configured connection without connecting it. Headers are copied inside
     * synchronized(headers) because iterating a synchronizedMap is not atomic without that lock.
     */
    private HttpURLConnection openConnection(String url, HttpMethod method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setUseCaches(false);
        conn.setInstanceFollowRedirects(followRedirects);
        conn.setRequestMethod(method.toString());
        conn.setDoInput(true);
        synchronized (headers) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return conn;
    }

    /**
     * A null body becomes empty, so a POST without params sends zero bytes with Content-Length 0.
     */
    private byte[] encodeUtf8(String s) {
        if (s == null) s = "";
        try {
            return s.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: utf-8", e);
        }
    }

    void doRequest(String url, HttpMethod method, String params, ResponseHandler rh) {
        HttpURLConnection conn = null;
        try {
            conn = openConnection(url, method);
            // Start is sent only after openConnection succeeds. A malformed URL therefore yields
            // failure and finish with no start.
            rh.sendStart();
            if (method == HttpMethod.POST) {
                byte[] bytes = encodeUtf8(params);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                conn.setRequestProperty("Content-Length", Long.toString(bytes.length));
                // Fixed-length mode streams the body instead of buffering it, so the bytes written
                // must match this count exactly.
                conn.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = conn.getOutputStream();
                out.write(bytes);
                out.flush();
                out.close();
            }
            rh.handleResponse(conn);
        } catch (Exception e) {
            rh.sendFailure(e);
        } finally {
            if (conn != null) conn.disconnect();
            rh.sendFinish();
        }
    }

    /**
     * Null or empty maps are ignored, and entries with existing keys are overwritten.
     */
    public void addHeaders(Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            this.headers.putAll(headers);
        }
    }
}
