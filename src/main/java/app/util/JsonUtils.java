/*
 * Reads a string field, returning "" for a null object or a missing key.
 */
package app.util;

import org.json.JSONObject;

public final class JsonUtils {

    public static String optString(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return "";
        }

        return jsonObject.optString(key, "");
    }
}
