/*
 * Gates app start on privacy policy consent. checkAndShow calls the finish listener at once when
 * consent is stored; otherwise it shows a dialog with two links that cannot be dismissed.
 * Declining shows a second dialog, and declining that finishes the activity and kills the process.
 * Agreeing in either dialog stores consent and then calls the listener. Consent is written and
 * read under key user_privacy_policy_tip with type 3, so both calls must keep the same key and
 * type.
 */
package com.raltatro.tielement.util;

import android.os.Process;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.cache.CacheManager;

public class PrivacyPolicyHelper {

    /**
     * Passed as the second argument of AppRouter.openWeb from the first dialog's links; the second
     * dialog passes "home" instead.
     */
    private String sourceUrl;
    private FragmentActivity activity;
    /**
     * May be null, and every use checks it.
     */
    private OnFinishListener onFinishListener;
    private CacheManager policyStore = CacheManager.getInstance();

    public PrivacyPolicyHelper(FragmentActivity activity, String sourceUrl, OnFinishListener listener) {
        this.activity = activity;
        this.sourceUrl = sourceUrl;
        this.onFinishListener = listener;
    }

    /**
     * Stores the flag before notifying, so a later checkAndShow goes straight to the listener.
     */
    private void onAgreed() {
        policyStore.putByType("user_privacy_policy_tip", true, 3);
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    private void showPrivacyDialog() {
        SpannableString message = new SpannableString(activity.getString(R.string.content_user_privacy_policy_tip));
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWeb("https://host.example/help/privacy-policy", sourceUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                textPaint.setUnderlineText(false);
            }
        };
        // 50 and 56 are fixed character offsets into content_user_privacy_policy_tip, with the end
        // excluded, so 6 characters are linked. Editing that text or a translation moves the link,
        // and a string shorter than 56 characters makes setSpan throw IndexOutOfBoundsException.
        message.setSpan(privacyClick, 50, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan protocolClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWeb("https://host.example/help/user-protocol", sourceUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                textPaint.setUnderlineText(false);
            }
        };
        // Characters 57 to 62 form the second link, starting one character after the first link
        // ends.
        message.setSpan(protocolClick, 57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitleRes(R.string.title_user_privacy_policy);
        builder.setMessage(message);
        builder.setCancelText(R.string.not_agree);
        builder.setSureText(R.string.agree);
        // Back presses and outside taps cannot close the dialog, so only its two buttons lead on.
        builder.setCancelable(false);
        builder.setCancelOnTouchOutside(false);
        // LinkMovementMethod is needed for the ClickableSpans to get taps. The transparent
        // highlight hides the tap highlight, and START gravity left-aligns the text.
        builder.setViewListener(view -> {
            TextView contentText = view.findViewById(R.id.tv_content);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setHighlightColor(ContextCompat.getColor(activity, R.color.transparent));
            contentText.setGravity(Gravity.START);
        });
        // Declining does not end the flow here; it opens the second, final dialog.
        builder.setCancelListener((dialog, which) -> {
            showAgainDialog();
        });
        builder.setSureListener((dialog, which) -> {
            onAgreed();
        });
        builder.show();
    }

    private void showAgainDialog() {
        SpannableString message = new SpannableString(MyApplication.getAppContext().getString(R.string.content_user_privacy_policy_tip_again));
        ClickableSpan privacyClick2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWeb("https://host.example/help/privacy-policy", "home");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                textPaint.setUnderlineText(false);
            }
        };
        // These offsets are one higher than in the first dialog and are tied to
        // content_user_privacy_policy_tip_again in the same way.
        message.setSpan(privacyClick2, 51, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan protocolClick2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWeb("https://host.example/help/user-protocol", "home");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.primary));
                textPaint.setUnderlineText(false);
            }
        };
        message.setSpan(protocolClick2, 58, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitleRes(R.string.title_user_privacy_policy);
        builder.setMessage(message);
        builder.setCancelText(R.string.not_agree_and_exit);
        builder.setSureText(R.string.agree_and_continue);
        builder.setCancelable(false);
        builder.setCancelOnTouchOutside(false);
        builder.setViewListener(view -> {
            TextView contentText = view.findViewById(R.id.tv_content);
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setHighlightColor(ContextCompat.getColor(activity, R.color.transparent));
            contentText.setGravity(Gravity.START);
        });
        builder.setCancelListener((dialog, which) -> {
            // Finishes the activity and then kills this process, so the finish listener is never
            // called.
            activity.finish();
            Process.killProcess(Process.myPid());
        });
        builder.setSureListener((dialog, which) -> {
            onAgreed();
        });
        builder.show();
    }

    public void checkAndShow() {
        // Any non-null stored value counts as consent.
        Object hasTip = policyStore.getByType("user_privacy_policy_tip", 3);
        if (hasTip == null) {
            showPrivacyDialog();
        } else if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    public interface OnFinishListener {

        void onFinish();
    }
}
