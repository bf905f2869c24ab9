/*
 * Opens the nickname editor with the logged-in user's current nickname as the "updateInfo" extra
 * and checks that the field is prefilled. It types a new name and taps the toolbar's right button,
 * then waits for the screen to finish. The new name must then be in the session and also come back
 * from a fresh read from the server.
 */
package com.raltatro.tielement.ui.userinfo.update;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.type;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UpdateInfoInputActivityTest {

    @Test
    public void savesTheNewNickname() {
        ScreenTests.startServer();
        TestLogin.login("13900000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateInfoInputActivity.class)
                .putExtra("updateInfo", UserSession.getInstance().getUserInfo().getNickName());
        UpdateInfoInputActivity activity = start(UpdateInfoInputActivity.class, intent);
        // "木子" is the nickname the backend holds for this test number, so changing that account's
        // data breaks this check.
        assertEquals("木子", ((android.widget.TextView) activity.findViewById(R.id.input_info)).getText().toString());
        type(activity, R.id.input_info, "木子李");
        click(activity, R.id.toolbar_right);

        waitFor(activity::isFinishing);
        assertEquals("木子李", UserSession.getInstance().getUserInfo().getNickName());
        // the server keeps it: a fresh read of the account gives the new name
        UserInfoBean[] read = new UserInfoBean[1];
        // The local copy is cleared first, so the name checked below can only come from the
        // server's reply, not from the session's earlier value.
        UserSession.getInstance().getUserInfo().setNickName(null);
        // Only the info is stored; if the fetch fails, read[0] stays null and the wait below times
        // out instead of failing at once.
        new AccountRepository().fetchUserInfo((info, error) -> read[0] = info);
        waitFor(() -> read[0] != null);
        assertEquals("木子李", read[0].getNickName());
    }
}
