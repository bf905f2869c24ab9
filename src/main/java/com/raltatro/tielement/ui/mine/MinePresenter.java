/*
 * Presenter contract for the profile screen; it declares nothing beyond LazyPresenter of MineView.
 */
package com.raltatro.tielement.ui.mine;

import app.base.lazy.LazyPresenter;

public interface MinePresenter extends LazyPresenter<MineView> {

}
