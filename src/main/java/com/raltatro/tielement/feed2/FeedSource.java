/*
 * Declares the contract feed loaders implement. loadPage builds the request for one page,
 * FeedDataListener receives raw payloads, and LoadDirection tells a refresh (PULL_DOWN, used by
 * loadFirstPage) from a continuation (PULL_UP, used by loadNextPage).
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

public interface FeedSource<T> {

    interface FeedDataListener<T> {
        void onDataReceived(LoadDirection direction, T data);
    }

    enum LoadDirection {
        PULL_DOWN,
        PULL_UP
    }


    Observable<Response<T>> loadPage(LoadDirection direction, ApiService service,
                            String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean);

}
