/*
 * Shows short, centred toasts whose text view has white 13sp text on a drawable background,
 * reusing one Toast across calls.
 */
package com.qualerix.commonlibrary.util;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.raltatro.tielement.R;

/**
 * 展示吐司工具类
 */
public class ToastUtils {
    /**
     * Created lazily on the first show and reused afterwards, so each call swaps the view of the
     * same toast instead of stacking new toasts.
     */
    private static Toast toast;

    public static void showToast(int msgId) {
        showToast(AppContext.getContext().getResources().getString(msgId));
    }

    public static void showToast(String text) {

        if (toast == null) {
            toast = new Toast(AppContext.getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }

        toast.setView(createToastView(text));

        toast.show();

    }

    private static TextView createToastView(String text) {
        TextView view = new TextView(AppContext.getContext());
        view.setText(text);
        view.setBackgroundResource(R.drawable.toast_background);
        view.setTextSize(13);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
