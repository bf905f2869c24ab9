/*
 * Holds the Application in a static field so utilities can reach a Context; getContext returns
 * null until setContext runs.
 */
package com.qualerix.commonlibrary.util;

import android.app.Application;
import android.content.Context;

public final class AppContext {

    private static Application context;

    public static Context getContext(){
        return context;
    }

    public static void setContext(Application context) {
        AppContext.context = context;
    }
}
