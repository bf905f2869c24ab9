/*
 * Fixed status error with code 1013 and the message "download only wifi".
 */
package app.download.error;

public class WifiOnlyException extends DownloadStatusException {
    public WifiOnlyException() {
        super(1013, "download only wifi");
    }
}
