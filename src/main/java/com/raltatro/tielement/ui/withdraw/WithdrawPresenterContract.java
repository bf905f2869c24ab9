/*
 * Contract the withdraw activity calls: submit the selection, pass on activity results, and start
 * the first load.
 */
package com.raltatro.tielement.ui.withdraw;

import android.content.Intent;

import androidx.annotation.Nullable;

import app.base.MvpPresenter;

interface WithdrawPresenterContract extends MvpPresenter<WithdrawView> {
	void withdraw();

	void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
	
	void onCreate();
}
