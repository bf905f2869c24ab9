/*
 * Final IOException subclass carrying only a message, with no cause or other state.
 */
package app.json;

import java.io.IOException;

public final class JsonParseException extends IOException {
    public JsonParseException(String message) {
        super(message);
    }
}
