/*
 * Drives account cancellation. sendVerificationCode checks the phone and starts a countdown on the
 * code button. confirmCancellation checks the phone and code, asks for confirmation in a dialog,
 * and then sends the request. On success the session is logged out and a notice is shown whose
 * sure listener hands control back to the view. The countdown timer and the service's requests are
 * the shared state that stopCountdown and destroy release.
 */
package com.raltatro.tielement.ui.setting.cancellation;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.AccountService;
import com.raltatro.tielement.h.account.UserSession;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.PhoneUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.util.VerifyCodeTimer;

public class AccountCancellationPresenter extends BasePresenter<AccountCancellationView> implements CancellationMarker {

	/**
	 * Assigned only in sendVerificationCode, so it stays null until a code has been requested.
	 */
	private CountDownTimer countDownTimer;
	private final AccountService accountService = new AccountRepository();

	private boolean validateInputs() {
		if (!validatePhone()) {
			return false;
		}
		// The phone is checked first, so a bad phone shows only the phone message and the code is
		// never examined.
		if (StringUtils.isEmpty(getView().getVerificationCode())) {
			ToastUtils.showToast(R.string.input_verification_code);
			return false;
		}
		return true;
	}

	private boolean validatePhone() {
		// Zero means no error; any other value is the message to toast. For example, an empty
		// phone gives input_phone_number, and a non-empty one that fails isPhoneNumber gives
		// phone_number_format_error.
		int recId = 0;
		if (StringUtils.isEmpty(getView().getPhoneNumber())) {
			recId = R.string.input_phone_number;
		} else if (!PhoneUtils.isPhoneNumber(getView().getPhoneNumber())) {
			recId = R.string.phone_number_format_error;
		}
		if (recId != 0) {
			ToastUtils.showToast(recId);
			return false;
		}
		return true;
	}

	public void confirmCancellation() {
		if (!validateInputs()) {
			return;
		}
		// The view's context must be a FragmentActivity for this cast to succeed.
		CancelSureDialog.Builder builder = new CancelSureDialog.Builder(((FragmentActivity) mView.getContext()));
		builder.setTitleRes(R.string.dialog_title_account_cancellation);
		builder.setMessageRes(R.string.dialog_content_account_cancellation);
		builder.setSureListener((fragment, view) -> {
			// Read again at confirm time without re-validation, so any edits made while the dialog
			// was open are what gets sent.
			String code = getView().getVerificationCode();
			String phone = getView().getPhoneNumber();
			accountService.cancelAccount(phone, code, (isSuccess, t, response, e) -> {
				// A failed request shows nothing and leaves the screen open.
				if (isSuccess) {
					//用户需要退出
					UserSession.getInstance().logout();
					CancelSureDialog.Builder successBuilder = new CancelSureDialog.Builder(((FragmentActivity) mView.getContext()));
					successBuilder.setTitleRes(R.string.dialog_title_account_cancellation_success);
					successBuilder.setMessageRes(R.string.dialog_content_account_cancellation_success);
					// The success notice hides its buttons and cannot be cancelled by an outside
					// touch or by back.
					successBuilder.setShowButtons(false);
					successBuilder.setCancelOnTouchOutside(false);
					successBuilder.setCancelable(false);
					successBuilder.setSureListener((fragment1, view1) -> {
						// dismissAllowingStateLoss closes the dialog even after state has been
						// saved, and then the view finishes.
						fragment1.dismissAllowingStateLoss();
						getView().onCancelSucceeded();
					});
					successBuilder.show();
				}
			});

		});
		builder.show();
	}

	public void sendVerificationCode() {
		if (!validatePhone()) {
			return;
		}
		// 60000 ms in 1000 ms steps gives about 60 ticks on the code button.
		VerifyCodeTimer timer = new VerifyCodeTimer(getView().getCodeButton(), 60000L, 1000L);
		timer.setHighlightNumber(true);
		// All texts are white, and the button keeps the same orange background during and after
		// the countdown.
		timer.setTickTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
		timer.setFinishTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
		timer.setHighlightColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
		timer.setFinishBackground(R.drawable.btn_orange);
		timer.setTickBackground(R.drawable.btn_orange);
		timer.setListener(new VerifyCodeTimer.TimerListener() {
			@Override public void onStarted(VerifyCodeTimer timer) {
				accountService.sendSmsCode(getView().getPhoneNumber(), "mineCancellation", (isSuccess, t, response, e) -> {
					if (isSuccess) {
						ToastUtils.showToast(R.string.sms_send_success);
					}
				});
			}

			@Override public void onFinished() {
			}
		});
		// Kept so stopCountdown can cancel it.
		countDownTimer = timer.start();
	}

	@Override
	public void destroy() {
		accountService.cancel();
	}

	public void stopCountdown() {
		// Null if no code was ever requested; the service requests are cancelled either way.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		accountService.cancel();
	}
}
