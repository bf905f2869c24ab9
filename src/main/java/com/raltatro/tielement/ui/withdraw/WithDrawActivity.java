/*
 * Lets the user pick a withdraw amount from a four-column grid and submit it. The presenter loads
 * the balance and items and calls back into showItems and showBalance. The adapter keeps track of
 * the selected tile. getSelectedItem turns that position into an item, and the presenter reads it
 * when the throttled button fires. Activity results and the loading overlay are passed to and from
 * the presenter.
 */
package com.raltatro.tielement.ui.withdraw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.WithdrawItemBean;
import com.raltatro.tielement.widget.GridSpacingDecoration;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/withdraw")
public class WithDrawActivity extends BaseMvpActivity<WithdrawPresenterContract> implements WithdrawView {
	/**
	 * These four fields are assigned by WithDrawActivity_ViewBinding.
	 */
	RecyclerView mRecyclerView;
	TextView mTvMoney;
	Button mBtnWithdraw;
	FrameLayout mLayoutLoading;
	
	/**
	 * Created in onCreate; it is empty until the presenter's first successful load.
	 */
	private WithdrawAdapter adapter;
	
	@Override
	protected void setupToolbar(ToolbarManager toolbarManager) {
		ToolbarManager.ToolbarBuilder builder = toolbarManager.getBuilder();
		builder.setTitleRes(R.string.toolbar_title_withdraw);
		builder.setShadowVisible(false);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_withdraw;
	}
	
	@Override
	public WithdrawPresenterContract createPresenter() {
		return new WithdrawPresenter();
	}
	
	@Override
	public void showLoading(boolean b) {
		mLayoutLoading.setVisibility(b ? View.VISIBLE :View.GONE);
	}
	
	@Override
	public void showItems(List<WithdrawItemBean> list) {
		// Replaces the whole list; the selected position is kept as it was.
		adapter.setNewData(list);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		presenter.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public WithdrawItemBean getSelectedItem() {
		// Returns null when the list is shorter than the selection, for example selection 0 before
		// any items arrive; the presenter's isAmountValid rejects null.
		int select = adapter.getSelectedPosition();
		List<WithdrawItemBean> list = adapter.getData();
		if (list.size() > select) {
			return list.get(select);
		}
		
		return null;
	}
	
	@SuppressLint("CheckResult")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Four tiles per row; the decoration uses the same column count with 10 dp gaps.
		GridLayoutManager manager = new GridLayoutManager(this, 4);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.addItemDecoration(new GridSpacingDecoration(4, DimenUtils.dpToPx(10.0F), false, true));
		adapter = new WithdrawAdapter(null);
		adapter.bindToRecyclerView(mRecyclerView);
		
		// Selecting a tile redraws the grid so that only that tile shows the selected background.
		adapter.setOnItemClickListener((adapter, view, position) -> {
			this.adapter.setSelectedPosition(position);
		});
		
		// Only one tap per 1500 ms reaches presenter.withdraw, which keeps a quick double tap from
		// submitting twice.
		RxView.clicks(mBtnWithdraw)
				.throttleFirst(1500L, TimeUnit.MILLISECONDS)
				.subscribe(o -> presenter.withdraw());
		
		presenter.onCreate();
	}
	
	@Override
	public void showBalance(String text) {
		mTvMoney.setText(text);
	}
}
