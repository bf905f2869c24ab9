/*
 * Progress bar with a percent label, whose marker layout slides along so it sits over the current
 * progress. setProgress uses the widths captured in onSizeChanged, so the view must be laid out
 * before the marker can be positioned. The bar and the label always use a 0–100 scale.
 */
package com.raltatro.tielement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.raltatro.tielement.R;
import com.raltatro.tielement.util.BigDecimalUtils;

/**
 * 定义：自定义进度条
 */
public class EnergyProgressBar extends FrameLayout {

    LinearLayout mLayoutProgress;
    ProgressBar mProgressBar;
    LinearLayout mLayoutRoot;
    TextView mTvProgress;

    /**
     * Pixel widths from the last size change: the marker layout and the whole view.
     */
    private int progressWidth;
    private int rootWidth;

    public EnergyProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public EnergyProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.energy_progress_bar, this);
        ButterKnife.bind(this);
    }


    public void setProgress(int progress, int max) {
        if (progress >= max) {
            progress = max;
        }
        float percent = progress * 1.0f / max;
        // These are the fractions between which the marker's centre can sit without overrunning
        // either edge. A 300px view with a 60px marker gives 0.1 and 0.9. progressWidth / 2 uses
        // integer division.
        float minPercent = progressWidth / 2 * 1.0f / rootWidth;
        float maxPercent = (rootWidth - progressWidth / 2) * 1.0f / rootWidth;

        if (percent > maxPercent)
            percent = maxPercent;
        // Values above maxPercent are clamped, but below minPercent the margin is left unchanged.
        // With the 300/60 example, 50% gives a leftMargin of 0.5 * 300 - 30 = 120.
        if (percent >= minPercent && percent <= maxPercent) {
            int leftMargin = (int) (percent * rootWidth - progressWidth / 2);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayoutProgress.getLayoutParams();
            lp.leftMargin = leftMargin;
            mLayoutProgress.setLayoutParams(lp);
        }

        double progPercent = BigDecimalUtils.divideWithDefaultScale(progress, max);
        progPercent = BigDecimalUtils.multiply(progPercent, 100);
        // Any value strictly between 0 and 1 shows as 1%, so small non-zero progress stays
        // visible. Other values are truncated, so 45.9 becomes 45.
        int realProgress = progPercent > 0 && progPercent < 1 ? 1 : (int) progPercent;
        String progressStr = realProgress + "%";
        mTvProgress.setText(progressStr);
        mProgressBar.setProgress(realProgress);
        mProgressBar.setMax(100);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change both widths are 0.
        progressWidth = mLayoutProgress.getMeasuredWidth();
        rootWidth = getMeasuredWidth();
    }
}
