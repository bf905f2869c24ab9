/*
 * Starts the test server, logs a test number in and opens the game screen. Once the screen is
 * finishing, it reads the intent that screen started. That intent must open WebActivity with the
 * game page for the logged-in user's id as url and the game path as payReferer.
 */
package com.raltatro.tielement.ui.shandian;

import static com.raltatro.tielement.ui.ScreenTests.nextStarted;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The flash game screen logs in to the game through the server, opens its page with the referer and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShanDianGameActivityTest {

    @Test
    public void opensTheGamePageWithItsRefererAndFinishes() {
        ScreenTests.startServer();
        TestLogin.login("13900000011");
        ShanDianGameActivity game = start(ShanDianGameActivity.class);

        // Finishing is the sign that the screen is done, so the started intent is read only after
        // this wait.
        waitFor(game::isFinishing);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // For a user id 42 the url must end with "/game/?uid=42"; passing the url as the message
        // shows the actual address when the check fails.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/game/?uid=" + UserSession.getInstance().getUserInfo().getId()));
        assertTrue(web.getStringExtra("payReferer").endsWith("/game/"));
    }
}
