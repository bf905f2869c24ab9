/*
 * An image view whose height follows its width by a fixed ratio, 4:3 unless set from XML; a zero
 * in either ratio falls back to normal image measuring.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltatro.tielement.R;

public class SmartImageView extends AppCompatImageView {

    private int ratioWidth = 4;
    private int ratioHeight = 3;

    public SmartImageView(Context context) {
        this(context, null);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartImageView, defStyleAttr, 0);
        ratioWidth = a.getInt(R.styleable.SmartImageView_iv_ratio_width, ratioWidth);
        ratioHeight = a.getInt(R.styleable.SmartImageView_iv_ratio_height, ratioHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth == 0 || ratioHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width comes from the spec whatever its mode, and the image content does not
            // affect the size; for width 1000 at 4:3 the height is 750.
            int height = (int) ((width * (float) ratioHeight) / ratioWidth);
            setMeasuredDimension(width, height);
        }

    }

}
