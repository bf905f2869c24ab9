/*
 * Static logging facade that forwards to android.util.Log only when a message's priority is at or
 * above the shared level.
 */
package app.log;

import android.util.Log;

/**
 * SDK 日志，低于 level 的日志不输出（level 取 android.util.Log 的级别）
 */
public class Logger {

    /**
     * Defaults to ERROR, so only error messages print until setLevel lowers it; level DEBUG
     * enables d, info, warn and error.
     */
    private static int level = Log.ERROR;

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void d(String msg) {
        // The single-argument form logs under the fixed tag Logger.
        d("Logger", msg);
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (level <= Log.INFO) Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (level <= Log.WARN) Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, msg);
    }
}
