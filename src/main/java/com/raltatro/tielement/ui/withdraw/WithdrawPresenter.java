/*
 * Drives the withdraw screen. loadData caches the balance and items and pushes them to the view;
 * it runs on create, after a successful submit, and after a successful result from the next
 * screen. withdraw checks the selected item against the cached balance. Novice items then go
 * through an anti-cheat dialog and a reward ad before the named withdraw screen opens. Other items
 * are submitted directly, and the outcome is shown in a dialog. Each success posts Event(6) so the
 * wallet feed refreshes.
 */
package com.raltatro.tielement.ui.withdraw;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.WithdrawBodyBean;
import com.raltatro.tielement.bean.WithdrawItemBean;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.ui.reward.RewardVideoAdListener;
import com.raltatro.tielement.ui.reward.RewardVideoLauncher;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.widget.SureDialogFragment;
import com.raltatro.tielement.withdraw.WithdrawRepository;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.NumberFormats;
import com.qualerix.commonlibrary.util.ToastUtils;

import java.util.List;

public class WithdrawPresenter extends BasePresenter<WithdrawView> implements WithdrawPresenterContract {
	private final WithdrawRepository model = new WithdrawRepository();
	private List<WithdrawItemBean> items;
	/**
	 * Stays 0 until the first successful load, so every positive amount fails the balance check
	 * before that.
	 */
	private double balance;
	
	@Override
	public void withdraw() {
		WithdrawItemBean selectedItem = mView.getSelectedItem();
		if (!isAmountValid(selectedItem)) {
			return;
		}

		// A novice item is not submitted from here. The request code 2 result from the next screen
		// triggers the reload for it.
		boolean isNovice = selectedItem.isNovice();
		if (isNovice) {
			// 新手提现，需要先观看广告
			showAntiCheatDialog(selectedItem.getId());
			ReportUtil.report(310018, "t", "new");
		} else {
			String id = selectedItem.getId();
			WithdrawBodyBean bodyBean = new WithdrawBodyBean(id);
			model.submitWithdraw(bodyBean, (success, result, response, error) -> {
				// amt 金额， r 结果（s 成功， e 失败）
				ReportUtil.report(310018, "t", "common", "amt", selectedItem.getAmount(), "r", success ? "s" : "e");
				if (success) {
					SureDialogFragment.SureDialogBuilder builder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView);
					builder.setIcon(R.mipmap.ic_dialog_succeed_hook);
					builder.setTitle(R.string.withdraw_success);
					builder.setContent(response.getErrMsg());
					builder.setCancelable(false);
					builder.setCancelableOnTouchOutside(false);
					builder.show();
					// Reloads so the balance and items reflect the withdrawal, and the wallet feed
					// is told to refresh.
					loadData();
					EventBusHelper.post(new Event(6));
				} else {
					// Error 9005 gets its own buttonless dialog and returns before the general
					// failure dialog.
					if (error.getCode() == 9005) {
						CancelSureDialog.Builder builder1 = new CancelSureDialog.Builder((FragmentActivity) mView);
						builder1.setTitleRes(R.string.title_can_not_withdraw);
						builder1.setMessageRes(R.string.content_can_not_withdraw);
						builder1.setShowButtons(false);
						builder1.show();
						return;
					}

					SureDialogFragment.SureDialogBuilder builder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView);
					builder.setIcon(R.mipmap.ic_dialog_tip);
					builder.setTitle(R.string.withdraw_failure);
					builder.setContent(error.getMessage());
					builder.setCancelable(false);
					builder.setCancelableOnTouchOutside(false);
					builder.show();
				}
			});
		}
	}
	
	@Override
	public void destroy() {
		// Cancels the repository's pending requests, so their callbacks should not reach a
		// destroyed view.
		model.cancel();
	}

	private boolean isAmountValid(WithdrawItemBean selected) {
		if (selected == null) {
			return false;
		}

		// Example: with a balance of 0.5, an item of 1.0 shows the not-enough toast and nothing is
		// submitted.
		if (selected.getAmount() > balance) {
			ToastUtils.showToast(R.string.money_not_enough);
			return false;
		}

		return true;
	}

	private void loadData() {
		model.loadWithdrawInfo((success, data, response, error) -> {
			// A failed or empty response leaves the cached balance, the items and the screen
			// unchanged.
			if (success && data != null) {
				balance = data.getBalance();
				items = data.getList();
				mView.showItems(items);
				mView.showBalance(NumberFormats.toTwoDecimals(data.getBalance()));
			}
		});
	}

	/**
	 * 弹出防作弊对话框
	 *
	 * @param withdrawId 提现id
	 */
	private void showAntiCheatDialog(String withdrawId) {
		SureDialogFragment.SureDialogBuilder builder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView);
		builder.setIcon(R.mipmap.ic_dialog_tip);
		builder.setTitle(R.string.title_prevent_cheat);
		builder.setContent(R.string.content_prenvent_cheat);
		builder.setCancelable(false);
		builder.setCancelableOnTouchOutside(false);
		// Confirming dismisses the dialog, starts the ad and shows the loading overlay. The
		// overlay is hidden again by the ad callbacks.
		builder.setConfirmListener((dialogFragment, v) -> {
			dialogFragment.dismissAllowingStateLoss();
			showRewardAd(withdrawId);
			mView.showLoading(true);
			ReportUtil.report(310019, "t", "checkMachine");
		});
		
		builder.show();
	}

	/**
	 * 显示激励广告
	 *
	 * @param withdrawId 提现ID
	 */
	private void showRewardAd(String withdrawId) {
		// The loading overlay is hidden when the ad shows, closes or fails. Closing and failing
		// both open the named withdraw screen, so an ad error does not block the withdrawal.
		RewardVideoLauncher.showRewardVideo((Activity) mView, new RewardVideoAdListener() {
			@Override
			public void onAdClose(String adId) {
				super.onAdClose(adId);
				mView.showLoading(false);
				AppRouter.openWithdrawWithName((Activity) mView, withdrawId);
			}

			@Override
			public void onAdShow(String adId) {
				super.onAdShow(adId);
				mView.showLoading(false);
			}

			@Override public void onError(String adId, int code, final String msg) {
				super.onError(adId, code, msg);
				mView.showLoading(false);
				AppRouter.openWithdrawWithName((Activity) mView, withdrawId);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Only request code 2 with RESULT_OK reloads the data and tells the wallet to refresh; a
		// cancelled result changes nothing.
		if (requestCode == 2
				&& resultCode == Activity.RESULT_OK) {

			loadData();
			EventBusHelper.post(new Event(6));
		}
	}

	@Override
	public void onCreate() {
		loadData();
	}
}
