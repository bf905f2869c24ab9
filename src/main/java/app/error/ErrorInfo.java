/*
 * Contract for an error that reports a numeric code and a message.
 */
package app.error;

public interface ErrorInfo {
  public int getCode();

  public String getMessage();
}
