/*
 * Loads the dividend record feed. T is a List, so each response goes through the list branch of
 * BaseFeedLoader, and a refresh replaces the held items.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.bean.DividendRecordBean;
import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

import java.util.List;

public class DividendRecordFeedLoader extends BaseFeedLoader<List<DividendRecordBean>> {

    public DividendRecordFeedLoader() {
        super(true);
    }
    @Override
    public Observable<Response<List<DividendRecordBean>>> loadPage(LoadDirection direction, ApiService service, String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean) {
        // Only the anchor id, count and isRefresh are forwarded. The page number and sort value
        // are ignored.
        return service.getBonusRecord(firstItemId, count, isRefresh);
    }
}
