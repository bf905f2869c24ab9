package com.raltatro.tielement.ui.machine;

import app.base.lazy.LazyPresenter;

/**
 * 矿机页面Presenter
 */
public interface MachinePresenterApi extends
        LazyPresenter<MachineView> {

}
