package com.raltatro.tielement;

import com.qualerix.commonlibrary.bean.Response;
import com.raltatro.tielement.bean.LoginBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.ApiService;
import com.raltatro.tielement.server.BackendServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs a user of the server stand-in in the way the login screen does (SMS code, then login; a new number joins with an invitation code), for
 * screen tests that need a session.
 */
public final class TestLogin {

    private TestLogin() {
    }

    public static void login(String mobile) {
        BackendServer.start();
        ApiService api = ApiManager.getInstance().getApiService();
        api.requestCaptchaByMobile(mobile, "mineLogin").blockingFirst();
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("code", BackendServer.sentCode(mobile, "mineLogin"));
        Response<LoginBean> answer = api.login(body).blockingFirst();
        if (answer.getErrCode() == 9823) {
            // a number the server has not seen joins with the seeded user's invitation code (an
            // earlier test's session would otherwise replace the pending auth header)
            UserSession.getInstance().logout();
            answer = api.loginByInvitation(answer.getData().getAuth(), "TE100001").blockingFirst();
        }
        LoginBean login = answer.getData();
        UserSession.getInstance().setUserInfo(login.getUserInfoBean());
        UserSession.getInstance().onLogin(login.getAuth());
    }

    /**
     * Registers a number with an inviter's code as the login screen does (login answers 9823, then the
     * invitation login), logged out and without a login event; a known number is left as it is.
     * Returns the user; log in with {@link #login(String)}.
     */
    public static UserInfoBean register(String mobile, String invitationCode) {
        BackendServer.start();
        UserSession.getInstance().logout();
        ApiService api = ApiManager.getInstance().getApiService();
        api.requestCaptchaByMobile(mobile, "mineLogin").blockingFirst();
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("code", BackendServer.sentCode(mobile, "mineLogin"));
        Response<LoginBean> first = api.login(body).blockingFirst();
        return (first.getErrCode() == 9823 ? api.loginByInvitation(first.getData().getAuth(), invitationCode).blockingFirst() : first).getData().getUserInfoBean();
    }
}
