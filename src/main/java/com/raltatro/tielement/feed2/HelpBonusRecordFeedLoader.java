/*
 * Loads the help bonus record feed, forwarding the anchor id, page size and refresh flag. It uses
 * the default constructor, so a refresh replaces the held items.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.bean.HelpBonusRecordBean;
import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

public class HelpBonusRecordFeedLoader extends BaseFeedLoader<HelpBonusRecordBean> {
    @Override
    public Observable<Response<HelpBonusRecordBean>> loadPage(LoadDirection direction, ApiService service, String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean) {
        // The page number, sort value and anchor bean are not used.
        return service.getHelpBonusRecord(firstItemId, count, isRefresh);
    }
}
