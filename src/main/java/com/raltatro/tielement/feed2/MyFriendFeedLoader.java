/*
 * Loads the friend list for one key. Instead of the generic id, it anchors each request on the
 * autoId of the boundary bean. It uses the default constructor, so a refresh replaces the held
 * items.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.bean.MyFriendDetailsBean;
import com.raltatro.tielement.bean.feed.MyFriendFeedBean;
import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

public class MyFriendFeedLoader extends BaseFeedLoader<MyFriendDetailsBean> {

    private String friendKey;

    public MyFriendFeedLoader(String friendKey) {
        this.friendKey = friendKey;
    }

    @Override
    public Observable<Response<MyFriendDetailsBean>> loadPage(LoadDirection direction, ApiService service, String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean) {
        // instanceof is false for null, so a first load, a replacing refresh or a bean of another
        // type all send "". A next-page load sends the last item's autoId.
        String autoId = (firstFeedBean instanceof MyFriendFeedBean) ? ((MyFriendFeedBean) firstFeedBean).getAutoId() : "";
        return service.getFriendList(isRefresh, autoId , friendKey);
    }
}
