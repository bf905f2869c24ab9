/*
 * Loads the detail page feed through getCandyDetailPage, forwarding the anchor id, page size and
 * refresh flag. A refresh replaces the held items.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.bean.TiDetailsBean;
import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

public class TiDetailsFeedLoader extends BaseFeedLoader<TiDetailsBean> {
    @Override
    public Observable<Response<TiDetailsBean>> loadPage(LoadDirection direction, ApiService service, String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean) {
        return service.getCandyDetailPage(firstItemId, count, isRefresh);
    }
}
