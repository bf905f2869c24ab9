/*
 * Opens the main screen, selects the fifth bottom tab and checks the fragment tagged "tab_4" in
 * two states. The logged-in test signs in through AccountRepository with the SMS code read back
 * from BackendServer. It then waits for the account fields to fill and checks the invite code row
 * and the clipboard after tapping it. The await helper drives the main looper while polling, so
 * callbacks posted by the backend calls get to run.
 */
package com.raltatro.tielement.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.commonlibrary.ViewIds;
import com.qualerix.commonlibrary.widget.SettingView;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.main.MainActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mine tab: logged out it shows the login prompt; logged in it shows the account from the
 * backend stand-in and copies the invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the backend once for the whole class, before either test runs.
        BackendServer.start();
    }

    /**
     * Polls up to 200 times, idling the main looper before each check and sleeping 25 ms after
     * each miss, about five seconds of sleep in all. It throws AssertionError("timed out") if the
     * condition never holds, and exceptions from the condition propagate.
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

    private MineFragment openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.bottom_tabs);
        // Index 4 is the fifth tab; the idle lets the fragment transaction run so that
        // findFragmentByTag can see "tab_4".
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("tab_4");
        assertNotNull(mine);
        return mine;
    }

    private static String text(MineFragment mine, int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInShowsTheAccountAndCopiesTheInviteCode() throws Exception {
        AccountRepository account = new AccountRepository();
        String mobile = "13800000000";
        boolean[] sent = {false};
        // The code is later read back from BackendServer by the same mobile and "mineLogin" pair.
        account.sendSmsCode(mobile, "mineLogin", (ok, data, response, error) -> sent[0] = true);
        await(() -> sent[0]);
        account.loginByMobile(mobile, BackendServer.sentCode(mobile, "mineLogin"), (ok, data, response, error) -> { });
        // The login callback is ignored; the test waits on the session instead.
        await(() -> UserSession.getInstance().isLoggedIn());

        MineFragment mine = openMine();
        // mine_tao_total turning non-empty is taken as the sign that the account data has been
        // bound to the views.
        await(() -> !text(mine, R.id.mine_tao_total).isEmpty());
        assertEquals(UserSession.getInstance().getUserInfo().getNickName(), text(mine, R.id.mine_nick_name));
        // The money total must show exactly two decimals, for example "12.50"; "12.5" would fail.
        assertTrue(text(mine, R.id.mine_money_total).matches("\\d+\\.\\d\\d"));
        assertTrue(text(mine, R.id.mine_date), text(mine, R.id.mine_date).startsWith("已挖矿"));

        String code = UserSession.getInstance().getUserInfo().getInvitationCode();
        SettingView invite = mine.getView().findViewById(R.id.mine_invite_code);
        TextView shownCode = invite.findViewById(ViewIds.tv_righttext);
        assertEquals(code, shownCode.getText().toString());
        assertEquals(View.VISIBLE, shownCode.getVisibility());
        // A positive width shows the code row was laid out, not only given its text.
        assertTrue(shownCode.getWidth() > 0);
        invite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the row must put exactly the shown invite code into the first clip item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() throws Exception {
        // UserSession is reached through getInstance, so any session left by the other test is
        // cleared first.
        UserSession.getInstance().logout();
        MineFragment mine = openMine();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录", text(mine, R.id.mine_nick_name));
        // With no account the total reads "0.00", the same two-decimal form as the logged-in
        // value.
        assertEquals("0.00", text(mine, R.id.mine_money_total));
    }
}
