/*
 * Logs a test number in through the real SMS flow: it asks for a code, reads back the code the
 * backend recorded and logs in with it. It then opens the sign screen and waits for its seven-day
 * grid. It taps sign and expects one more signed day and a success toast. After the click throttle
 * it taps again and expects the count to stay the same. Every asynchronous step is awaited through
 * await, which keeps draining the main looper so backend replies posted there get applied.
 */
package com.raltatro.tielement.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.SignConfigBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.server.BackendServer;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The daily sign-in against the backend stand-in: the 7-day grid, signing marks today, and
 * signing twice in a day is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * Polls up to 200 times with a 25 ms sleep, so it waits about five seconds before failing with
     * "timed out". Idling the main looper first in each round runs any callbacks the backend
     * replies posted, which the condition depends on. An exception thrown by the condition ends
     * the wait at once.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Counts the days whose isSigned is true; an empty list gives 0.
     */
    private static int signedDays(List<SignConfigBean.SignConfigItemBean> days) {
        int n = 0;
        for (SignConfigBean.SignConfigItemBean day : days) {
            n += day.isSigned() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void signingMarksTodayAndASecondSignIsRefused() throws Exception {
        AccountRepository account = new AccountRepository();
        String mobile = "13900000001";
        // A one-element array lets the lambda set a flag that a local variable could not hold. It
        // is set whatever ok says, so the await only waits for a reply, not for success.
        boolean[] sent = {false};
        account.sendSmsCode(mobile, "mineLogin", (ok, data, response, error) -> sent[0] = true);
        await(() -> sent[0]);
        // The code is looked up under the same purpose "mineLogin" that was sent. The login
        // callback is ignored, and the next await on isLoggedIn is the real check.
        account.loginByMobile(mobile, BackendServer.sentCode(mobile, "mineLogin"), (ok, data, response, error) -> { });
        await(() -> UserSession.getInstance().isLoggedIn());

        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        RecyclerView grid = sign.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 7);
        assertEquals(View.VISIBLE, sign.findViewById(R.id.layout_dialog).getVisibility());
        SignAdapter adapter = (SignAdapter) grid.getAdapter();
        // The baseline is read from the grid rather than assumed to be zero, so the test holds
        // whatever the backend already has for this account.
        int before = signedDays(adapter.getData());

        sign.findViewById(R.id.tv_sign).performClick();
        await(() -> signedDays(adapter.getData()) == before + 1);
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertTrue(toast.getText().toString(), toast.getText().toString().startsWith("签到成功"));

        // After the 1.5 s click throttle a second tap reaches the server, which refuses it.
        Thread.sleep(1600);
        sign.findViewById(R.id.tv_sign).performClick();
        // A refused sign gives nothing to poll for, so the looper is idled for a fixed 40 rounds
        // (about one second) before the count is checked.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(before + 1, signedDays(adapter.getData()));
    }
}
