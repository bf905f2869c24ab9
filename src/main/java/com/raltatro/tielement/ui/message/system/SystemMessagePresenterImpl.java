/*
 * Feed presenter for system messages; its only own work is to hand BaseFeedPresenter a
 * MessageFeedLoader as the data source to read the list from.
 */
package com.raltatro.tielement.ui.message.system;

import com.raltatro.tielement.feed2.MessageFeedLoader;

import app.feed.data.FeedDataSource;
import app.feed.type.BaseFeedPresenter;

public class SystemMessagePresenterImpl extends BaseFeedPresenter<SystemMessageView> implements SystemMessagePresenter {

    @Override
    protected FeedDataSource createDataSource() {
        return new MessageFeedLoader();
    }
}
