/*
 * Drives the home tab of MainActivity for a user logged in through the SMS flow. The backend
 * starts once for the class, and before each test login() sends a code, reads it back from
 * BackendServer and logs in with it. The activity is then built and the HomeFragment is taken by
 * its "tab_0" tag. await() polls the main looper until a condition holds and is also used by the
 * package-visible login(). One test pages the goods list from 10 to 20 items, and the other holds
 * the charge button and expects a dialog.
 */
package com.raltatro.tielement.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.main.MainActivity;
import com.raltatro.tielement.widget.SureDialogFragment;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab of a logged-in user, against the backend stand-in: today's data, goods with
 * load-more, and charging the power.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before all tests of the class, so every test shares one backend and the data
        // earlier tests left there.
        BackendServer.start();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void await(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of looper idling and a 25 ms sleep, about 5 seconds in all. An
        // exception thrown by the condition propagates instead of being retried.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Logs the seeded user in through the SMS code, as the login screen does. */
    static void login() throws Exception {
        AccountRepository account = new AccountRepository();
        String mobile = "13800000000";
        // One-element array so the lambda callback can set a flag that await() then reads.
        boolean[] sent = {false};
        account.sendSmsCode(mobile, "mineLogin", (ok, data, response, error) -> sent[0] = true);
        await(() -> sent[0]);
        // The code is read only after the send callback fired, so the server has recorded it. The
        // login callback is ignored, and success is judged by the session state on the next line.
        account.loginByMobile(mobile, BackendServer.sentCode(mobile, "mineLogin"), (ok, data, response, error) -> { });
        await(() -> UserSession.getInstance().isLoggedIn());
    }

    private MainActivity main;
    private HomeFragment home;

    @Before
    public void openHome() throws Exception {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null means no fragment was added under that tag, which assertNotNull reports right away.
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_0");
        assertNotNull(home);
    }

    private String text(int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodaysDataAndPagesTheGoods() throws Exception {
        RecyclerView goods = home.getView().findViewById(R.id.recycler_view_goods);
        // Waits for both a first page of 10 goods and the speed text, so the assertions below do
        // not read empty views.
        await(() -> goods.getAdapter().getItemCount() == 10 && !text(R.id.home_ti_speed).isEmpty());
        assertTrue(text(R.id.home_ti_speed), text(R.id.home_ti_speed).endsWith("/时"));
        assertTrue(text(R.id.base_speed_num), text(R.id.base_speed_num).startsWith("基础速度 "));
        assertTrue(text(R.id.friend_add_speed_num).startsWith("好友加速 "));

        // Called on the presenter directly instead of scrolling the list. The count then has to
        // reach 20, so the next 10 are appended to the first 10.
        home.getPresenter().loadMoreGoods();
        await(() -> goods.getAdapter().getItemCount() == 20);
    }

    @Test
    public void longPressAndReleaseChargesThePower() throws Exception {
        View charge = home.getView().findViewById(R.id.home_charge);
        View powerHead = home.getView().findViewById(R.id.home_power_wall_head);
        // the seeded user's charges have come from the server
        TextView charges = powerHead.findViewById(R.id.head_content);
        // The pattern accepts only a positive whole number without a leading zero, such as "3" or
        // "12", but not "0" or "". So charging starts only after the server's count is shown.
        await(() -> charges.getText().toString().matches("[1-9][0-9]*"));
        charge.performLongClick();
        // The power runs into the remaining time until none is left or the time is full.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP event with equal down and event times at (0, 0) ends the press that
        // performLongClick began.
        charge.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        SureDialogFragment[] dialog = {null};
        await(() -> {
            // Scans every fragment each round and keeps the last SureDialogFragment found.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof SureDialogFragment) {
                    dialog[0] = (SureDialogFragment) f;
                }
            }
            return dialog[0] != null;
        });
        TextView title = dialog[0].getView().findViewById(R.id.tv_title);
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("充电成功"));
    }
}
