/*
 * Small count badge built on a text view: white bold 11sp centred text on a rounded
 * GradientDrawable filled from a color resource, with an optional stroke read from the
 * stroke_width and stroke_color attributes. setBadgeCount picks the text and sizes the badge, and
 * the setText override hides the view whenever the text is null, empty or "0", so every text
 * change also drives visibility. setTargetView places the badge over another view, wrapping that
 * view in a FrameLayout when its parent is not one already. setBadgeGravity and setMargins only
 * take effect for the matching layout params type.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.res.strings.StringResIds;

import com.qualerix.commonlibrary.util.DimenUtils;
import com.raltatro.tielement.R;

public class BadgeView extends AppCompatTextView {

    /**
     * Both stroke values must be non-zero for init to draw a stroke.
     */
    private int strokeWidth;
    private int strokeColor;
    /**
     * Fixed badge height, and also the width while the badge is a circle.
     */
    private int badgeSize = DimenUtils.dpToPx(15);

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before init so that init sees the stroke values.
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.BadgeView_stroke_width, 0);
        strokeColor = typedArray.getColor(R.styleable.BadgeView_stroke_color, 0);
        typedArray.recycle();
        init();
    }

    /**
     * Expects layout params to be set already. The height is always badgeSize; in circle mode the
     * width equals it with no padding, otherwise the width wraps the text with 4dp side padding.
     */
    private void updateLayoutWidth(boolean wrapContent) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = badgeSize;
        int padding = 0;
        if (wrapContent) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            padding = DimenUtils.dpToPx(4);
        } else {
            layoutParams.width = layoutParams.height;
        }
        setLayoutParams(layoutParams);
        setPadding(padding, 0, padding, 0);
    }

    private void init() {
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.ff4510));
        gradientDrawable.setCornerRadius(DimenUtils.dpToPx(8));
        // Because both are checked, a zero (fully transparent) color also turns the stroke off.
        if (strokeWidth != 0 && strokeColor != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Unlike init, this draws the stroke even for zero values, and it reuses the existing
     * background, which must be the GradientDrawable set in init.
     */
    public void setStroke(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        GradientDrawable gradientDrawable = (GradientDrawable) getBackground();
        gradientDrawable.setStroke(this.strokeWidth, this.strokeColor);
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Arguments are in dp and converted here; nothing happens unless the params support margins.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.leftMargin = DimenUtils.dpToPx(left);
            marginLayoutParams.topMargin = DimenUtils.dpToPx(top);
            marginLayoutParams.rightMargin = DimenUtils.dpToPx(right);
            marginLayoutParams.bottomMargin = DimenUtils.dpToPx(bottom);
            setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Returns null when the text does not parse as an int.
     */
    public Integer getBadgeCount() {
        if (getText() == null) return null;
        String badgeCount = getText().toString();
        try {
            return Integer.parseInt(badgeCount);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A count of 0 or below hides the badge without clearing its text, so getBadgeCount still
     * returns the last value.
     */
    public void setBadgeCount(int count) {
        if (count <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The numbers stay in a fixed circle below 9. From 9 up the badge wraps its content
            // with 4dp side padding; above 99 the 99+ string shows.
            if (count < 9) {
                setText(String.valueOf(count));
                updateLayoutWidth(false);
            } else {
                if (count <= 99) {
                    setText(String.valueOf(count));
                } else {
                    // Uses the setText(int) overload, which loads the string resource.
                    setText(StringResIds._99_plus);
                }
                updateLayoutWidth(true);
            }
        }
    }

    public void setBadgeGravity(int gravity) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) layoutParams;
            layoutParams1.gravity = gravity;
            setLayoutParams(layoutParams1);
        }
    }

    public void setTargetView(View view) {
        // Detaches from any earlier parent first, so calling again moves the badge; a null target
        // just removes it.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (view == null) {
            return;
        }
        // A FrameLayout parent can stack the badge over the target directly; the badge draws on
        // top because it is added last.
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).addView(this);
        } else if (view.getParent() instanceof ViewGroup) {
            // Otherwise the target is swapped for a new FrameLayout at the same index using the
            // target's old params, the target is made to fill it, and the badge is added after it
            // so it draws on top.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            int idx = viewGroup.indexOfChild(view);
            viewGroup.removeView(view);
            FrameLayout frameLayout = new FrameLayout(this.getContext());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            frameLayout.setLayoutParams(lp);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewGroup.addView(frameLayout, idx, lp);
            frameLayout.addView(view);
            frameLayout.addView(this);
        } else if (view.getParent() == null) {
            // A target with no parent only logs, and the badge stays detached.
            Log.e(BadgeView.class.getSimpleName(), "ParentView is needed");
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0
                || "0".equalsIgnoreCase(text.toString())) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
        super.setText(text, type);
    }

}
