/*
 * Holds the user's auth token, secret key and profile in one process-wide instance and mirrors
 * each to CacheManager under auth, secretKey and userInfo. The constructor restores all three from
 * the cache, and each setter updates the field first and then stores or removes the cached entry,
 * so memory and cache change together. Login state depends only on the auth token.
 */
package com.raltatro.tielement.h.account;

import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.bean.event.LoginEventBean;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.lordara.push.PushHelper;

/**
 * @Description: 维护用户会话
 */
public class UserSession {
    private String authToken;
    private String secretKey;
    private UserInfoBean userInfo;



    /**
     * The holder class loads on the first getInstance call, so the instance and its cache reads
     * are created lazily and once, under the JVM's class-initialisation locking.
     */
    private static class SingletonHolder {
        private static final UserSession INSTANCE = new UserSession();
    }

    private UserSession() {
        authToken = readAuth();
        secretKey = readSecretKey();
        userInfo = readUserInfo();
        // A missing cached profile is replaced by an empty bean.
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
    }

    public static UserSession getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private String readSecretKey() {
        return (String) CacheManager.getInstance().getByType("secretKey", 2);
    }

    public void setUserInfo(UserInfoBean userInfoBean) {
        this.userInfo = userInfoBean;
        if (userInfoBean == null) {
            CacheManager.getInstance().removeByType("userInfo", 2);
        } else {
            CacheManager.getInstance().putByType("userInfo", userInfoBean, 2);
        }
    }

    /**
     * An empty token is ignored: nothing is stored and no login event is posted.
     */
    public void onLogin(String auth) {
        if (!StringUtils.isEmpty(auth)) {
            setAuth(auth);
            EventBusHelper.post(new Event(1, new LoginEventBean(true)));
        }
    }

    /**
     * When not logged in, opens the login screen through AppRouter and returns false so callers
     * can stop their action.
     */
    public boolean ensureLoggedIn() {
        if (isLoggedIn()) {
            return true;
        } else {
            AppRouter.openLogin();
            return false;
        }
    }

    /**
     * The profile becomes a new empty bean, which is cached rather than removed.
     */
    public void logout() {
        if(userInfo!=null) {
            PushHelper.unbindAlias(userInfo.getId());
        }
        authToken = null;
        setAuth(null);
        secretKey = null;
        setSecretKey(null);
        this.userInfo = new UserInfoBean();
        setUserInfo(this.userInfo);
    }

    public void setAuth(String auth) {
        authToken = auth;
        if (StringUtils.isEmpty(authToken)) {
            CacheManager.getInstance().removeByType("auth", 2);
        } else {
            CacheManager.getInstance().putByType("auth", auth, 2);
        }
    }

    public String getAuth() {
        // Falls back to the cache when the field is empty and keeps what it finds there.
        if (StringUtils.isEmpty(authToken)) {
            authToken = (String) CacheManager.getInstance().getByType("auth", 2);
        }
        return authToken;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        if (StringUtils.isEmpty(secretKey)) {
            CacheManager.getInstance().removeByType("secretKey", 2);
        } else {
            CacheManager.getInstance().putByType("secretKey", secretKey, 2);
        }
    }

    public String getSecretKey() {
        return secretKey;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public boolean isLoggedIn() {
        return !StringUtils.isEmpty(getAuth());
    }

    public String readAuth() {
        return (String) CacheManager.getInstance().getByType("auth", 2);
    }


    public UserInfoBean readUserInfo() {
        return (UserInfoBean) CacheManager.getInstance().getByType("userInfo", 2);
    }


}
