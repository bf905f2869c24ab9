/*
 * Presenter for ChatActivity that supplies no feed data source and does nothing on destroy; the
 * activity drives chat loading itself.
 */
package com.raltatro.tielement.ui.message.chat;

import app.feed.type.BaseFeedPresenter;
import app.feed.data.FeedDataSource;

public class ChatPresenter extends BaseFeedPresenter<ChatView> implements ChatPresenterApi{
    @Override
    protected FeedDataSource createDataSource() {
        return null;
    }

    @Override
    public void destroy() {

    }


}
