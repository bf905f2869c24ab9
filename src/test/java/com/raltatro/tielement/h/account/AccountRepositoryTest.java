package com.raltatro.tielement.h.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.network.api.base.ApiException;
import app.router.RouterManager;

import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.bean.LoginBean;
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
 * Phone login through AccountRepository and the network layer against the backend stand-in: the SMS
 * code, the session it leaves (then used, signed, for the account info), the 9823 redirect of a new
 * number with its auth, and the 9994 answer to a dead session, which logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRepositoryTest {

    static void await(BooleanSupplier done) throws InterruptedException {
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
        UserSession.getInstance().logout();
    }

    private String sendCode(String mobile) throws InterruptedException {
        AtomicReference<Boolean> sent = new AtomicReference<>();
        repository.resetPassword(mobile, "mineLogin", (success, data, response, error) -> sent.set(success));
        await(() -> sent.get() != null);
        assertTrue(sent.get());
        return BackendServer.sentCode(mobile, "mineLogin");
    }

    private Object[] login(String mobile, String code) throws InterruptedException {
        AtomicReference<Object[]> result = new AtomicReference<>();
        repository.loginByMobile(mobile, code, (success, data, response, error) -> result.set(new Object[]{success, data, error}));
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void smsLoginOpensSessionThatLaterRequestsUse() throws Exception {
        Object[] result = login("13800000000", sendCode("13800000000"));

        assertTrue((Boolean) result[0]);
        UserSession session = UserSession.getInstance();
        assertTrue(session.isLoggedIn());
        assertEquals("13800000000", session.getUserInfo().getMobilePhone());
        assertFalse(session.getSecretKey().isEmpty());

        AtomicReference<UserInfoBean> info = new AtomicReference<>();
        AtomicReference<Throwable> infoError = new AtomicReference<>();
        repository.fetchUserInfo((userInfoBean, error) -> {
            infoError.set(error);
            info.set(userInfoBean);
        });
        await(() -> info.get() != null);
        assertEquals(null, infoError.get());
        assertEquals(session.getUserInfo().getId(), info.get().getId());
        assertNotNull(info.get().getInvitationCode());
    }

    @Test
    public void newNumberAndWrongCodeFailWithTheServersCode() throws Exception {
        Object[] result = login("13712345678", sendCode("13712345678"));

        assertFalse((Boolean) result[0]);
        assertEquals(9823, ((ApiException) result[2]).getCode());
        assertFalse(((LoginBean) result[1]).getAuth().isEmpty());
        assertFalse(UserSession.getInstance().isLoggedIn());

        sendCode("13800000000");
        result = login("13800000000", BackendServer.sentCode("13800000000", "mineLogin") + "1");
        assertFalse((Boolean) result[0]);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void deadSessionIsLoggedOutOn9994() throws Exception {
        UserSession.getInstance().onLogin("no-such-session");
        assertTrue(UserSession.getInstance().isLoggedIn());

        AtomicReference<Throwable> error = new AtomicReference<>();
        repository.fetchUserInfo((userInfoBean, e) -> error.set(e));
        await(() -> error.get() != null);

        assertEquals(9994, ((ApiException) error.get()).getCode());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
