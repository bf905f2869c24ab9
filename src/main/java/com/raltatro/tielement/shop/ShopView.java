/*
 * Presenter contract for the shop screen; it adds nothing to LazyPresenter.
 */
package com.raltatro.tielement.shop;

import app.base.lazy.LazyPresenter;

public interface ShopView extends LazyPresenter<ShopBaseView> {
}
