/*
 * Registers a fresh number, then walks the account cancellation screen. It types the phone,
 * requests a code, types the code read from the backend and confirms in the "CancelSure" dialog,
 * then confirms again once the session has ended. The activity must finish with RESULT_OK and the
 * user must stay logged out.
 */
package com.raltatro.tielement.ui.setting.cancellation;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.dialog;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.type;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.model.user.UserPresenter;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountCancellationActivityTest {

    /** Registers a new number the way the app does: login answers 9823, then the invitation login. */
    private static void register(String mobile) {
        // Each step waits on the one before: the code must exist before the mobile login, and the
        // pending LoginBean must arrive before its auth is used.
        AccountRepository repository = new AccountRepository();
        repository.sendSmsCode(mobile, "mineLogin", (success, data, response, error) -> {
        });
        // waitFor returns the code once the backend has it, so the code is read back rather than
        // typed by hand.
        String code = waitFor(() -> BackendServer.sentCode(mobile, "mineLogin"));
        LoginBean[] pending = new LoginBean[1];
        repository.loginByMobile(mobile, code, (success, data, response, error) -> pending[0] = data);
        waitFor(() -> pending[0] != null);
        // The pending login's auth plus the invitation code "TE100002" complete the login; the
        // session is awaited rather than this callback.
        new UserPresenter().login(pending[0].getAuth(), "TE100002", (success, data, response, error) -> {
        });
        waitFor(() -> UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void cancelsTheAccountAfterConfirming() {
        ScreenTests.startServer();
        register("13712340001");
        AccountCancellationActivity activity = start(AccountCancellationActivity.class);
        type(activity, R.id.et_phone_number, "13712340001");
        click(activity, R.id.btn_get_code);
        // The cancellation code is read under the "mineCancellation" purpose, separate from the
        // registration code.
        type(activity, R.id.et_verification_code, waitFor(() -> BackendServer.sentCode("13712340001", "mineCancellation")));
        click(activity, R.id.btn_sure);
        // The first tap on tv_sure in the "CancelSure" dialog confirms the cancellation request.
        dialog(activity, "CancelSure").getDialog().findViewById(R.id.tv_sure).performClick();

        waitFor(() -> !UserSession.getInstance().isLoggedIn());
        // Once the session has ended, the dialog is looked up again by tag and tv_sure is tapped a
        // second time; the test expects the screen to finish only after this tap.
        dialog(activity, "CancelSure").getDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(activity::isFinishing);
        // shadowOf reads back the result code the activity set through setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the account is gone: the number is new again
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
