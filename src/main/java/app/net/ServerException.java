/*
 * Exception carrying a numeric server status code and a server-supplied message. getMessage
 * returns that stored message, because the constructor never passes one to Exception.
 */
package app.net;

public class ServerException extends Exception {

    private int code;
    private String message;

    public ServerException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
