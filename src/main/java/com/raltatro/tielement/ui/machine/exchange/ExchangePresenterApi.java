/*
 * Presenter contract for the exchange page, bound to a plain LazyView.
 */
package com.raltatro.tielement.ui.machine.exchange;

import app.base.lazy.LazyView;
import app.base.lazy.LazyPresenter;

public interface ExchangePresenterApi extends
        LazyPresenter<LazyView> {

}
