/*
 * Presenter contract for the giving page; it adds nothing to MvpPresenter typed to GivingView.
 */
package com.raltatro.tielement.ui.give;

import app.base.MvpPresenter;

interface GivingPageContract extends MvpPresenter<GivingView> {

}
