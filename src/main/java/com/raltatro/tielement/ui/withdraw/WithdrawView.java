/*
 * What the withdraw presenter needs from its screen: the current selection, a loading overlay, the
 * item list and the balance text.
 */
package com.raltatro.tielement.ui.withdraw;

import app.base.MvpView;

import com.raltatro.tielement.bean.WithdrawItemBean;

import java.util.List;

interface WithdrawView extends MvpView {
	WithdrawItemBean getSelectedItem();
	
	void showLoading(boolean b);
	
	void showItems(List<WithdrawItemBean> list);

	void showBalance(String text);
}
