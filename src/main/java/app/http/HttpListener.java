/*
 * Callback contract for an HTTP request over HttpURLConnection. It has hooks for opening,
 * connecting, headers, redirects, retries, success, error and completion, plus shouldRetry and
 * isCancelled queries through which the listener steers the request.
 */
package app.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface HttpListener {

  public void onConnect(HttpURLConnection connection) throws IOException;

  void onHeaders(Map<String, List<String>> headers);

  void onStart();

  void onRetry(app.http.HttpListener listener, HttpURLConnection connection);

  boolean shouldRetry();

  void onError(Throwable throwable);

  void onSuccess(HttpResult httpResponse);

  void onComplete();

  void onFinish();

  boolean isCancelled();

  void onOpen(URL url);

  void onRedirect(app.http.HttpListener httpListener, HttpURLConnection connection);
}
