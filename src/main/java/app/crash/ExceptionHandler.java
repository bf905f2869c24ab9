/*
 * Receives an uncaught throwable and its thread, and returns a boolean result.
 */
package app.crash;

/**
 * 异常处理器
 *
 */
public interface ExceptionHandler {
    boolean handleException(Throwable throwable, Thread thread);
}
