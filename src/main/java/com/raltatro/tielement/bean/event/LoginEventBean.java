package com.raltatro.tielement.bean.event;

/**
 * Payload of the login event (code 1): true after login, false after logout.
 */
public class LoginEventBean {

    private boolean login;

    public LoginEventBean(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
