/*
 * Gives TiElementDetailsPresenter the two text setters plus getSupportFragmentManager, which it
 * needs to add the feed fragment.
 */
package com.raltatro.tielement.ui.details.tielement;

import androidx.fragment.app.FragmentManager;

import app.base.MvpView;

/**
 * 页面： 钛元明细
 */
public interface TiElementDetailsView extends MvpView {
    void setTiTotal(String total);

    void setTiAdress(String address);

    FragmentManager getSupportFragmentManager();
}
