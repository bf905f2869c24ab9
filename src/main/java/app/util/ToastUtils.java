/*
 * Shows toasts from any thread by posting to the main thread. Each new toast cancels the previous
 * one, which is tracked through a weak reference so a shown toast is not kept alive by this class.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils {

    public static void show(Context context, final CharSequence text) {
        int duration = Toast.LENGTH_SHORT;
        showToast(context, text, duration);

    }
    private static void showToast(final Context context, final CharSequence text,
                                  final int duration) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast
                        .makeText(context.getApplicationContext(), text, duration);
                // Cancel runs before show, so the new toast replaces the old one instead of
                // queueing behind it.
                cancelPrevious();
                toast.show();
                lastToast = new WeakReference<Toast>(toast);
            }
        });
    }

    public static void showCustom(final Toast toast) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                cancelPrevious();
                toast.show();
                lastToast = new WeakReference<Toast>(toast);
            }
        });
    }
    static void cancelPrevious() {
        cancelLastToast();
    }

    private static void cancelLastToast() {
        if (lastToast != null) {
            Toast oldToast = lastToast.get();
            if (oldToast != null) {
                oldToast.cancel();
            }
        }
    }

     /**
      * Written only inside the posted runnables, so updates happen on the main thread.
      */
     private static WeakReference<Toast> lastToast;
}
