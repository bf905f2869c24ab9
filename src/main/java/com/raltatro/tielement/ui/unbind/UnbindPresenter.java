/*
 * Validates the phone number and SMS code read from UnbindView, then asks AccountService to send a
 * code or unbind the device. Sending starts a 60-second countdown on the view's code button. The
 * SMS request is made from the timer's onStarted callback, so the request and the countdown begin
 * together. cancelCountdown stops the timer and cancels pending requests; destroy only cancels
 * requests.
 */
package com.raltatro.tielement.ui.unbind;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import app.base.BasePresenter;

import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.AccountService;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.PhoneUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.util.VerifyCodeTimer;

public class UnbindPresenter extends BasePresenter<UnbindView> implements UnbindContract {

    private CountDownTimer countDownTimer;
    private final AccountService repository;

    public UnbindPresenter() {
        repository = new AccountRepository();
    }

    /**
     * 校验输入
     *
     * @return 输入合法返回true
     */
    private boolean validateInput() {
        // The phone number is checked first, so each failed attempt shows only one toast, with the
        // phone error taking priority.
        if (!validatePhoneNumber()) {
            return false;
        }
        if (StringUtils.isEmpty(getView().getVerificationCode())) {
            ToastUtils.showToast(R.string.input_verification_code);
            return false;
        }
        return true;
    }


    private boolean validatePhoneNumber() {
        if (StringUtils.isEmpty(getView().getPhoneNumber())) {
            ToastUtils.showToast(R.string.input_phone_number);
            return false;
        }

        // Reached only with a non-empty number; the format rule is left to
        // PhoneUtils.isPhoneNumber.
        if (!PhoneUtils.isPhoneNumber(getView().getPhoneNumber())) {
            ToastUtils.showToast(R.string.phone_number_format_error);
            return false;
        }

        return true;
    }


    /**
     * 发送验证码
     */
    public void sendVerificationCode() {
        if (!validatePhoneNumber()) {
            return;
        }
        // 60000 ms in 1000 ms ticks counts the button down over sixty steps. The tick and finish
        // states share white text and the orange background.
        VerifyCodeTimer timer = new VerifyCodeTimer(getView().getCodeButton(), 60000L, 1000L);
        timer.setHighlightNumber(true);
        timer.setTickTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        timer.setFinishTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        timer.setHighlightColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        timer.setFinishBackground(R.drawable.btn_orange);
        timer.setTickBackground(R.drawable.btn_orange);
        timer.setListener(new VerifyCodeTimer.TimerListener() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onStarted(VerifyCodeTimer verifyCodeTimer) {
                // Only success shows a toast; a failed send is silent here and the countdown keeps
                // running.
                repository.sendSmsCode(getView().getPhoneNumber(), "mineUnbindDevice",
                        (success, data, requestCode, throwable) -> {
                            if (success) {
                                ToastUtils.showToast(R.string.sms_send_success);
                            }
                        });
            }
        });
        // The started timer is kept so cancelCountdown can stop it; each send replaces the
        // reference.
        countDownTimer = timer.start();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        repository.cancel();
    }

    @Override
    public void destroy() {
        // Cancels pending account requests only; cancelCountdown stops the timer.
        repository.cancel();
    }

    public void unbindDevice() {
        if (!validateInput()) {
            return;
        }

        // Inputs are read again after validation and passed unchanged to the unbind request.
        String phoneNumber = getView().getPhoneNumber();
        String verificationCode = getView().getVerificationCode();

        repository.unbindDevice(phoneNumber, verificationCode,
                (success, data, requestCode, throwable) -> {
                    if (success) {
                        ToastUtils.showToast(R.string.unbind_device_succeed);
                        // Closes the screen only on success; on failure nothing happens here and
                        // the inputs stay as entered.
                        getView().finish();
                    }
                });
    }

}
