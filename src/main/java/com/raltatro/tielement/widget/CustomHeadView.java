/*
 * Row header that inflates custom_head and applies XML attributes for a title, content text with a
 * right-hand icon, right padding, a divider line, an arrow and the content text size. All
 * attributes are read by index from WidgetStyleables.CustomHeadView in the constructor. After
 * construction only the title and content text can be changed, through setHeadTitle and
 * setHeadContent.
 */
package com.raltatro.tielement.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raltatro.tielement.R;
import com.raltatro.tielement.WidgetStyleables;
import com.qualerix.commonlibrary.util.DimenUtils;

/**
 * 自定义头部，包括标题，内容，右箭头等。
 */
public class CustomHeadView extends LinearLayout {
    private TextView nameView;
    private TextView contentView;
    private View lineView;
    private View arrowView;

    public CustomHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        int defStyleAttr[] = WidgetStyleables.CustomHeadView;
        TypedArray array = context.obtainStyledAttributes(attrs, defStyleAttr);
        // With no attribute array, the views keep their layout defaults.
        if (array == null)
            return;

        //设置标题
        String title = array.getString(7);
        if (!TextUtils.isEmpty(title)) {
            nameView.setText(title);
            // The color is applied only when a title is given, and defaults to #333333; the same
            // rule applies to the content text below.
            int color = array.getColor(8, Color.parseColor("#333333"));
            nameView.setTextColor(color);
        }

        //设置文字内容
        String txt = array.getString(2);
        if (!TextUtils.isEmpty(txt)) {
            contentView.setText(txt);
            int color = array.getColor(3, Color.parseColor("#333333"));
            contentView.setTextColor(color);
        }

        //设置内容右边距
        float padding = array.getDimension(1, 5);
        contentView.setPadding(0, 0, (int) padding, 0);

        //设置图标
        Drawable drawable = array.getDrawable(0);
        if (drawable != null) {
            // setCompoundDrawables draws a drawable only within bounds already set, so the bounds
            // are set here to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            contentView.setCompoundDrawables(null, null, drawable, null);
            contentView.setCompoundDrawablePadding(DimenUtils.dpToPx(5));
        }
        //是否显示底部分割线
        boolean isLineShown = array.getBoolean(6, true);
        lineView.setVisibility(isLineShown ? VISIBLE : GONE);
        //是否显示右箭头
        boolean isArrowShown = array.getBoolean(5, true);
        arrowView.setVisibility(isArrowShown ? VISIBLE : GONE);
        //内容文字大小
        float txtSize = array.getDimensionPixelSize(4, DimenUtils.dpToPx(13));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        array.recycle();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_head, this, true);
        nameView = findViewById(R.id.head_name);
        contentView = findViewById(R.id.head_content);
        lineView = findViewById(R.id.head_line);
        arrowView = findViewById(R.id.right_arrow);
    }

    /**
     * 设置内容文字
     */
    public void setHeadContent(String content) {
        contentView.setText(content);
    }

    /**
     * 设置标题文字
     */
    public void setHeadTitle(String title) {
        nameView.setText(title);
    }
}
