/*
 * Decides whether to show the red packet dialog, based on the session user's certification flag.
 */
package com.raltatro.tielement.redpacket;

import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.h.account.UserSession;

public class RedPacketHelper {
    /**
     * getUserInfo is dereferenced directly, so the session must already hold user info. Passing 1
     * makes the dialog report login.
     */
    public static void showCertificationIfNeeded(FragmentActivity activity) {
        if (!UserSession.getInstance().getUserInfo().isCerStatus()) {
            RedPacketDialog.showRedPacket(activity.getSupportFragmentManager(), 1);
        }
    }

    /**
     * Login is checked first, so user info is only read for a logged-in user. Passing 0 is
     * reported as init.
     */
    public static void showCertificationIfLoggedIn(FragmentActivity activity) {
        UserSession userSession = UserSession.getInstance();
        if (userSession.isLoggedIn() && !userSession.getUserInfo().isCerStatus()) {
            RedPacketDialog.showRedPacket(activity.getSupportFragmentManager(), 0);
        }
    }
}
