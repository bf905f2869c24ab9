/*
 * A frame layout whose height follows its width by a fixed ratio, 16:9 unless set from XML.
 * onMeasure derives the height from the width and gives the first child both sizes exactly. A zero
 * in either ratio turns this off and falls back to normal frame measuring.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raltatro.tielement.R;

public class SmartFrameLayout extends FrameLayout {
    private int ratioWidth = 16;
    private int ratioHeight = 9;
    public SmartFrameLayout(Context context) {
        this(context,null);
    }

    public SmartFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartFrameLayout, defStyleAttr, 0);
        ratioWidth = a.getInt(R.styleable.SmartFrameLayout_ratio_width, ratioWidth);
        ratioHeight = a.getInt(R.styleable.SmartFrameLayout_ratio_height, ratioHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth == 0 || ratioHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Only the size is read from the width spec, whatever its mode; for width 1080 at 16:9
            // the height is 607.5, truncated to 607.
            int height = (int) ((width * (float) ratioHeight) / ratioWidth);
            setMeasuredDimension(width, height);

            width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

            // Only the first child is measured, with exact specs that fill this layout; any
            // further children are not measured here.
            if (getChildCount() > 0) {
                this.getChildAt(0).measure(width, height);
            }
        }

    }



}
