/*
 * Draws a drawable under the selected tab of a TabLayout. While a ViewPager scrolls, the drawable
 * slides between adjacent tabs, and it follows the TabLayout's horizontal scroll. Nothing is drawn
 * until setupWithTabLayout and setBgIndicator have both run. setupWithViewPager registers this
 * view as a page listener that updates position and positionOffset. While the view is attached, a
 * view-tree scroll listener redraws it on any scroll, which keeps the drawable in line with the
 * tab strip's scroll offset.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 频道 Tab 指示器：在选中的 Tab 下方画背景图，随 ViewPager 滑动在相邻两个 Tab 之间移动，随 TabLayout 横向滚动。
 */
public class ShapeIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private TabLayout tabLayout;
    private Drawable indicator;
    /**
     * Index of the tab the indicator starts from. Together with positionOffset (0 to 1) it tells
     * how far the indicator has moved toward the next tab.
     */
    private int position;
    private float positionOffset;
    /**
     * Held in a field so that the same listener instance added on attach is removed on detach.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::invalidate;

    public ShapeIndicatorView(Context context) {
        this(context, null);
    }

    public ShapeIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        // getSelectedTabPosition gives -1 when no tab is selected; clamping puts the indicator on
        // the first tab.
        position = Math.max(tabLayout.getSelectedTabPosition(), 0);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        position = viewPager.getCurrentItem();
        invalidate();
    }

    public void setBgIndicator(@DrawableRes int resId) {
        indicator = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabLayout == null || indicator == null || tabLayout.getChildCount() == 0) {
            return;
        }
        // The TabLayout's first child is taken as the strip that holds the tab views, in tab
        // order.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabStrip.getChildAt(position + 1);
        // Interpolates toward the next tab. Example: tab at 0..100, next tab at 100..240, offset
        // 0.5 gives left = 0 + 100 * 0.5 = 50 and right = 100 + 140 * 0.5 = 170. On the last tab
        // there is no next view, so the indicator stays put.
        if (next != null && positionOffset > 0f) {
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        // Tab coordinates are relative to the scrolled strip, while getLeft of both views is
        // relative to their parents; this assumes both share one parent. Example: TabLayout at 0,
        // this view at 0 and scrollX 30 put a tab left of 50 at 20.
        int shift = tabLayout.getLeft() - getLeft() - tabLayout.getScrollX();
        // The drawable spans this view's full height; only its horizontal bounds follow the tabs.
        indicator.setBounds((int) left + shift, 0, (int) right + shift, getHeight());
        indicator.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While a drag is in progress, onPageScrolled keeps position and offset current. A
        // selection is applied here only when no partial offset is pending.
        if (positionOffset == 0f) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @NonNull
    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see this class's own name rather than View.
        return ShapeIndicatorView.class.getName();
    }
}
