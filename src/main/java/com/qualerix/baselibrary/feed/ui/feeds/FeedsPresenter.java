/*
 * Feeds presenter contract that exposes the FeedsView it is bound to.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import app.base.lazy.LazyPresenter;

public interface FeedsPresenter extends LazyPresenter<FeedsView> {

    FeedsView getView();
}
