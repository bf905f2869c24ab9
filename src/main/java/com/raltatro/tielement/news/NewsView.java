/*
 * Presenter contract for the news screen; it adds nothing to LazyPresenter.
 */
package com.raltatro.tielement.news;

import app.base.lazy.LazyPresenter;

public interface NewsView extends LazyPresenter<NewsBaseView> {
}
