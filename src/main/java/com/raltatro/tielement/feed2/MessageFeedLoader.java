/*
 * Loads the message list of type "notice". T is a List, so responses take the list branch, and a
 * refresh replaces the held items.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.bean.MessageItemBean;
import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

import java.util.List;

public class MessageFeedLoader extends BaseFeedLoader<List<MessageItemBean>> {
    @Override
    public Observable<Response<List<MessageItemBean>>> loadPage(LoadDirection direction, ApiService service, String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean) {
        // Only the anchor id is forwarded. The page size and refresh flag are not sent.
        return service.getMessageList("notice", firstItemId);
    }
}
