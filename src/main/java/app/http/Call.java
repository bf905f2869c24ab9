/*
 * Handle for cancelling a sent request and checking whether it was cancelled.
 */
package app.http;

/**
 * 一次已发出的请求
 */
public interface Call {

    boolean isCanceled();

    void cancel();
}
