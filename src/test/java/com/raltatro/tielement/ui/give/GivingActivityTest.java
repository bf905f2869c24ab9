/*
 * Transfers an amount with the giving screen and checks the balance it shows. Before each test,
 * setUp sets the seeded user's exchange password the way the password screen does. It sends an SMS
 * code, reads that code back from BackendServer, submits the encoded password with it, and waits
 * for success. It then opens GivingActivity and waits until the balance text is filled. give()
 * enters the address, the amount and the password, and each test compares balance() before and
 * after.
 */
package com.raltatro.tielement.ui.give;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.dialog;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.text;
import static com.raltatro.tielement.ui.ScreenTests.type;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.PasswordBodyBean;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.AccountService;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;
import com.qualerix.commonlibrary.util.AppInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class GivingActivityTest {

    /**
     * Recreated for every test by setUp, so each test starts with a fresh screen.
     */
    private GivingActivity activity;
    /**
     * The balance view that balance() parses. setUp has already waited for it to hold more than
     * its two leading characters.
     */
    private TextView available;

    @Before
    public void setUp() {
        ScreenTests.startServer();
        TestLogin.login("13800000000");
        // the exchange password, set the way the password screen sets it
        AccountRepository repository = new AccountRepository();
        repository.sendSmsCode("mineUpdateExchangePwd", (success, data, response, error) -> {
        });
        String code = waitFor(() -> BackendServer.sentCode("13800000000", "mineUpdateExchangePwd"));
        boolean[] done = new boolean[1];
        repository.updatePassword(new PasswordBodyBean(code, AppInfoUtils.encode("135790"), "mineUpdateExchangePwd"),
                new AccountService.AccountCallback() {
                    @Override
                    public UserInfoBean prepareUserInfo(UserInfoBean userInfo) {
                        // Sets the exchange-password flag on the user info passed in and returns
                        // that same object.
                        userInfo.setHasExchangePwd(true);
                        return userInfo;
                    }

                    @Override
                    public void onComplete(boolean success, String errorMsg) {
                        done[0] = success;
                    }
                });
        waitFor(() -> done[0]);
        activity = start(GivingActivity.class);
        available = activity.findViewById(R.id.tv_available_num);
        // balance() drops the first two characters of this text, so a length above 2 ensures a
        // number follows them.
        waitFor(() -> available.getText().length() > 2);
    }

    private double balance() {
        // Parses everything after the first two characters. For example, if the text ends in
        // "100.5" after that two-character lead, the result is 100.5.
        return Double.parseDouble(available.getText().toString().substring(2));
    }

    private void give(String amount, String password) {
        type(activity, R.id.tv_address, "TE100002");
        type(activity, R.id.et_number, amount);
        click(activity, R.id.btn_sure);
        // The password field lives in a PopupWindow, not in the activity's view tree, so it is
        // reached through the application shadow's most recent popup. The tests check the outcome
        // right after this text is set, with no further tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void givingSendsTheAmountAndLowersTheBalance() {
        double before = balance();
        give("5", "135790");

        assertEquals(activity.getString(R.string.giving_success), text(dialog(activity, "Sure"), R.id.tv_title));
        // The tolerance absorbs double rounding. For example, 100.5 before and 95.5 after passes.
        assertEquals(before - 5, balance(), 0.00001);
    }

    @Test
    public void aWrongPasswordShowsTheServersError() {
        double before = balance();
        give("5", "000000");

        // With the wrong password, the server's error arrives as a toast, and the unchanged
        // balance shows that nothing was deducted.
        waitFor(() -> "交易密码错误".equals(ScreenTests.toast()));
        assertEquals(before, balance(), 0.00001);
    }
}
