/*
 * Shop presenter whose refresh, active-state and destroy hooks are all empty.
 */
package com.raltatro.tielement.shop;

import app.base.BasePresenter;

public class ShopPresenter extends BasePresenter<ShopBaseView> implements ShopView {

    @Override
    public void refresh() {
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void destroy() {
    }
}
