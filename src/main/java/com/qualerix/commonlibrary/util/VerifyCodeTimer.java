/*
 * Runs a countdown on a TextView used as a resend-code button. While ticking, the view is not
 * clickable and shows the remaining whole seconds plus a suffix, with the digits optionally
 * colored. When the timer ends, it restores the idle label, clickability, and the finish color and
 * background, then calls the listener. Setters return the timer so options can be chained before
 * start. setListener must be called before the first tick for onStarted to fire.
 */
package com.qualerix.commonlibrary.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class VerifyCodeTimer extends CountDownTimer {
    /**
     * Cleared on the first tick, so onStarted runs at most once after each setListener call.
     */
    private boolean listenerAttached;
    private boolean highlightNumber;
    private TextView textView;
    private String idleText;
    private String suffix;
    /**
     * These hold drawable resource ids, not colors; both default to the transparent system color
     * resource.
     */
    private int tickBackground;
    private int finishBackground;
    private int highlightColor;
    private int tickTextColor;
    private int finishTextColor;
    private TimerListener listener;

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        //default values
        idleText = "获取验证码";
        suffix = "s";
        finishTextColor = Color.RED;
        tickTextColor = Color.GRAY;
        finishBackground = tickBackground = android.R.color.transparent;
        highlightColor = Color.RED;
    }

    public VerifyCodeTimer setHighlightColor(@ColorInt int color) {
        highlightColor = color;
        return this;
    }

    public VerifyCodeTimer setListener(TimerListener listener) {
        this.listener = listener;
        // Flags the listener so onStarted fires once, on the first tick.
        this.listenerAttached = true;
        return this;
    }

    public VerifyCodeTimer setHighlightNumber(boolean highlightNumber) {
        this.highlightNumber = highlightNumber;
        return this;
    }

    public VerifyCodeTimer setFinishBackground(@DrawableRes int drawableRes) {
        this.finishBackground = drawableRes;
        return this;
    }

    public VerifyCodeTimer setFinishTextColor(@ColorInt int color) {
        this.finishTextColor = color;
        return this;
    }

    public VerifyCodeTimer setTickBackground(@DrawableRes int drawableRes) {
        this.tickBackground = drawableRes;
        return this;
    }

    public VerifyCodeTimer setTickTextColor(@ColorInt int color) {
        this.tickTextColor = color;
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listenerAttached) {
            listener.onStarted(this);
            listenerAttached = false;
        }
        textView.setClickable(false);
        // Integer division floors the value: 59999 ms left shows "59s", and 999 ms left would show
        // "0s".
        textView.setText(String.valueOf(millisUntilFinished / 1000) + suffix);
        textView.setTextColor(tickTextColor);
        textView.setBackgroundResource(tickBackground);
        if (highlightNumber) {
            SpannableString msp = new SpannableString(textView.getText().toString());
            // The span covers one character for values under 10 and two otherwise: "9s" colors "9"
            // and "45s" colors "45". For values of 100 or more, only the first two digits are
            // colored.
            msp.setSpan(new ForegroundColorSpan(highlightColor), 0, millisUntilFinished / 1000 < 10 ? 1 : 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(msp);
        }
    }

    @Override
    public void onFinish() {
        cancel();
        textView.setText(idleText);
        textView.setClickable(true);
        textView.setTextColor(finishTextColor);
        textView.setBackgroundResource(finishBackground);
        // The listener is optional here; without one, the timer only restores the view.
        if (listener != null) {
            listener.onFinished();
        }
    }

    public interface TimerListener {
        void onFinished();
        void onStarted(VerifyCodeTimer timer);
    }
}
