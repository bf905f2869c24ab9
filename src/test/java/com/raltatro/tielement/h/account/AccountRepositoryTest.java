/*
 * Drives AccountRepository.fetchUserInfo twice against BackendServer: first with a real session of
 * a logged-in test number, then with a session token the server does not know. await pumps the
 * main looper until a callback has filled an AtomicReference. setUp gives every test a logged-out
 * UserSession, with the context and router set to the Robolectric application.
 */
package com.raltatro.tielement.h.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.network.api.base.ApiException;
import app.router.RouterManager;

import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.server.BackendServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account refresh through AccountRepository against the backend stand-in (the login itself is
 * the login screen's test): a live session takes the server's account, and the 9994 answer to a
 * dead session logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRepositoryTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds; the final assertTrue checks once more, so
        // a completion in the last round still passes.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private final AccountRepository repository = new AccountRepository();

    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        RouterManager.init(RuntimeEnvironment.getApplication());
        BackendServer.start();
        // Each test starts logged out, whatever session an earlier test left.
        UserSession.getInstance().logout();
    }

    @Test
    public void fetchUserInfoRefreshesTheSessionAndLogsOutOn9994() throws Exception {
        TestLogin.login("13800000000");
        // Swapping in an empty bean means the phone number checked below can only have come from
        // the refresh.
        UserSession.getInstance().setUserInfo(new UserInfoBean());
        AtomicReference<UserInfoBean> info = new AtomicReference<>();
        repository.fetchUserInfo((userInfoBean, e) -> info.set(userInfoBean));
        await(() -> info.get() != null);
        assertEquals("13800000000", info.get().getMobilePhone());
        assertEquals("13800000000", UserSession.getInstance().getUserInfo().getMobilePhone());

        // An unknown token still counts as logged in locally, as the next assert shows, so only
        // the server's answer can end the session.
        UserSession.getInstance().onLogin("no-such-session");
        assertTrue(UserSession.getInstance().isLoggedIn());

        AtomicReference<Throwable> error = new AtomicReference<>();
        // This callback records only the error and ignores the user argument.
        repository.fetchUserInfo((userInfoBean, e) -> error.set(e));
        await(() -> error.get() != null);

        assertEquals(9994, ((ApiException) error.get()).getCode());
        // The 9994 answer both reaches the callback as the error and logs the session out.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
