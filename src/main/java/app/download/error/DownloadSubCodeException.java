/*
 * Adds an immutable sub-code alongside the error code; the parent prefixes the message with
 * "[d-ex]:".
 */
package app.download.error;

public class DownloadSubCodeException extends DownloadException {
    public final int subCode;

    public DownloadSubCodeException(int errorCode, int subCode, String msg) {
        super(errorCode, msg);
        this.subCode = subCode;
    }

    public int getSubCode() {
        return subCode;
    }
}
