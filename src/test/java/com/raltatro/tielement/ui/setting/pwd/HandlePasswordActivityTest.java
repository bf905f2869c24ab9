/*
 * Tests the exchange password screen for a logged-in number, started fresh before each test. The
 * success path requests an SMS code, reads it back under "mineUpdateExchangePwd" and enters
 * matching passwords. It expects the screen to finish with the user marked as having an exchange
 * password. The mismatch path expects a toast and the screen to stay open.
 */
package com.raltatro.tielement.ui.setting.pwd;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.type;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HandlePasswordActivityTest {

    /**
     * Replaced before each test by setUp, so the tests share no screen state.
     */
    private HandlePasswordActivity activity;

    @Before
    public void setUp() {
        ScreenTests.startServer();
        TestLogin.login("13900000003");
        activity = start(HandlePasswordActivity.class);
    }

    @Test
    public void setsTheExchangePasswordWithTheSmsCode() {
        click(activity, R.id.btn_get_code);
        type(activity, R.id.et_verification_code, waitFor(() -> BackendServer.sentCode("13900000003", "mineUpdateExchangePwd")));
        type(activity, R.id.et_password, "246810");
        type(activity, R.id.et_confirm_password, "246810");
        click(activity, R.id.btn_sure);

        waitFor(activity::isFinishing);
        // The session's user info must carry the new password flag once the screen closes.
        assertTrue(UserSession.getInstance().getUserInfo().isHasExchangePwd());
    }

    @Test
    public void passwordsThatDoNotMatchAreNotSent() {
        // No code is requested here; "123456" is typed directly because the mismatch must be
        // caught before anything is sent.
        type(activity, R.id.et_verification_code, "123456");
        type(activity, R.id.et_password, "246810");
        type(activity, R.id.et_confirm_password, "246811");
        click(activity, R.id.btn_sure);

        // The toast is compared with the app's two_passwords_are_inconsistent string, and the
        // screen must stay open.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.two_passwords_are_inconsistent), ScreenTests.toast());
        assertFalse(activity.isFinishing());
    }
}
