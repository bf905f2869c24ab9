/*
 * Drives the safe-password screen. It reads the form through PasswordView, checks it, requests an
 * SMS code and submits the new password through an AccountRepository it creates and owns.
 * sendVerificationCode starts a 60-second countdown on the view's code button and sends the SMS
 * request once the timer reports it has started. submitPassword reaches the network only when
 * validateInput passes, encodes the password before sending it, and closes the screen on success.
 * destroy cancels the repository's pending work.
 */
package com.raltatro.tielement.ui.setting.pwd;

import androidx.core.content.ContextCompat;

import app.base.BasePresenter;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.PasswordBodyBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.AccountService;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.util.VerifyCodeTimer;

public class PasswordPresenter extends BasePresenter<PasswordView> implements PasswordHost {

    private AccountRepository passwordModel;

    public PasswordPresenter() {
        passwordModel = new AccountRepository();
    }

    /**
     * Checks run in a fixed order, and only the first failure is toasted: empty password, length
     * other than six, mismatch with the confirmation, then empty code. Example: "12345" with a
     * code filled in shows input_six_password, and the confirmation is never compared.
     */
    private boolean validateInput() {
        String password = getView().getPassword();
        int tip;
        if (StringUtils.isEmpty(password)) {
            tip = R.string.input_password;
        } else if (password.length() != 6) {
            tip = R.string.input_six_password;
        } else if (!password.equals(getView().getConfirmPassword())) {
            tip = R.string.two_passwords_are_inconsistent;
        } else if (StringUtils.isEmpty(getView().getVerificationCode())) {
            tip = R.string.input_verification_code;
        } else {
            return true;
        }
        ToastUtils.showToast(tip);
        return false;
    }

    public void sendVerificationCode() {
        // The countdown lasts 60,000 ms in total and ticks every 1,000 ms, shown on the view's
        // code button.
        VerifyCodeTimer timer = new VerifyCodeTimer(getView().getCodeView(), 60 * 1000, 1000);
        timer.setHighlightNumber(true);
        timer.setTickTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        timer.setFinishTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        timer.setHighlightColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        // The tick and finish states use the same white text and orange background, so only the
        // button text changes during the countdown.
        timer.setFinishBackground(R.drawable.btn_orange);
        timer.setTickBackground(R.drawable.btn_orange);
        timer.setListener(new VerifyCodeTimer.TimerListener() {
            @Override
            public void onStarted(VerifyCodeTimer timer) {
                // The SMS is requested from onStarted, so it goes out only once the timer has
                // begun. A failed request shows no toast, and the countdown keeps running.
                passwordModel.sendSmsCode("mineUpdateExchangePwd", (success, data, response, error) -> {
                    if (success) ToastUtils.showToast(R.string.sms_send_success);
                });
            }

            @Override
            public void onFinished() {
            }
        });
        timer.start();
    }

    public void submitPassword() {
        if (!validateInput()) {
            return;
        }
        // Only the encoded form of the password is sent, while the verification code is sent as
        // typed after trimming.
        String exchangePwd = AppInfoUtils.encode(getView().getPassword());
        // Uses the same "mineUpdateExchangePwd" value as the SMS request in sendVerificationCode.
        PasswordBodyBean body = new PasswordBodyBean(getView().getVerificationCode(), exchangePwd, "mineUpdateExchangePwd");
        passwordModel.updatePassword(body, new AccountService.AccountCallback() {
            @Override
            public UserInfoBean prepareUserInfo(UserInfoBean userInfo) {
                userInfo.setHasExchangePwd(true);
                return userInfo;
            }

            @Override
            public void onComplete(boolean success, String token) {
                // On failure the screen stays open and keeps its input.
                if (success) {
                    getView().finish();
                }
            }
        });
    }

    @Override public void destroy() {
        // Cancels the repository's pending requests when the presenter is destroyed.
        passwordModel.cancel();
    }
}
