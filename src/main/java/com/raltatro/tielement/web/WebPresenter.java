package com.raltatro.tielement.web;

import app.base.lazy.LazyPresenter;

/**
 * mvp Presenter
 */
public interface WebPresenter extends LazyPresenter<WebPageView> {
}
