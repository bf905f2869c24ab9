/*
 * Posts runnables to the main thread through one Handler on the main Looper, created lazily on
 * first use.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread 工具类
 */

public class ThreadUtils {

    private static final Object lock = new Object();

    private static Handler mainHandler;

    private static Handler getMainHandler() {
        // Locking keeps two threads from each building a Handler on first use.
        synchronized (lock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    public static boolean postToMainThread(Runnable runnable) {
        // Returns the result of Handler.post, which is false when the main looper is exiting; the
        // runnable never runs inline, even when the caller is already on the main thread.
        return getMainHandler().post(runnable);
    }


    public static boolean postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        return getMainHandler().postDelayed(runnable, delayMillis);
    }

    static {
        Executors.newFixedThreadPool(4, new ThreadFactory() {
            private int counter = -1;

            @Override
            public Thread newThread(@NonNull Runnable r) {
                counter++;
                return new Thread(r, "ThreadUtils: " + counter);
            }
        });
    }
}
