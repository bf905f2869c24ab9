/*
 * Validates phone login input and calls AccountRepository both for the SMS code and for the login
 * itself. sendVerifyCode checks the phone number, starts a VerifyCodeTimer on the view's code
 * button and sends the code request from the timer's onStarted. login validates the phone and the
 * code, then closes the view on success; for two server error codes that come with an auth value,
 * it redirects to the invitation or wechat screen instead. destroy releases the repository and
 * cancels the most recently started timer.
 */
package com.raltatro.tielement.ui.login;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import app.base.BasePresenter;

import com.network.api.base.ApiException;

import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.PhoneUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.util.VerifyCodeTimer;

public class LoginPresenter extends BasePresenter<LoginView> implements LoginPresenterContract {
    private final AccountRepository loginRepository = new AccountRepository();
    /**
     * Holds only the timer from the most recent sendVerifyCode; it stays null until a phone number
     * first passes validation.
     */
    private CountDownTimer countDownTimer;

    private boolean validateVerifyCodeInput() {
        // The phone check runs first, so an empty code together with a bad number shows only the
        // phone error toast.
        if (!validatePhoneNumber()) return false;

        String verifyCode = getView().getVerifyCode();
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(R.string.input_phone_verify_code);
            return false;
        }
        return true;
    }

    private boolean validatePhoneNumber() {
        String phoneNumber = getView().getPhoneNumber();
        // There are two separate messages: empty input toasts input_phone_number, while a
        // non-empty value that PhoneUtils rejects toasts phone_number_format_error.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(R.string.input_phone_number);
            return false;
        } else if (!PhoneUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showToast(R.string.phone_number_format_error);
            return false;
        }

        return true;
    }

    public void sendVerifyCode() {
        if (!validatePhoneNumber()) return;

        VerifyCodeTimer countDown = new VerifyCodeTimer(getView().getCodeButton(), 60000L, 1000L);
        countDown.setHighlightNumber(true);
        countDown.setTickTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        countDown.setFinishTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        countDown.setHighlightColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
        countDown.setFinishBackground(R.drawable.btn_orange);
        countDown.setTickBackground(R.drawable.btn_orange);
        countDown.setListener(new VerifyCodeTimer.TimerListener() {
            @Override
            public void onStarted(VerifyCodeTimer countDown) {
                // The request is sent through sendSmsCode with the "mineLogin" type. A failed
                // send ends the countdown, so the button can be pressed again.
                loginRepository.sendSmsCode(getView().getPhoneNumber(), "mineLogin", (success, data, response, error) -> {
                    if (success) {
                        ToastUtils.showToast(R.string.sms_send_success);
                    } else {
                        countDown.onFinish();
                    }
                });
            }

            @Override
            public void onFinished() {
            }
        });
        // start returns the underlying CountDownTimer, which is kept so destroy can cancel it.
        countDownTimer = countDown.start();
    }

    public void login() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        ScreenUtils.hideKeyboard(getView().getActivity());
        if (!validateVerifyCodeInput()) return;

        String verifyCode = getView().getVerifyCode();
        loginRepository.loginByMobile(getView().getPhoneNumber(), verifyCode,
                (success, data, response, error) -> {
                    if (success) {
                        getView().closeActivity();
                    } else if (error != null && error instanceof ApiException) {
                        int code = error.getCode();
                        // Both redirects require a non-empty auth in data. For example, code 9823
                        // with an empty auth skips both branches and toasts the error message.
                        if (code == 9823 && data != null && !StringUtils.isEmpty(data.getAuth())) {//需要邀请码
                            AppRouter.openInvitation(data.getAuth());
                        } else if (code == 9825 && data != null && !StringUtils.isEmpty(data.getAuth())) {//需要绑定微信
                            AppRouter.openWechatLogin(data.getAuth());
                        } else {
                            ToastUtils.showToast(error.getMessage());
                        }

                    }
                });
    }

    @Override
    public void destroy() {
        loginRepository.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
