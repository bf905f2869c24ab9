/*
 * ViewPager whose swiping can be switched off: while slidingEnabled is false both touch hooks
 * return false without reaching the ViewPager, so it neither intercepts nor handles drags. Page
 * changes made in code are not affected.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ScrollViewPage extends ViewPager {
    private boolean slidingEnabled = true;

    public ScrollViewPage(@NonNull Context context) {
        super(context);

    }

    public ScrollViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the super call is skipped entirely while sliding is disabled.
        return slidingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slidingEnabled && super.onTouchEvent(event);
    }

    public void setSlidingEnable(boolean enable) {
        slidingEnabled = enable;
    }
}
