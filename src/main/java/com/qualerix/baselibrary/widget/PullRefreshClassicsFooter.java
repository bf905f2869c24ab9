package com.qualerix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.strings.ViewIds;

import com.scwang.smartrefresh.layout.c.e_2;
import com.scwang.smartrefresh.layout.c.i_2;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.h.a_2;

import com.raltatro.tielement.R;

/**
 * The type Refresh classics footer.
 */
public class PullRefreshClassicsFooter extends a_2 implements e_2 {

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
        View view = LayoutInflater.from(context).inflate(R.layout.view_loadmore_footer, null);
        addView(view);
        loadMoreText = (TextView) findViewById(ViewIds.tvLoadMore);
        loadMoreProgress = (ProgressBar) findViewById(ViewIds.progressbar);
    }

    @Override
    public void a(i_2 layout, b_2 oldState, b_2 newState) {
        // Text shows while the user pulls; the spinner shows from release through loading.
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
    public boolean a(boolean success) {
        // Returns 0 delay with false, so the footer finishes straight away.
        return false;
    }
}
