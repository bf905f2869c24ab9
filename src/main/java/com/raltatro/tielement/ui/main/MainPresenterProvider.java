/*
 * Presenter contract typed to MainView; it adds no methods of its own.
 */
package com.raltatro.tielement.ui.main;

import app.base.MvpPresenter;

public interface MainPresenterProvider extends MvpPresenter<MainView> {

}
