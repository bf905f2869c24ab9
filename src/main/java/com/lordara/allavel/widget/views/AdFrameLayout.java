/*
 * A FrameLayout that reports each child whose own visibility is VISIBLE at the moment it is added
 * to one optional callback.
 */
package com.lordara.allavel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 广告容器：放入可见的广告视图时回调
 */
public class AdFrameLayout extends FrameLayout {

    public interface AdVisibilityCallBack {
        void onAdVisible(View adView);
    }

    private AdVisibilityCallBack callBack;

    public AdFrameLayout(Context context) {
        super(context);
    }

    public AdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdVisibilityCallBack(AdVisibilityCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the child's own flag is checked, and only when it is added. A child added INVISIBLE
        // or GONE and shown later is not reported, and the container's own visibility is not
        // considered.
        if (callBack != null && child.getVisibility() == VISIBLE) {
            callBack.onAdVisible(child);
        }
    }
}
