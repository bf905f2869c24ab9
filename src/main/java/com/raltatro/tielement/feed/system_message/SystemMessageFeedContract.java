/*
 * Pairs a feed presenter with a row view that shows a title and a combined time-and-origin string,
 * and exposes the row's adapter position.
 */
package com.raltatro.tielement.feed.system_message;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface SystemMessageFeedContract {

    interface Presenter extends FeedPresenter {

    }

    interface View extends FeedView<Presenter> {
        void setTitle(String title);

        void setTimeAndOriginal(String timeAndOriginal);

        int getAdapterPosition();
    }
}
