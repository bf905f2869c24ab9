/*
 * Checked exception that carries a numeric error code alongside its message text.
 */
package app.ads;

public class ErrorCodeException extends Exception {
    public int errorCode;

    public ErrorCodeException(int errorCode, String errMsg) {
        super(errMsg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
