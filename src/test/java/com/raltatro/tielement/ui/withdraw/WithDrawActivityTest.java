/*
 * Each test starts the server, logs in the same account and opens the withdraw screen. It then
 * waits until the option list's adapter has items. One test picks the 10 option and expects the
 * success dialog, then the shown balance to drop by 10. The other picks 100, checks the balance is
 * below it and expects the not-enough toast.
 */
package com.raltatro.tielement.ui.withdraw;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.dialog;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.text;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WithDrawActivityTest {

    /**
     * These fields are filled in by setUp before each test and read by select and the tests.
     */
    private WithDrawActivity activity;
    private RecyclerView options;
    private TextView money;

    @Before
    public void setUp() {
        ScreenTests.startServer();
        TestLogin.login("13800000000");
        activity = start(WithDrawActivity.class);
        options = activity.findViewById(R.id.recycler_view);
        money = activity.findViewById(R.id.tv_money);
        // This waits for adapter items, while select reads attached child views, so the options
        // must be laid out as well as loaded.
        waitFor(() -> options.getAdapter().getItemCount() > 0);
    }

    /** Selects the option with that amount text (the first one is the novice option). */
    private void select(String amount) {
        // Only attached children are searched, so an option scrolled out of view gives "no
        // option". Text must match exactly, so "10" does not pick "100".
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView num = options.getChildAt(i).findViewById(R.id.tv_num);
            if (num.getText().toString().equals(amount)) {
                options.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option " + amount);
    }

    @Test
    public void withdrawingLowersTheBalance() {
        // The balance is parsed from the label's text, so tv_money must hold a plain number.
        double before = Double.parseDouble(money.getText().toString());
        select("10");
        click(activity, R.id.btn_withdraw);

        assertEquals(activity.getString(R.string.withdraw_success), text(dialog(activity, "Sure"), R.id.tv_title));
        // The tolerance absorbs double rounding: a balance of 25.3 must become 15.3 within 0.001.
        waitFor(() -> Math.abs(Double.parseDouble(money.getText().toString()) - (before - 10)) < 0.001);
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() {
        select("100");
        // This guards the test's premise: a balance of 100 or more fails here rather than testing
        // the wrong path.
        assertTrue(Double.parseDouble(money.getText().toString()) < 100);
        click(activity, R.id.btn_withdraw);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.money_not_enough), ScreenTests.toast());
    }
}
