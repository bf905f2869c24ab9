package com.raltatro.tielement.ui.home;

import app.base.lazy.LazyPresenter;

/**
 * Presenter contract for the home screen, bound to HomeView through LazyPresenter.
 */
public interface HomePresenter extends LazyPresenter<HomeView> {
}
