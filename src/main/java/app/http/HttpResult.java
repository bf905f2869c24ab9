/*
 * Immutable result that pairs an HTTP status code with a typed body taken from the data argument.
 */
package app.http;

import java.util.List;
import java.util.Map;

public final class HttpResult<T> {
  private final int code;
  private final T body;
  public HttpResult(int code, String reason, Map<String, List<String>> headers, byte[] bytes, T data, byte[] errorData) {
    this.code = code;
    this.body = data;
  }

  public int getCode() {
    return code;
  }

  public T getBody() {
    return body;
  }

  /**
   * Example: 204 counts as successful, 304 does not.
   */
  public boolean isSuccessful() {
    return code >= 200 && code < 300;
  }
}
