/*
 * Lazily creates a single AppConfig inside a nested holder class, which the JVM initializes once
 * on the first getInstance call.
 */
package app.util;

import app.http.AppConfig;

public class SingletonProvider {

    public static AppConfig getInstance() {

        return InstanceHolder.INSTANCE;

    }

    private static class InstanceHolder {
        private static final AppConfig INSTANCE = new AppConfig();
    }
}
