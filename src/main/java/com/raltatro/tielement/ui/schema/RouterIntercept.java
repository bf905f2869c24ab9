/*
 * ARouter interceptor that lets a navigation continue only when three checks pass in order. First,
 * the target path is not on the login-required list or the user is logged in; second, the postcard
 * URI does not ask for login through isLogin or the user is logged in. Third, the login page is
 * not being reopened while the flag is set. A failed login check opens the login page before
 * interrupting, and that login navigation comes back through this same interceptor.
 */
package com.raltatro.tielement.ui.schema;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.util.FlagHolder;

@Interceptor(priority = 7)
public class RouterIntercept implements IInterceptor {

    /**
     * Compared by exact string equality with the postcard path; the first matching entry decides
     * the result.
     */
    private String[] loginRequiredPaths = {
            "/app/sign",
            "/app/powerRecords",
            "/app/machines",
            "/app/tiRecords",
            "/app/friends",
            "/app/setting",
            "/app/rewardVideo",
            "/app/activityImage",
            "/app/giving",
            "/app/game",
            "",
            "/app/wallet",
            "/app/withdraw",
            "/app/dividendMachine",
    };

    private boolean checkPathLogin(Postcard postcard) {
        String postcardPath = postcard.getPath();
        for (String path : this.loginRequiredPaths) {
            if (path.equals(postcardPath)) {
                boolean loginResult = UserSession.getInstance().isLoggedIn();
                if (!loginResult) {
                    AppRouter.openLogin();
                }

                return loginResult;
            }
        }

        return true;
    }

    private boolean checkUriLogin(Postcard uri) {
        Uri uri1 = uri.getUri();
        if (uri1 == null) {
            return true;
        }

        // A missing isLogin counts as false; Uri.getBooleanQueryParameter also treats "false" or
        // "0" as false and any other value as true.
        boolean isLogin = uri1.getBooleanQueryParameter("isLogin", false);
        if (isLogin) {
            boolean loginResult = UserSession.getInstance().isLoggedIn();
            if (!loginResult) {
                AppRouter.openLogin();
            }

            return loginResult;
        }

        return true;
    }

    // the login page only passes while the flag is not yet set
    private boolean checkLoginRedirect(Postcard postcard) {
        if (!"/app/login".equals(postcard.getPath())) {
            return true;
        }

        // Example: the first /app/login navigation finds the flag off, turns it on and passes; a
        // later one, such as a redirect from checkPathLogin while the flag is still on, is
        // interrupted.
        if (!FlagHolder.getInstance().isEnabled()) {
            FlagHolder.getInstance().setEnabled(true);
            return true;
        }

        return false;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        // Because && short-circuits, checkLoginRedirect, which changes the flag, runs only after
        // both login checks have passed.
        if (this.checkPathLogin(postcard) &&
                this.checkUriLogin(postcard) &&
                this.checkLoginRedirect(postcard)) {
            interceptorCallback.onContinue(postcard);
        } else {
            // Interrupting without an exception stops the navigation; any redirect to the login
            // page has already been started by the failed check.
            interceptorCallback.onInterrupt(null);
        }
    }
}
