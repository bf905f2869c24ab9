package com.raltatro.tielement.ui.login;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.nextStarted;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.ui.invitation.InvitationActivity;
import com.raltatro.tielement.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WechatLoginActivityTest {

    @Test
    public void theWechatCallbackForAnUnknownNumberOpensTheInvitationScreen() {
        ScreenTests.startServer();
        // a number the server does not know hands out a pending auth (the first login step)
        AccountRepository repository = new AccountRepository();
        repository.resetPassword("13612345678", "mineLogin", (success, data, response, error) -> {
        });
        String code = waitFor(() -> BackendServer.sentCode("13612345678", "mineLogin"));
        LoginBean[] pending = new LoginBean[1];
        repository.loginByMobile("13612345678", code, (success, data, response, error) -> pending[0] = data);
        waitFor(() -> pending[0] != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WechatLoginActivity.class).putExtra("auth", pending[0].getAuth());
        WechatLoginActivity activity = start(WechatLoginActivity.class, intent);
        click(activity, R.id.btn_bind_wechat);
        // WeChat answers through its callback activity; the server answers 9823 for the unknown number
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wxcode2";
        start(WXEntryActivity.class).onResp(resp);

        Intent invitation = nextStarted();
        assertEquals(InvitationActivity.class.getName(), invitation.getComponent().getClassName());
        assertEquals(pending[0].getAuth(), invitation.getStringExtra("auth"));
    }
}
