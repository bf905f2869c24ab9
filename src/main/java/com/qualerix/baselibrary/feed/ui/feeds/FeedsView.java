package com.qualerix.baselibrary.feed.ui.feeds;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.lazy.LazyView;
import app.feed.data.FeedDataSource;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;

import java.util.List;

/**
 * View contract of a feed list. Indices here exclude header and footer views unless stated.
 */
public interface FeedsView extends LazyView {

    /**
     * Get current activity(by fragment.getActivity())
     * @return the activity
     */
    FragmentActivity getActivity();

    /**
     * View 是否在滚动
     * @return true while scrolling
     */
    boolean isScrolling();

    /**
     * 返回Adapter长度
     * @return item count
     */
    int getItemCount();

    /**
     * 获取FooterViews的个数
     * @return footer count
     */
    int getFooterCount();

    /**
     * @return load state
     * @see {@link FeedDataSource} state
     */
    FeedDataSource getLoadState();

    /**
     * Refreshes the feeds.
     * @param showRefreshLoading true to run the refresh through the refresh layout
     */
    void refresh(boolean showRefreshLoading);

    /**
     * Refreshes through the refresh layout.
     */
    void autoRefresh();

    /**
     * 完成加载更多的操作
     */
    void finishLoadMore();

    /**
     * 完成刷新操作
     */
    void finishRefresh();

    /**
     * 是否还可以加载更多
     * @return true if more can be loaded
     */
    boolean isLoadMoreAllowed();

    /**
     * remove item by index. index exclude header-view and footer-view
     * @param index item index
     */
    void removeItem(int index);

    /**
     * get feed item position. index exclude header-view and footer-view
     * @param feedPresenter feed item
     */
    int getItemPosition(FeedPresenter feedPresenter);

    /**
     * Replace recycler view's items with others.
     * @param items new items
     */
    void replaceItems(List<FeedPresenter> items);

    /**
     * Append items at end.
     * @param items items to append
     */
    void appendItems(List<FeedPresenter> items);

    /**
     * Insert items at start.
     * @param items items to insert
     */
    void prependItems(List<FeedPresenter> items);

    /**
     * 显示空数据页面
     * @param updateMode update mode
     */
    void showEmptyState(FeedDataSource.UpdateMode updateMode);

    /**
     * 返回现在可见的Feeds
     * @return visible feeds
     */
    List<FeedPresenter> getVisibleFeeds();

    /**
     * 设置加载更多是否可用
     * @param loadMoreEnabled true to enable load more
     */
    void setLoadMoreEnabled(boolean loadMoreEnabled);

    /**
     * Return load-more param
     * @return true if load more is enabled
     */
    boolean isLoadMoreEnabled();

    void addHeaderView(View headerView);

    /**
     * 添加 Footer view
     */
    void addFooterView(View footerView);

    /**
     * 移除 Footer view
     */
    void removeFooterView(View footerView);

    /**
     * 显示Toast信息,resId代表资源id
     * @param resId string resource id
     */
    void showToast(int resId);

    /**
     * Scroll to header(position=0).
     * When smoothly is true and the first visible position is beyond 10, it jumps to position 10 first.
     * @param smoothly true to scroll smoothly
     */
    void scrollToTop(boolean smoothly);

    /**
     * 顶部消息栏
     *
     * @param msg string resource id
     * @param formatArgs format arguments
     */
    void showTopMessage(int msg, Object... formatArgs);
}
