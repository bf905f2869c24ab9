/*
 * Pull-down refresh header for SmartRefreshLayout that only inflates view_pullrefresh_header and
 * adds it as its child; it overrides no refresh-state callback itself.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;


import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.raltatro.tielement.R;

/**
 * The type Refresh classics header.
 */
public class PullRefreshClassicsHeader extends InternalAbstract implements RefreshHeader {

    public PullRefreshClassicsHeader(Context context) {
        this(context, null);
    }

    public PullRefreshClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a root, so the XML root's layout params are dropped and defaults apply
        // when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pullrefresh_header, null);
        addView(view);
    }

}
