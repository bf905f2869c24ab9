/*
 * Follows the program's start. It checks the application object is MyApplication, opens the splash
 * and finds its consent dialog. It checks nothing starts before consent, grants the permissions,
 * taps agree and polls for the next started activity. That intent must target MainActivity, and
 * the splash must be finishing. MainActivity is then built from that same intent and checked for
 * its five labelled tabs, with the first one selected. Selecting the last tab must show its
 * fragment and hide the first.
 */
package com.raltatro.tielement.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: MyApplication, the splash with its privacy consent, then the main screen
 * with its bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /** Runs the main looper until the app starts an activity (ARouter resolves routes off the main thread). */
    static Intent nextStartedActivity(Application app) throws InterruptedException {
        // Up to 100 rounds of 50 ms, so about five seconds. It returns null rather than failing,
        // so the caller's assertNotNull can name what went wrong. Robolectric's
        // getNextStartedActivity removes the intent it returns, so a second call does not see it
        // again.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void consentAtTheSplashOpensTheMainScreenWithItsTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // DialogFragment.show only queues a fragment transaction, so the looper must run before
        // the dialog is among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        CancelSureDialog consent = null;
        // If more than one CancelSureDialog were present, the last one found is kept.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof CancelSureDialog) {
                consent = (CancelSureDialog) f;
            }
        }
        assertNotNull("privacy consent dialog", consent);
        // Nothing opens before consent.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The user allows what the splash asks for after consent.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permissions are granted above, before this tap, because the splash only asks for
        // them after consent.
        consent.getDialog().findViewById(R.id.tv_sure).performClick();
        Intent next = nextStartedActivity(app);
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the captured intent gives MainActivity the same extras the splash put
        // there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.bottom_tabs);
        // Config code "" gives no tab list, so the five default tabs show.
        assertEquals(5, tabs.getTabCount());
        String[] names = {"矿仓", "资讯", "", "消息", "我的"};
        for (int i = 0; i < names.length; i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.text);
            assertEquals(names[i], text.getText().toString());
        }
        assertEquals(0, tabs.getSelectedTabPosition());
        // Tab fragments are found by the tag "tab_" plus the tab's position, so the first tab's
        // fragment is "tab_0".
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tab_0"));

        // Selecting a tab only queues the fragment change, so the looper is idled before checking.
        // The first tab's fragment still exists afterwards but is hidden, not removed.
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("tab_4");
        assertNotNull(mine);
        assertTrue(mine.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_0").isHidden());
    }
}
