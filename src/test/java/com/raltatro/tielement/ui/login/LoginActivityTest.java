/*
 * Drives the phone login screen against the backend server. Each test starts logged out.
 * requestCode() enters a number, taps for a code, and types the new code once the server has
 * recorded it. The tests then tap login and follow the outcome: a logged-in session for a known
 * number, the server's error toast for a wrong code, the invitation screen for a new number, and
 * the WeChat screen for an account without WeChat. In the WeChat case, WXEntryActivity is fed a
 * reply directly.
 */
package com.raltatro.tielement.ui.login;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.nextStarted;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.type;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.ui.invitation.InvitationActivity;
import com.raltatro.tielement.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        ScreenTests.startServer();
        // Clears any session left by an earlier test, so that isLoggedIn only turns true through
        // this test's own login.
        UserSession.getInstance().logout();
    }

    /**
     * Returns the screen with the number and the fresh code typed in, ready for the login tap.
     */
    private LoginActivity requestCode(String mobile) {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_phone_number, mobile);
        // May be null when no code was sent to this number yet.
        String before = BackendServer.sentCode(mobile, "mineLogin");
        click(activity, R.id.btn_get_code);
        // a wrong try leaves the earlier code at the stand-in: wait for the new one
        type(activity, R.id.et_verify_code, waitFor(() -> {
            String code = BackendServer.sentCode(mobile, "mineLogin");
            // Returning null keeps waitFor polling, so an old code from an earlier test is never
            // typed in.
            return code == null || code.equals(before) ? null : code;
        }));
        return activity;
    }

    @Test
    public void logsInWithTheSmsCodeTheServerSent() {
        LoginActivity activity = requestCode("13800000000");
        click(activity, R.id.btn_login);

        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals("13800000000", UserSession.getInstance().getUserInfo().getMobilePhone());
        // The screen closes itself after a successful login.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersError() {
        LoginActivity activity = requestCode("13800000000");
        String sent = BackendServer.sentCode("13800000000", "mineLogin");
        // Picks a code that surely differs from the sent one: "000000", or "111111" if the server
        // happened to send "000000".
        type(activity, R.id.et_verify_code, "000000".equals(sent) ? "111111" : "000000");
        click(activity, R.id.btn_login);

        waitFor(() -> "验证码错误".equals(ScreenTests.toast()));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newNumberGoesToTheInvitationScreenAndLogsInWithACode() {
        LoginActivity activity = requestCode("13912345678");
        click(activity, R.id.btn_login);

        // An unregistered number is not logged in. Instead, the invitation screen is started.
        Intent invitation = nextStarted();
        assertEquals(InvitationActivity.class.getName(), invitation.getComponent().getClassName());
        // Started with the captured intent, so its extras reach the invitation screen.
        InvitationActivity invite = start(InvitationActivity.class, invitation);
        type(invite, R.id.et_invitation_code, "TE100002");
        click(invite, R.id.btn_sure);

        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals("13912345678", UserSession.getInstance().getUserInfo().getMobilePhone());
        assertTrue(nextStarted().getComponent().getClassName().endsWith("MainActivity"));
    }

    @Test
    public void accountWithoutWechatGoesToTheWechatLoginScreenWhichBindsIt() {
        LoginActivity activity = requestCode("13800000001");
        click(activity, R.id.btn_login);

        Intent wechat = nextStarted();
        assertEquals(WechatLoginActivity.class.getName(), wechat.getComponent().getClassName());
        click(start(WechatLoginActivity.class, wechat), R.id.btn_bind_wechat);
        // WeChat answers through its callback activity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wxcode1";
        // Feeds the reply straight to the callback activity with error code 0 and a fixed code.
        // The assertion below expects the bound account to be that code with a "wx_" prefix.
        start(WXEntryActivity.class).onResp(resp);

        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals("wx_wxcode1", UserSession.getInstance().getUserInfo().getWxAccount());
        assertTrue(nextStarted().getComponent().getClassName().endsWith("MainActivity"));
    }
}
