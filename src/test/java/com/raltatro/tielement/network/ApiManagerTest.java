package com.raltatro.tielement.network;

import static org.junit.Assert.assertEquals;

import com.qualerix.commonlibrary.bean.Response;
import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.server.BackendServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own client (ApiManager, its interceptors, ApiService) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void newNumberJoinsWithInvitationCodeThenReadsItsAccount() {
        UserSession.getInstance().logout();
        ApiService api = ApiManager.getInstance().getApiService();
        // a number the backend has not seen in this run
        String mobile = String.format("137%08d", System.nanoTime() % 100_000_000L);
        assertEquals(0, api.requestCaptchaByMobile(mobile, "mineLogin").blockingFirst().getErrCode());
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("code", BackendServer.sentCode(mobile, "mineLogin"));
        Response<LoginBean> first = api.login(body).blockingFirst();
        // a new number must first give an invitation code
        assertEquals(9823, first.getErrCode());

        Response<LoginBean> joined = api.loginByInvitation(first.getData().getAuth(), "TE100001").blockingFirst();
        assertEquals(0, joined.getErrCode());
        UserSession.getInstance().setSecretKey(joined.getData().getUserInfoBean().getSecretKey());
        UserSession.getInstance().onLogin(joined.getData().getAuth());

        // signed and authorized by the interceptors
        Response<UserInfoBean> info = api.getAccountInfo().blockingFirst();
        assertEquals(0, info.getErrCode());
        assertEquals(mobile, info.getData().getMobilePhone());
    }
}
