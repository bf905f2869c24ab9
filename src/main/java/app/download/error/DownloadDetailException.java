/*
 * Adds a detail string; uses the no-argument parent constructor, so errorCode stays 0 and
 * errorMessage null.
 */
package app.download.error;

public class DownloadDetailException extends DownloadException {
    public String detail;

    public DownloadDetailException(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
