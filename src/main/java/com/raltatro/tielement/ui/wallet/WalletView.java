/*
 * View side of the wallet screen: gives the presenter a fragment manager and receives balance
 * text.
 */
package com.raltatro.tielement.ui.wallet;

import androidx.fragment.app.FragmentManager;

import app.base.MvpView;

interface WalletView extends MvpView {
	FragmentManager getSupportFragmentManager();
	
	void showBalance(String text);
}
