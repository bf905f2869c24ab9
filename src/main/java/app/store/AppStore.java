/*
 * Reads and writes the unique id under the key uniqueId through PrefsUtils bloom preferences in
 * the app context; a load passes null as the default.
 */
package app.store;

import app.util.AppContext;
import app.util.PrefsUtils;

/**
 * SDK 本地存储（bloom 偏好设置）
 */
public class AppStore {

    public static String loadUniqueId() {
        return PrefsUtils.getBloomString(AppContext.getAppContext(), "uniqueId", null);
    }

    public static void saveUniqueId(String uniqueId) {
        PrefsUtils.putBloomString(AppContext.getAppContext(), "uniqueId", uniqueId);
    }
}
