/*
 * Loads the power details feed, forwarding the anchor id, page size and refresh flag. A refresh
 * replaces the held items.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.bean.PowerDetailsBean;
import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

public class PowerDetailsFeedLoader extends BaseFeedLoader<PowerDetailsBean> {
    @Override
    public Observable<Response<PowerDetailsBean>> loadPage(LoadDirection direction, ApiService service, String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean) {
        return service.getPowerDetail(firstItemId, count, isRefresh);
    }
}
