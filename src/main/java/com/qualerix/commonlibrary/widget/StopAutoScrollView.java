/*
 * A NestedScrollView whose requestChildFocus does nothing, so a child taking focus does not scroll
 * into view; the constructors only pass through to the parent class.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class StopAutoScrollView extends NestedScrollView {

    public StopAutoScrollView(Context context) {
        super(context);
    }

    public StopAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 不调用父类实现，避免子 View 获取焦点时自动滚动
    @Override
    public void requestChildFocus(View child, View focused) {
    }
}
