/*
 * Drives a feed list screen: it turns data-source pages into per-item presenters, pushes them into
 * a FeedsView, tracks which items are active and reports load progress to registered listeners.
 * refreshData asks the data source for the first page and replaces or prepends rows, handling a
 * pinned top block carried in the result's extra map. loadMore asks for the next page and appends
 * it. isRefreshing and isLoadingMore each guard their own path against re-entry until the matching
 * callback clears them. setActive moves through INITIAL, ACTIVE and INACTIVE, starting the first
 * auto refresh and activating or deactivating the visible items.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import android.view.View;

import app.base.BasePresenter;
import app.feed.data.FeedDataSource;
import app.feed.data.FeedDataSource.MoreListener;
import app.feed.data.FeedDataSource.UpdateMode;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.factory.FeedPresenterFactory;
import com.qualerix.commonlibrary.bean.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedListPresenter extends BasePresenter<FeedsView> implements FeedsPresenter {


    /**
     * Callbacks for both load paths; each finished event is sent twice per load, first through the
     * overload without extra before the list changes, then through the one with extra after the
     * view has finished its refresh or load-more.
     */
    public interface FeedLoadListener {
        void onRefreshStart(FeedListPresenter fsOld);
        void onRefreshFinished(FeedListPresenter fsOld, List<BaseFeedBean> postedFeeds, Object extra, FeedDataSource.UpdateMode mode, Throwable t);
        void onRefreshFinished(FeedListPresenter fsOld, List<BaseFeedBean> postedFeeds, FeedDataSource.UpdateMode mode, Throwable t);
        void onLoadMoreStart(FeedListPresenter fsOld);
        void onLoadMoreFinished(FeedListPresenter fsOld, List<BaseFeedBean> postedFeeds, Object extra, FeedDataSource.UpdateMode mode, Throwable t);
        void onLoadMoreFinished(FeedListPresenter fsOld, List<BaseFeedBean> postedFeeds, FeedDataSource.UpdateMode mode, Throwable t);
    }
    //feed 管理器
    private FeedDataSource feedLoader;
    //场景信息
    private String fromTag;
    /**
     * Re-entry guards, set when a request starts and cleared only at the end of the matching
     * callback or by release.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    /**
     * Number of pinned rows currently at the head of the list, so a later refresh can remove
     * exactly that many rows from index 0 before prepending.
     */
    private int topFeedCount;
    private ActiveState state = ActiveState.INITIAL;

    /**
     * Stores the scene tag stamped onto every bean and takes the data source from the view;
     * getView reads mView from the base class, not from this argument.
     */
    public FeedListPresenter(FeedsView view, String tag) {
        this.fromTag = tag;
        feedLoader = view.getLoadState();
    }

    /**
     * Builds presenters in display order, pinned feeds first and then posted feeds, stamping each
     * bean with fromTag and marking only pinned ones as top. Either list may be null and is
     * skipped, so two nulls give an empty list. The beans are changed in place.
     */
    private List<FeedPresenter> buildFeedItems(List<BaseFeedBean> topFeeds, List<BaseFeedBean> postedFeeds) {
        List<FeedPresenter> result = new ArrayList<>();
        if (topFeeds != null) {
            for (BaseFeedBean feed : topFeeds) {
                feed.setTop(true);
                feed.setFrom(fromTag);
                result.add(FeedPresenterFactory.createPresenter(feed));
            }
        }
        if (postedFeeds != null) {
            for (BaseFeedBean feed : postedFeeds) {
                feed.setFrom(fromTag);
                result.add(FeedPresenterFactory.createPresenter(feed));
            }
        }
        return result;
    }

    public enum ActiveState {
        INITIAL,
        ACTIVE,
        INACTIVE,
    }
    /**
     * 监听回调
     */
    private List<FeedLoadListener> listeners = new ArrayList<>();

    private void notifyLoadMoreFinished(List<BaseFeedBean> postedFeeds, UpdateMode mode, Throwable t) {
        for (FeedLoadListener l : listeners) {
            l.onLoadMoreFinished(this, postedFeeds, mode, t);
        }
    }
    private void notifyLoadMoreFinished(List<BaseFeedBean> postedFeeds, Object extra, UpdateMode mode, Throwable t) {
        for (FeedLoadListener l : listeners) {
            l.onLoadMoreFinished(this, postedFeeds, extra, mode, t);
        }
    }

    private void notifyRefreshFinished(List<BaseFeedBean> postedFeeds, UpdateMode mode, Throwable t) {
        for (FeedLoadListener l : listeners) {
            l.onRefreshFinished(this, postedFeeds, mode, t);
        }
    }

    private void notifyRefreshFinished(List<BaseFeedBean> postedFeeds, Object extra, UpdateMode mode, Throwable t) {
        for (FeedLoadListener l : listeners) {
            l.onRefreshFinished(this, postedFeeds, extra, mode, t);
        }
    }

    /**
     * Touches only the presenters the view reports as visible, skipping null slots;
     * deactivateItems works the same way.
     */
    private void activateItems() {
        List<FeedPresenter> presenters = getView().getVisibleFeeds();
        for (FeedPresenter p : presenters) {
            if (p != null) {
                p.activate();
            }
        }
    }

    private void deactivateItems() {
        List<FeedPresenter> presenters = getView().getVisibleFeeds();
        for (FeedPresenter p : presenters) {
            if (p != null) {
                p.deactivate();
            }
        }
    }
    private void notifyLoadMoreStart() {
        for (FeedLoadListener l : listeners) {
            l.onLoadMoreStart(this);
        }
    }

    private void notifyRefreshStart() {
        for (FeedLoadListener l : listeners) {
            l.onRefreshStart(this);
        }
    }
    /**
     * Adding the same listener twice makes it receive every event twice.
     */
    public void addListener(FeedLoadListener l) {
        listeners.add(l);
    }

    /**
     * Goes through the view's own refresh rather than calling refreshData directly.
     */
    public void autoRefresh() {
        showLoading(true);
    }

    /**
     * The paging path: takes results through the data source's LoadListener and appends them at
     * the end.
     */
    public void loadMore(final boolean notifyError) {
        // Runs only when no page load is in flight, the view allows paging and a data source
        // exists; otherwise the call is dropped without notifying listeners.
        if ((isLoadingMore != true) && getView().isLoadMoreEnabled() && (feedLoader != null)) {
            isLoadingMore = true;
            notifyLoadMoreStart();
            feedLoader.loadNextPage(new FeedDataSource.LoadListener() {
                @Override
                public void onLoadResult(List<BaseFeedBean> postedFeeds, Object extra, UpdateMode mode, Throwable t) {
                    notifyLoadMoreFinished(postedFeeds, mode, t);
                    // Only APPEND adds rows; every other mode leaves the list as it is.
                    if (UpdateMode.APPEND == mode) {
                        getView().appendItems(buildFeedItems(null, postedFeeds));
                    }
                    // With notifyError, a throwable wins over the mode: the error toast shows if t
                    // is set, otherwise NONE or ERROR gives the empty-page toast, but only when
                    // some feeds are already loaded.
                    if (notifyError) {
                        if (t != null) {
                            if (errorTipId != 0) {
                                getView().showToast(errorTipId);
                            }
                        } else if ((UpdateMode.NONE == mode || UpdateMode.ERROR == mode)) {
                            if (getFeeds().size() != 0) {
                                if (emptyLoadMoreTipId != 0)
                                    getView().showToast(emptyLoadMoreTipId);
                            }
                        }
                    }
                    getView().finishLoadMore();
                    // NONE means nothing more to load, so pulling for more is switched off until
                    // refreshData turns it on again.
                    if (UpdateMode.NONE == mode) {
                        getView().setLoadMoreEnabled(false);
                    }
                    notifyLoadMoreFinished(postedFeeds, extra, mode, t);

                    // An empty or null loaded list after paging shows the empty state as NONE,
                    // whatever mode came back.
                    if (getFeeds() != null && getFeeds().size() > 0) {

                    } else {
                        getView().showEmptyState(UpdateMode.NONE);
                    }
                    // Cleared last, so a loadMore started from a listener inside this callback is
                    // still rejected.
                    isLoadingMore = false;
                }
            });
        }
    }

    public void activateItem(FeedPresenter presenter) {
        int position = getView().getItemPosition(presenter);
        // Prefetch trigger: it fires only when the attached item is exactly third from the end and
        // at index 6 or more. With 10 items that is position 7; a 7-item list would need position
        // 4 and never triggers. Errors are not toasted for this automatic load.
        if ((getView().getItemCount() - 3) == position && position >= 6) {//距离末尾3条时自动加载更多，至少6条时才生效
            loadMore(false);
        }
        // Attaches with the view's current scrolling flag, then tells the scroll listener the
        // visible set changed.
        presenter.onAttach(getView().isScrolling());
        if (scrollListener != null) scrollListener.onListChanged(this);
    }

    /**
     * The pull-down path: uses the data source's MoreListener; results replace or prepend at the
     * top.
     */
    public void refreshData(final boolean notifyError) {
        // Only another refresh blocks this one; a refresh may start while a page load is in
        // flight. Paging is switched back on before the request when the view allows it.
        if ((isRefreshing != true) && (feedLoader != null)) {
            isRefreshing = true;
            notifyRefreshStart();
            if (getView().isLoadMoreAllowed()) {
                getView().setLoadMoreEnabled(true);
            }
            feedLoader.loadFirstPage(new MoreListener() {
                @Override
                public void onMoreResult(List<BaseFeedBean> postedFeeds, Object object, UpdateMode mode, Throwable t) {
                    notifyRefreshFinished(postedFeeds, mode, t);
                    if (((UpdateMode.REPLACE == mode) || (UpdateMode.PREPEND == mode)) && (postedFeeds != null) && (postedFeeds.size() > 0)) {
                        if (replaceTipId != 0)
                            getView().showTopMessage(replaceTipId, postedFeeds.size());
                    }
                    // The empty-refresh tip needs a successful request that returned nothing while
                    // older feeds are still held.
                    if ((t == null) && ((postedFeeds == null) || postedFeeds.isEmpty()) && !getFeeds().isEmpty()) {
                        if (emptyRefreshTipId != 0)
                            getView().showTopMessage(emptyRefreshTipId);
                    }
                    Map map;
                    List<BaseFeedBean> topFeeds = null;
                    boolean topUpdate = false;
                    // A non-empty Map extra carries the pinned block: _top_update says whether it
                    // changed and _top_feeds holds the new pinned list.
                    if ((object != null) && (object instanceof Map) && (((Map) object).size() > 0)) {
                        map = (Map) object;
                        topUpdate = (boolean) map.get("_top_update");
                        topFeeds = (List<BaseFeedBean>) map.get("_top_feeds");
                    }
                    List<FeedPresenter> appendItems = buildFeedItems(topFeeds, postedFeeds);
                    if (UpdateMode.REPLACE == mode) {
                        getView().replaceItems(appendItems);
                    } else if ((UpdateMode.PREPEND == mode) || ((UpdateMode.NONE == mode) || (UpdateMode.ERROR == mode)) && topUpdate) {
                        for (int i = topFeedCount - 1; i >= 0; i--) {
                            getView().removeItem(i);
                        }
                        topFeedCount = 0;
                        getView().prependItems(appendItems);
                    }
                    // After a pinned update the count becomes the new pinned size, and the pinned
                    // list is passed to feedLoader.setItems.
                    if (topUpdate) {
                        topFeedCount = topFeeds != null ? topFeeds.size() : 0;
                        feedLoader.setItems(topFeeds);
                    }
                    getView().scrollToTop(false);
                    if (notifyError && t != null) {
                        if (errorTipId != 0)
                            getView().showToast(errorTipId);
                    }
                    getView().finishRefresh();
                    notifyRefreshFinished(postedFeeds, object, mode, t);
                    // The empty state depends only on this page: a null or empty page passes the
                    // actual mode to showEmptyState even if older rows remain.
                    if (postedFeeds != null && postedFeeds.size() > 0) {

                    } else {
                        getView().showEmptyState(mode);
                    }
                    isRefreshing = false;
                }
            });
        }
    }

    /**
     * Reads the data source's list on each call; null only when there is no data source.
     */
    public List<BaseFeedBean> getFeeds() {
        return feedLoader == null ? null : feedLoader.getItems();
    }

    /**
     * destroy runs before detachView, and the scroll listener is told even when presenter is null.
     */
    public void deactivateItem(FeedPresenter presenter) {
        if (presenter != null) {
            presenter.destroy();
            presenter.detachView();
        }
        if (scrollListener != null) scrollListener.onListChanged(this);
    }

    /**
     * 自动刷新
     */
    public void showLoading(boolean immediate) {
        getView().scrollToTop(false);
        getView().refresh(immediate);
    }

    /**
     * Resets the data source, destroys the visible item presenters and clears both guards so loads
     * can start again; listeners and the active state are kept.
     */
    public void release() {
        destroy();
        destroyItems();
        isRefreshing = false;
        isLoadingMore = false;
    }

    private FeedsEventListener eventHandler;

    @Override
    public void destroy() {
        if (feedLoader != null) {
            feedLoader.reset();
        }
    }
    public void addHeader(View header) {
        getView().addHeaderView(header);
    }

    public void addFooter(View footer) {
        getView().addFooterView(footer);
    }

    private void destroyItems() {
        List<FeedPresenter> presenters = getView().getVisibleFeeds();
        for (FeedPresenter p : presenters) {
            if (p != null) {
                p.destroy();
            }
        }
    }

    @Override
    public FeedsView getView() {
        return mView;
    }

    /**
     * Each tip is shown only when its id is non-zero; 0 suppresses it.
     */
    private int errorTipId = 0;
    private int emptyRefreshTipId = 0;
    private int emptyLoadMoreTipId = 0;
    private int replaceTipId = 0;


    @Override
    public void refresh() {
        autoRefresh();
    }


    /**
     * EventBus BACKGROUND mode delivers this off the main thread, so the handler must not touch
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceiveEvent(Event event) {
        if (eventHandler != null) {
            eventHandler.onEvent(this, event);
        }
    }

    public interface ScrollListener {
        void onListChanged(FeedListPresenter fs);
    }
    private FeedListPresenter.ScrollListener scrollListener;
    /**
     * Returns early when the view is gone and skips null slots in the visible list.
     */
    public void onScrollEnd() {
        if (getView() == null) return;
        List<FeedPresenter> visibles = getView().getVisibleFeeds();
        if (visibles != null) {
            for (FeedPresenter presenter : visibles) {
                if (presenter != null) {
                    presenter.onScrollEnd();
                }
            }
        }
        if (scrollListener != null) scrollListener.onListChanged(this);
    }

    public void onScrollStart() {
        for (FeedPresenter presenter : getView().getVisibleFeeds()) {
            presenter.onScrollStart();
        }
    }

    @Override
    public void setActive(boolean active) {
        switch (state) {
            case INITIAL:
                if (active) {
                    getView().autoRefresh();
                    state = ActiveState.ACTIVE;
                }
                break;
            case ACTIVE:
                if (!active) {
                    deactivateItems();
                    state = ActiveState.INACTIVE;
                }
                break;
            case INACTIVE:
                if (active) {
                    if ((feedLoader == null || feedLoader.getItems().isEmpty())) {
                        getView().autoRefresh();
                    }
                    activateItems();
                    state = ActiveState.ACTIVE;
                }
                break;
        }
    }

    /**
     * Returns the view's item count, and 0 once the view is gone.
     */
    public int getItemCount() {
        return getView() == null ? 0 : getView().getItemCount();
    }
}
