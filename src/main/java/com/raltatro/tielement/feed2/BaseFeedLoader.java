/*
 * Loads a paged feed over the network and merges each page into the item list inherited from
 * BaseFeedModel. loadFirstPage asks for page 0 and either replaces the held items or prepends to
 * them, depending on replaceOnRefresh. loadNextPage anchors on the last held item and appends.
 * Both pass the request through loadPage, which subclasses implement. Both then pull a bean list
 * out of the response, call the onItemsReceived and onItemsProcessed hooks around filterFeedBeans,
 * and report the outcome to the caller's listener as an UpdateMode.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.network.api.base.ApiException;
import app.feed.data.BaseFeedModel;

import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.ApiService;
import com.raltatro.tielement.network.ResultCallback;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import java.util.List;

public abstract class BaseFeedLoader<T> extends BaseFeedModel implements FeedSource<T> {

    /**
     * Counts next-page loads since the last first-page load. loadFirstPage resets it to 0 and
     * loadNextPage increments it before each request.
     */
    private int loadCount;
    /**
     * Page number handed to loadPage. It is 0 for a first-page load and equals loadCount for a
     * next-page load, so after a refresh the next three next-page loads send 1, 2 and 3.
     */
    private int page;
    /**
     * Optional observer that gets the raw response data of every non-null result, before any list
     * is extracted.
     */
    protected FeedDataListener<T> listener;
    private ApiService dataSource;
    /**
     * When true, a first-page result replaces the held items. When false, it is prepended, and the
     * request is anchored on the current first item.
     */
    protected boolean replaceOnRefresh;

    /**
     * Sent to loadPage as count.
     */
    protected int pageSize = 10;

    public BaseFeedLoader() {
        this.dataSource = ApiManager.getInstance().getApiService();
        replaceOnRefresh = true;
    }



    /**
     * The argument is unboxed into the boolean field, so passing null throws a
     * NullPointerException.
     */
    public BaseFeedLoader(Boolean replaceOnRefresh) {
        this.dataSource = ApiManager.getInstance().getApiService();
        this.replaceOnRefresh = replaceOnRefresh;
    }


    @Override
    public void loadNextPage(LoadListener loadListener) {
        String firstItemId = null;

        String firstItemWeight = null;

        BaseFeedBean firstFeedBean = null;

        // Stays null when nothing is held yet, so the first next-page request carries null anchors
        // and a null isRefresh. It becomes false only when continuing after an existing item.
        Boolean isRefresh = null;


        // Continue after the last item already loaded
        if (pagedItems != null && !pagedItems.isEmpty()) {
            BaseFeedBean lastFeedBean = pagedItems.get(pagedItems.size() - 1);
            firstFeedBean = lastFeedBean;
            firstItemId = lastFeedBean.getId();
            firstItemWeight = lastFeedBean.getSortValue();
            isRefresh = false;
        }

        // The counter is bumped before the request is sent, so a failed request still advances the
        // page number.
        loadCount++;
        page = loadCount;


        Observable<Response<T>> observable = loadPage(LoadDirection.PULL_UP, dataSource, firstItemId, page, firstItemWeight, isRefresh, pageSize, firstFeedBean)
                .compose(RxSchedulers::applySchedulers);


        ResultCallback<Response<T>> resultCallback = new ResultCallback<Response<T>>() {
            @Override
            protected void onDataReceived(Response<T> response) {
                T data = response.getData();


                // A null payload is reported as NONE without touching the items or calling any
                // hook.
                if (data == null) {
                    loadListener.onLoadResult(null, null, UpdateMode.NONE, null);
                    return;
                }

                if (listener != null) {
                    listener.onDataReceived(LoadDirection.PULL_UP, data);
                }

                List<? extends BaseFeedBean> resultItems = null;


                // The list is found in this order: the data itself if it is a List, the
                // IFeedBean's getList(), and otherwise the extractList hook.
                if (data instanceof List) {
                    resultItems = (List<? extends BaseFeedBean>) data;
                } else if (data instanceof IFeedBean) {
                    resultItems = ((IFeedBean) data).getList();
                } else {
                    resultItems = extractList(data);
                }


                // An empty or missing list ends the load as NONE, and onItemsReceived is not
                // called.
                if (resultItems != null && resultItems.size() != 0) {
                    onItemsReceived(LoadDirection.PULL_UP, data, resultItems);
                } else {
                    loadListener.onLoadResult(null, null, UpdateMode.NONE, null);
                    return;
                }


                List<BaseFeedBean> items = filterFeedBeans(resultItems);


                // This hook receives the unfiltered resultItems, not the filtered items that are
                // actually appended.
                onItemsProcessed(LoadDirection.PULL_UP, data, resultItems);


                appendItems(items);

                loadListener.onLoadResult(items, null, UpdateMode.APPEND, null);


            }

            @Override
            protected void onDataError(Response<T> response, ApiException reason) {
                loadListener.onLoadResult(null, null, UpdateMode.ERROR, reason);
            }
        };

        observable.subscribeWith(resultCallback);


        // The subscriber is handed to addDisposable only after it has been subscribed.
        addDisposable(resultCallback);
    }


    @Override
    public void loadFirstPage(MoreListener moreListener) {
        // A first-page load always requests page 0.
        page = 0;

        String firstItemId = null;

        String firstItemWeight = null;

        BaseFeedBean firstFeedBean = null;


        Boolean isRefresh = null;


        // When items are kept, ask only for what is newer than the first one
        if (!replaceOnRefresh && pagedItems != null && !pagedItems.isEmpty()) {
            // The anchor is set only when items are kept, so a replacing refresh always sends null
            // anchors and a null isRefresh.
            firstFeedBean = pagedItems.get(0);
            firstItemId = firstFeedBean.getId();
            firstItemWeight = firstFeedBean.getSortValue();
            isRefresh = true;
        }

        // The counter is reset before the response arrives, so a next-page load started afterwards
        // requests page 1.
        loadCount = 0;

        Observable<Response<T>> observable = loadPage(LoadDirection.PULL_DOWN, dataSource, firstItemId, page, firstItemWeight, isRefresh, pageSize, firstFeedBean)
                .compose(RxSchedulers::applySchedulers);


        ResultCallback<Response<T>> resultCallback = new ResultCallback<Response<T>>() {
            @Override
            protected void onDataReceived(Response<T> response) {
                T data = response.getData();


                if (data == null) {
                    // With replaceOnRefresh set, a null payload is reported as REPLACE with null
                    // items, but replaceItems is not called.
                    moreListener.onMoreResult(null, null, replaceOnRefresh ? UpdateMode.REPLACE : UpdateMode.NONE, null);
                    return;
                }

                if (listener != null) {
                    listener.onDataReceived(LoadDirection.PULL_DOWN, data);
                }

                List<? extends BaseFeedBean> resultItems = null;


                if (data instanceof List) {
                    resultItems = (List<? extends BaseFeedBean>) data;
                } else if (data instanceof IFeedBean) {
                    resultItems = ((IFeedBean) data).getList();
                } else {
                    resultItems = extractList(data);
                }


                // Unlike loadNextPage, an empty list is still applied here, so a replacing refresh can
                // empty the feed.
                if (resultItems == null) {
                    moreListener.onMoreResult(null, null, replaceOnRefresh ? UpdateMode.REPLACE : UpdateMode.NONE, null);
                    return;
                }


                onItemsReceived(LoadDirection.PULL_DOWN, data, resultItems);

                List<BaseFeedBean> items = filterFeedBeans(resultItems);

                onItemsProcessed(LoadDirection.PULL_DOWN, data, resultItems);

                // Prepend and replace both use the filtered items and report those same items to
                // the listener.
                if (!replaceOnRefresh) {
                    prependItems(items);
                    moreListener.onMoreResult(items, null, UpdateMode.PREPEND, null);
                } else {
                    replaceItems(items);
                    moreListener.onMoreResult(items, null, UpdateMode.REPLACE, null);
                }


            }

            @Override
            protected void onDataError(Response<T> response, ApiException reason) {
                moreListener.onMoreResult(null, null, UpdateMode.ERROR, reason);
            }


        };

        observable.subscribeWith(resultCallback);


        addDisposable(resultCallback);
    }


    /**
     * Hook for a T that is neither a List nor an IFeedBean. The default null makes such responses
     * count as having no items.
     */
    protected List<? extends BaseFeedBean> extractList(T data) {
        return null;
    }


    /**
     * Called before filterFeedBeans, with the unfiltered list. It is skipped when a next-page load
     * finds the list empty.
     */
    public void onItemsReceived(LoadDirection direction, T data, List<? extends BaseFeedBean> items) {

    }

    public void onItemsProcessed(LoadDirection direction, T data, List<? extends BaseFeedBean> items) {

    }

    public void setLoadListener(FeedDataListener<T> listener) {
        this.listener = listener;
    }
}
