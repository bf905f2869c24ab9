/*
 * Floating bubble that inflates layout_bubble, shows content text and optional bottom text, and
 * bobs up and down without end. The order inside the constructor matters. initViews first sets the
 * default sizes and finds both TextViews. applyAttributes then uses those defaults and views while
 * reading the XML attributes. Only after that does the animation start, using the duration just
 * read. The animator is cancelled on detach and started again on attach.
 */
package com.raltatro.tielement.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltatro.tielement.R;
import com.raltatro.tielement.WidgetStyleables;
import com.qualerix.commonlibrary.util.DimenUtils;

/**
 * 气泡控件
 */
public class BubbleView extends FrameLayout {
    /**
     * Default text sizes in pixels, set in initViews from 15sp and 11sp; they apply only when the
     * XML leaves a size unset.
     */
    private int contentTextSize;
    private int bottomTextSize;
    /**
     * Vertical travel in pixels (4dp) above and below the rest position.
     */
    private int margin;
    private TextView contentView;
    private TextView bottomView;
    /**
     * Time in ms for one pass of the animation, read from XML attribute index 0 with a default of
     * 1000.
     */
    private int animDuration;
    private ObjectAnimator bubbleAnimator;

    public BubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_bubble, this);
        initViews();
        applyAttributes(context, attrs, defStyleAttr);
        startBubbleAnimation();
    }

    public BubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(@NonNull Context context) {
        this(context, null);
    }

    private void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by position in WidgetStyleables.BubbleView: index 0 is the duration,
        // 1 the background, 2 bottom visibility, 3 bottom text size and 4 content text size.
        int defAttrs[] = WidgetStyleables.BubbleView;
        TypedArray array = context.obtainStyledAttributes(attrs, defAttrs, defStyleAttr, 0);
        float contentTxtSize = array.getDimension(4, contentTextSize);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTxtSize);
        float bottomTxtSize = array.getDimension(3, bottomTextSize);
        bottomView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTxtSize);
        boolean isBottomShown = array.getBoolean(2, true);
        bottomView.setVisibility(isBottomShown ? VISIBLE : GONE);
        // A background drawable given in XML replaces the whole view's background and hides the
        // content text.
        Drawable bg = array.getDrawable(1);
        if (bg != null) {
            setBackground(bg);
            contentView.setVisibility(GONE);
        }
        bottomView.setVisibility(isBottomShown ? VISIBLE : GONE);
        animDuration = array.getInt(0, 1000);
        // recycle comes after the last read, because the TypedArray can't be used afterwards.
        array.recycle();
    }

    private void initViews() {
        margin = DimenUtils.dpToPx(4);
        contentTextSize = DimenUtils.spToPx(15);
        bottomTextSize = DimenUtils.spToPx(11);
        contentView = findViewById(R.id.tv_content);
        bottomView = findViewById(R.id.tv_bottom);
    }

    /**
     * 上下浮动动画
     */
    public void startBubbleAnimation() {
        // Cancelling first stops a repeated call from leaving an older infinite animator running
        // alongside the new one.
        if (bubbleAnimator != null) {
            bubbleAnimator.cancel();
        }
        // Keyframes run -margin, margin, -margin with REVERSE repeat. For example, 4dp at density
        // 3 is 12px, so the view moves between -12px and 12px, and each pass takes animDuration
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", -margin, margin, -margin);
        bubbleAnimator = animator;
        animator.setDuration(animDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After the cancel in onDetachedFromWindow, isStarted is false, so reattaching starts the
        // animator again. An animator that is already running is left alone.
        if (bubbleAnimator != null && !bubbleAnimator.isStarted()) {
            bubbleAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (bubbleAnimator != null) {
            bubbleAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置底部文字
     */
    public void setBottomText(String txt) {
        bottomView.setText(txt);
    }

    /**
     * 设置气泡内的背景
     */
    public void setBubbleBg(int resid) {
        // Both overloads change only the content view's background, unlike the XML background,
        // which applies to the whole bubble.
        contentView.setBackgroundResource(resid);
    }

    public void setBubbleBg(Drawable drawable) {
        contentView.setBackground(drawable);
    }

    public void setContentText(String txt) {
        contentView.setText(txt);
    }
}
