/*
 * Adds one shared footer_uncover view, tinted with a color resource, to feed lists when loading
 * reports no further update. The view goes in as a header on an empty list and as a footer on a
 * non-empty one. applyFooterToTabs registers setFooterForAdapter for each FeedsFragment tab once
 * its view exists. setFooterForAdapter resolves the color and adds a load listener, and
 * updateFooter lazily inflates and places the view.
 */
package com.raltatro.tielement.util;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.channel.tabs.ChannelTabPresenterImpl;
import app.feed.data.FeedDataSource;
import app.base.lazy.LazyView;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedListPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;

import java.util.List;

public class FeedFooterHelper {

    /**
     * Inflated once per helper instance and then reused, so every adapter handled by the same
     * helper gets the same View object.
     */
    private View footerView;

    /**
     * Returns a new helper on each call, so footer views are not shared between calls.
     */
    public static FeedFooterHelper getInstance() {
        return new FeedFooterHelper();
    }

    /**
     * Returns early when the presenter or its view is null. isRefresh picks the case: with true it
     * adds a header only when the item count is 0, and with false it adds a footer only when the
     * count is nonzero.
     */
    private void updateFooter(FeedListPresenter adapterPresenter, boolean isRefresh, int bgColor) {
        if (adapterPresenter == null || adapterPresenter.getView() == null) {
            return;
        }
        if (footerView == null) {
            // Inflated with the application context and no parent.
            footerView = View.inflate(MyApplication.getAppContext(), R.layout.footer_uncover, null);
        }
        // The tint is reapplied on every call, so the latest color wins on the shared view.
        footerView.findViewById(R.id.view_footer).setBackgroundColor(bgColor);
        if (isRefresh) {
            if (adapterPresenter.getItemCount() == 0) {
                adapterPresenter.addHeader(footerView);
            }
        } else {
            if (adapterPresenter.getItemCount() != 0) {
                adapterPresenter.addFooter(footerView);
            }
        }
    }

    public void applyFooterToTabs(ChannelTabPresenterImpl presenter, @ColorRes int bgID) {
        // Entries that are not FeedsFragment are skipped. Setup is deferred until each fragment's
        // view is created, when its presenter is read.
        for (LazyView fragment : presenter.getFragments()) {
            if (fragment instanceof FeedsFragment) {
                ((FeedsFragment) fragment).addViewCreatedCallback((f, a, v, args) -> {
                    setFooterForAdapter(f.getPresenter(), bgID);
                });
            }
        }
    }

    public void setFooterForAdapter(FeedListPresenter presenter, @ColorRes int bgID) {
        // The color is resolved once at registration, not on each load event.
        int bgColor = ContextCompat.getColor(MyApplication.getAppContext(), bgID);
        presenter.addListener(new FeedListPresenter.FeedLoadListener() {
            @Override
            public void onLoadMoreStart(FeedListPresenter presenter) {
            }

            @Override
            public void onLoadMoreFinished(FeedListPresenter presenter, List<BaseFeedBean> newFeeds, FeedDataSource.UpdateMode updateMode, Throwable error) {
            }

            @Override
            public void onLoadMoreFinished(FeedListPresenter presenter, List<BaseFeedBean> newFeeds, Object payload, FeedDataSource.UpdateMode updateMode, Throwable error) {
                // Only the payload overload of onLoadMoreFinished reacts; the other overload is
                // left empty. Load more is the pull up, so NONE is the end of the list: the view
                // is a header on an empty list and a footer on a non-empty one.
                if (updateMode == FeedDataSource.UpdateMode.NONE) {
                    // Only updateMode is checked; the error and newFeeds arguments are ignored.
                    updateFooter(presenter, true, bgColor);
                    updateFooter(presenter, false, bgColor);
                }
            }

            @Override
            public void onRefreshStart(FeedListPresenter presenter) {
            }

            @Override
            public void onRefreshFinished(FeedListPresenter presenter, List<BaseFeedBean> newFeeds, FeedDataSource.UpdateMode updateMode, Throwable error) {
            }

            @Override
            public void onRefreshFinished(FeedListPresenter presenter, List<BaseFeedBean> newFeeds, Object payload, FeedDataSource.UpdateMode updateMode, Throwable error) {
            }
        });
    }
}
