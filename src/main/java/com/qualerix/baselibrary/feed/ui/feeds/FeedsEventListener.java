/*
 * Contract for receiving an event together with the feed list presenter.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import com.qualerix.commonlibrary.bean.Event;

public interface FeedsEventListener {

    void onEvent(FeedListPresenter presenter, Event event);
}
