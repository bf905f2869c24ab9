/*
 * Process-wide singleton that signs the current user into the Tencent IM service and tracks
 * whether that sign-in succeeded. login first fetches a user signature through NoticeService, then
 * passes it to TUIKit.login with an IMLoginCallback, which sets the shared loggedIn flag. logout
 * clears the flag only after an earlier success.
 */
package com.raltatro.tielement.login;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.util.ActivityUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.raltatro.tielement.h.account.UserSession;

public class LoginManager {
    /**
     * The holder class delays creating the instance until the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

    private NoticeService noticeService;
    boolean loggedIn;

    private LoginManager() {
        noticeService = new NoticeService();
    }

    public static LoginManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void logout() {
        if (loggedIn) {
            TIMManager.getInstance().logout(null);
            loggedIn = false;
        }
    }

    /**
     * Results: if already logged in to IM, the listener gets (true, true). With no user session it
     * gets (false, false). If the signature fetch fails it gets (true, false).
     */
    public void login(FragmentActivity activity, LoginListener listener) {
        if (loggedIn) {
            if (listener != null && ActivityUtils.isAlive(activity)) {

                listener.onResult(true, true);
            }
        } else if (UserSession.getInstance().isLoggedIn()) {
            noticeService.fetchUserSig((success, data, response, tr) -> {
                if (success && data != null) {
                    TUIKit.login(UserSession.getInstance().getUserInfo().getId(), data,
                            new IMLoginCallback(LoginManager.this, listener, activity));
                } else {
                    if(listener != null && ActivityUtils.isAlive(activity)) {
                        listener.onResult(true, false);
                    }
                }
            });
        }else{
            if(listener != null && ActivityUtils.isAlive(activity)) {

                listener.onResult(false, false);
            }
        }
    }

    public interface LoginListener {
        void onResult(boolean hasLogin, boolean isSuccess);
    }


}
