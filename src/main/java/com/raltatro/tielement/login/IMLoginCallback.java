/*
 * Receives the result of the IM login started by LoginManager, records it in the owner's loggedIn
 * flag, and forwards it to the listener. The listener is called only while it is non-null and the
 * activity is still alive.
 */
package com.raltatro.tielement.login;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.util.ActivityUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

class IMLoginCallback implements IUIKitCallBack {

    final FragmentActivity activity;
    final LoginManager.LoginListener listener;
    final LoginManager owner;

    IMLoginCallback(LoginManager owner, LoginManager.LoginListener listener, FragmentActivity activity) {
        this.owner = owner;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        owner.loggedIn = false;
        if (listener != null && ActivityUtils.isAlive(activity)) {

            // hasLogin is true because this callback is created only when a user session exists.
            listener.onResult(true, false);
        }
    }

    @Override
    public void onSuccess(Object data) {
        owner.loggedIn = true;
        if (listener != null && ActivityUtils.isAlive(activity)) {
            listener.onResult(true, true);
        }
    }
}
