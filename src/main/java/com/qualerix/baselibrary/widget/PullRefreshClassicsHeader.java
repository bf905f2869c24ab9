package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.res.strings.LayoutRes2;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * The type Refresh classics header.
 */
public class PullRefreshClassicsHeader extends InternalAbstract implements RefreshHeader {

    /**
     * The constructor chain calls initView again at each level, so the header layout is added up
     * to three times.
     */
    public PullRefreshClassicsHeader(Context context) {
        this(context, null);
        initView(context);
    }

    public PullRefreshClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public PullRefreshClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutRes2.view_pullrefresh_header, null);
        addView(view);
    }

}
