package app.request;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for app.net.AsyncHttpClient: URL, POST body (already encoded) and extra headers.
 */
public class HttpRequest {
    private final String url;
    private final String params;
    private final Map<String, String> headers = new HashMap<>();

    public HttpRequest(String url, String params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
