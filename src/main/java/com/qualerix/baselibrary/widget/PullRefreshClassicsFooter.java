/*
 * Load-more footer for the SmartRefreshLayout library: it inflates view_loadmore_footer and
 * switches between a prompt text and a progress bar as the layout's refresh state changes.
 */
package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.strings.ViewIds;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.raltatro.tielement.R;

/**
 * The type Refresh classics footer.
 */
public class PullRefreshClassicsFooter extends InternalAbstract implements RefreshFooter {

    private TextView loadMoreText;
    private ProgressBar loadMoreProgress;

    public PullRefreshClassicsFooter(Context context) {
        this(context, null);
    }

    public PullRefreshClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null root and then added, so the XML root's layout params are dropped
        // and defaults apply; the child views are then found through ViewIds.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loadmore_footer, null);
        addView(view);
        loadMoreText = (TextView) findViewById(ViewIds.tvLoadMore);
        loadMoreProgress = (ProgressBar) findViewById(ViewIds.progressbar);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Only PullUpToLoad shows the text; the loading and release states show the progress bar,
        // and every other state leaves both views as they were.
        switch (newState) {
            case PullUpToLoad:
                loadMoreText.setVisibility(VISIBLE);
                loadMoreProgress.setVisibility(GONE);
                break;
            case Loading:
            case LoadReleased:
            case ReleaseToLoad:
                loadMoreText.setVisibility(GONE);
                loadMoreProgress.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean success) {
        // Returns false: this footer has no no-more-data state.
        return false;
    }
}
