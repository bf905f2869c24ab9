/*
 * Covers two behaviours of the settings screen using the shared ScreenTests helpers: tapping
 * logout finishes the screen and ends the session, and recreating the activity, as a rotation
 * does, leaves it open.
 */
package com.raltatro.tielement.ui.setting;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertFalse;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingActivityTest {

    @Test
    public void logoutEndsTheSessionAndClosesTheScreen() {
        ScreenTests.startServer();
        TestLogin.login("13900000002");
        SettingActivity activity = start(SettingActivity.class);
        click(activity, R.id.btn_logout);

        // The session is checked only after the screen has started finishing.
        waitFor(activity::isFinishing);
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void aRotatedScreenStaysOpen() {
        ScreenTests.startServer();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // recreate destroys and rebuilds the activity as a configuration change would, and the new
        // instance from get() must not finish itself.
        controller.recreate();
        assertFalse(controller.get().isFinishing());
    }
}
