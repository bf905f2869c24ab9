package app.download.error;

import app.util.DownloadUtils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义下载文件异常
 */
public class DownloadException extends Exception implements Parcelable {
    /**
     * The error code
     */
    public int errorCode;

    /**
     * The error message
     */
    public String errorMessage;

    /**
     * Leaves the code at 0 and the message null; subclasses that use this build no message.
     */
    public DownloadException() {
    }

    /**
     * Instantiates a new Download exception.
     *
     * @param errorCode    the error code
     * @param errorMessage the error message
     */
    public DownloadException(int errorCode, String errorMessage) {
        // The prefix goes on both the Throwable message and errorMessage, e.g. "timeout" becomes
        // "[d-ex]:timeout".
        super("[d-ex]:" + errorMessage);
        this.errorMessage = "[d-ex]:" + errorMessage;
        this.errorCode = errorCode;
    }

    /**
     * Instantiates a new Download exception.
     *
     * @param errorCode the error code
     * @param throwable the throwable
     */
    public DownloadException(int errorCode, Throwable throwable) {
        // The whole throwable is turned into text and gets the same prefix.
        this(errorCode, DownloadUtils.throwableToString(throwable));
    }

    /**
     * Used by CREATOR; the Throwable message stays empty and only the code and errorMessage come
     * back.
     */
    public DownloadException(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Gets error code.
     *
     * @return the error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, int then string, must match readFromParcel. The cause and stack trace are not
        // sent.
        dest.writeInt(errorCode);
        dest.writeString(errorMessage);
    }

    public void readFromParcel(Parcel source) {
        errorCode = source.readInt();
        errorMessage = source.readString();
    }

    /**
     * Replaces errorMessage without the prefix and leaves getMessage() unchanged.
     */
    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Always builds a base DownloadException, so the subclass type and its extra fields are lost
     * across a parcel.
     */
    public static final Creator<DownloadException> CREATOR = new Creator<DownloadException>() {
        @Override
        public DownloadException createFromParcel(Parcel in) {
            return new DownloadException(in);
        }

        @Override
        public DownloadException[] newArray(int size) {
            return new DownloadException[size];
        }
    };
}
