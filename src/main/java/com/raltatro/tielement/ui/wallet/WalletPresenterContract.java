/*
 * Presenter contract for the wallet screen; it adds nothing beyond MvpPresenter.
 */
package com.raltatro.tielement.ui.wallet;

import app.base.MvpPresenter;

interface WalletPresenterContract extends MvpPresenter<WalletView> {
}
