/*
 * Shows the wallet's balance and a withdraw button above a container into which WalletPresenter
 * inserts a capital-flow feed fragment. The presenter fills in the balance through showBalance
 * when the feed loader reports data. Received events go to the base class first and then to the
 * presenter, which refreshes the feed on code 6.
 */
package com.raltatro.tielement.ui.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.report.ReportUtil;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.marker.TypeMarker;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 资金流水
 */
@TypeMarker
@Route(path = "/app/wallet")
public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletView {
	/**
	 * Assigned by WalletActivity_ViewBinding and set back to null when those bindings are
	 * released.
	 */
	TextView mTvMoney;
	FrameLayout mContainer;
	Button mBtnWithdraw;

	@Override
	protected void setupToolbar(ToolbarManager toolbarManager) {
		toolbarManager.getBuilder().setTitleRes(R.string.toolbar_title_capital_flow);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wallet;
	}

	@Override
	public WalletPresenter createPresenter() {
		return new WalletPresenter();
	}

	@Override
	public void handleReceiveEvent(Event event) {
		super.handleReceiveEvent(event);

		// Runs after the base handling. WithdrawPresenter posts code 6 after a withdrawal
		// succeeds, and that code makes the presenter refresh the feed.
		presenter.handleEvent(event);
	}

	@SuppressLint("CheckResult")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// throttleFirst lets the first tap through and drops the rest for 1500 ms. For example,
		// taps at 0, 800 and 1600 ms report and open the withdraw screen twice.
		RxView.clicks(mBtnWithdraw)
				.throttleFirst(1500L, TimeUnit.MILLISECONDS)
				.subscribe(o -> {
					ReportUtil.report(310017, "f", "mineWallet");
					presenter.openWithdraw();
				});

		// Adds the feed fragment to R.id.container and hooks up the balance listener, so it needs
		// the views that exist after super.onCreate.
		presenter.onCreate();
	}

	@Override
	public void showBalance(String text) {
		mTvMoney.setText(text);
	}
}
