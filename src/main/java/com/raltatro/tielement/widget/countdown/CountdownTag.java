/*
 * Badge view that shows the reward countdown: the constructor adds a centered TextView with white
 * text on an orange background, and updateProgress and setExpanded each store their value and
 * rebuild the text through showCountdown. The progress argument and bindData are not used.
 */
package com.raltatro.tielement.widget.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resource.BaseNewsView;

import com.raltatro.tielement.R;

/**
 * 阅读奖励倒计时角标：显示剩余秒数，展开时带上提示文字
 */
public class CountdownTag extends BaseNewsView {

    private TextView countdownView;
    private boolean expanded;
    /**
     * Seconds last passed to updateProgress; 0 until then, so a new tag reads 0s.
     */
    private int countdown;

    public CountdownTag(Context context) {
        this(context, null);
    }

    public CountdownTag(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        countdownView = new TextView(context);
        countdownView.setGravity(Gravity.CENTER);
        countdownView.setBackgroundResource(R.drawable.sa_btn_orange);
        countdownView.setTextColor(0xFFFFFFFF);
        addView(countdownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showCountdown();
    }

    @Override
    public void updateProgress(float progress, int countdown) {
        this.countdown = countdown;
        showCountdown();
    }

    @Override
    public void bindData(Object news) {
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        showCountdown();
    }

    private void showCountdown() {
        String seconds = countdown + "s";
        // Collapsed, 12 seconds reads 12s; expanded, 12s is formatted into the
        // news_reward_countdown string.
        countdownView.setText(expanded ? getContext().getString(R.string.news_reward_countdown, seconds) : seconds);
    }
}
