/*
 * Shows short, centred toasts with a success or failure icon, using a static application context
 * that init must set first. The text comes from a string resource. Above API level 10 a custom
 * layout is inflated and passed to ToastUtils.showCustom; otherwise ToastUtils.show displays plain
 * text.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.resource.ResourceDrawables;
import app.resource.ResourceIds;
import app.resource.ResourceLayouts;

public class ToastUtils2 {

    private static Context context;

    public static void init() {
        context = AppContext.getAppContext();
    }

    public static void showToastById(int resId, boolean isSucceed) {
        try {
            // Before init the context is null; the resulting exception, like a missing resource,
            // is swallowed and nothing is shown.
            String text = context.getText(resId).toString();
            showCustomToast(text,isSucceed);
        } catch (Exception e) {
        }
    }

    private static void showCustomToast(String text, boolean isSucceed) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            try {
                LayoutInflater inflater = LayoutInflater.from(context);
                View layout = inflater.inflate(ResourceLayouts.news_customized_toast_layout, null);
                TextView textView = (TextView) layout.findViewById(ResourceIds.toastTxt);

                textView.setText(text);
                // The icon goes to the left of the text; the zeros leave the other three sides
                // without a drawable.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        isSucceed ? ResourceDrawables.news_notice_succeed : ResourceDrawables.news_notice_failure, 0, 0, 0);

                Toast toast = new Toast(context);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.setGravity(Gravity.CENTER, 0, 0);
                layout.setVisibility(View.VISIBLE);
                ToastUtils.showCustom(toast);
            } catch (Exception e) {
            }
        } else {
            ToastUtils.show(context, text);
        }
    }


}
