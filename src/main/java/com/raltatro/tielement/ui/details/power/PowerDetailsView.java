/*
 * Lets PowerDetailsPresenter2 push the loaded total into the screen as text.
 */
package com.raltatro.tielement.ui.details.power;

import app.base.MvpView;

/**
 * 页面: 算力明细
 */
public interface PowerDetailsView extends MvpView {

    void setPowerTotal(String string);
}
