/*
 * Process-wide holder for a Context; getAppContext returns null until setAppContext runs.
 */
package app.util;

import android.content.Context;

public class AppContext {

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        AppContext.appContext = appContext;
    }

    private static Context appContext;
}
