/*
 * View contract for the shop screen; it adds nothing to LazyView.
 */
package com.raltatro.tielement.shop;

import app.base.lazy.LazyView;

public interface ShopBaseView extends LazyView {
}
