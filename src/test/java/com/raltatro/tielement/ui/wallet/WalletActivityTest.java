/*
 * Reads the account's balance straight from WithdrawRepository, then opens the wallet. It waits
 * until tv_money shows that balance in two-decimal form. It then waits for the flow list to have
 * rows and starts three refreshes in turn. Rows must still be laid out after the reloads.
 */
package com.raltatro.tielement.ui.wallet;

import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.WithdrawBean;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.withdraw.WithdrawRepository;
import com.qualerix.commonlibrary.util.NumberFormats;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WalletActivityTest {

    @Test
    public void showsTheBalanceTheServerKeeps() {
        ScreenTests.startServer();
        TestLogin.login("13800000000");
        WithdrawBean[] kept = new WithdrawBean[1];
        // The expected balance is read from the same server before the screen opens, so the test
        // needs no fixed amount.
        new WithdrawRepository().loadWithdrawInfo((success, data, response, error) -> kept[0] = data);
        waitFor(() -> kept[0] != null);

        WalletActivity activity = start(WalletActivity.class);
        TextView money = activity.findViewById(R.id.tv_money);
        String expected = NumberFormats.toTwoDecimals(kept[0].getBalance());
        waitFor(() -> expected.equals(money.getText().toString()));
        assertEquals(expected, money.getText().toString());

        // pulled down twice, the flow list reloads and still shows its rows
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The list must have rows before refreshing, so the final check is about the reload, not
        // the first load.
        waitFor(() -> list.getChildCount() > 0);
        SmartRefreshLayout pull = ScreenTests.find(activity.getWindow().getDecorView(), SmartRefreshLayout.class);
        // autoRefresh returns whether a refresh was started, so waitFor retries each call until
        // the layout accepts a new refresh.
        for (int i = 0; i < 3; i++) {
            waitFor(pull::autoRefresh);
        }
        waitFor(() -> list.getChildCount() > 0);
        // A width above zero shows the first row was laid out again after the reloads, not only
        // attached.
        assertTrue(list.getChildAt(0).getWidth() > 0);
    }
}
