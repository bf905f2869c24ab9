package app.download.error;

/**
 * Only passes code and message through; it is the base for state-related errors such as
 * WifiOnlyException.
 */
public class DownloadStatusException extends DownloadException {
    /**
     * Instantiates a new Download exception.
     *
     * @param errorCode    the error code
     * @param errorMessage the error message
     */
    public DownloadStatusException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
