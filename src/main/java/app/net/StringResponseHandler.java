/*
 * Decodes a successful response body as UTF-8 and passes the text to onString.
 */
package app.net;

import java.io.UnsupportedEncodingException;

public abstract class StringResponseHandler extends ResponseHandler {

    public static String decodeUtf8(byte[] bytes) {
        try {
            // Null bytes yield null, which reaches onString unchanged.
            String s = bytes == null ? null: new String(bytes, "utf-8");
            return (s!=null && s.startsWith("\ufeff")) ? s.substring(1) : s; //去ufeff
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public void onSuccess(byte[] responseBody) {
        onString(decodeUtf8(responseBody));
    }

    public abstract void onString(String content);
}
