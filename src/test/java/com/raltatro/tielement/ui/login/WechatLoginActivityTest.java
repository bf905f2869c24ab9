/*
 * Follows one number from phone login through WeChat to the invitation screen. The test logs in by
 * SMS and expects WechatLoginActivity to be started. It taps bind, feeds WXEntryActivity a WeChat
 * reply, and expects InvitationActivity next, carrying the same "auth" extra. Entering an
 * invitation code there must log in the phone number with the WeChat account from the reply still
 * bound.
 */
package com.raltatro.tielement.ui.login;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.nextStarted;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.type;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.ui.invitation.InvitationActivity;
import com.raltatro.tielement.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WechatLoginActivityTest {

    @Test
    public void aNumberThatBindsWechatFirstGoesThroughWechatToTheInvitationScreenAndJoins() {
        ScreenTests.startServer();
        // Ensures the login below starts from no session.
        UserSession.getInstance().logout();
        // the phone login of a number that binds WeChat first answers 9825: the WeChat login
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_number, "13800000003");
        click(login, R.id.btn_get_code);
        // Waits for any code the server recorded for this number and purpose, then types it.
        type(login, R.id.et_verify_code, waitFor(() -> BackendServer.sentCode("13800000003", "mineLogin")));
        click(login, R.id.btn_login);
        Intent wechat = nextStarted();
        assertEquals(WechatLoginActivity.class.getName(), wechat.getComponent().getClassName());

        click(start(WechatLoginActivity.class, wechat), R.id.btn_bind_wechat);
        // WeChat answers through its callback activity; the server answers 9823 for the unregistered number
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wxcode2";
        start(WXEntryActivity.class).onResp(resp);

        Intent invitation = nextStarted();
        assertEquals(InvitationActivity.class.getName(), invitation.getComponent().getClassName());
        // The auth value handed to the WeChat screen must travel on unchanged, since the join
        // below binds WeChat through it.
        assertEquals(wechat.getStringExtra("auth"), invitation.getStringExtra("auth"));
        // joining there keeps the WeChat bound on that auth
        InvitationActivity invite = start(InvitationActivity.class, invitation);
        type(invite, R.id.et_invitation_code, "TE100001");
        click(invite, R.id.btn_sure);

        waitFor(() -> UserSession.getInstance().isLoggedIn());
        assertEquals("13800000003", UserSession.getInstance().getUserInfo().getMobilePhone());
        // Both the phone number and the WeChat account end up on the same session user.
        assertEquals("wx_wxcode2", UserSession.getInstance().getUserInfo().getWxAccount());
    }
}
