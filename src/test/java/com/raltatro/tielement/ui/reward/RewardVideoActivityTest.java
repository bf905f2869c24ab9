/*
 * Starts the reward video screen against the backend and waits for it to finish on its own, then
 * checks that a toast with a non-empty message was shown. The wait polls up to 200 times, idling
 * the main looper and sleeping 25 ms each round.
 */
package com.raltatro.tielement.ui.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.raltatro.tielement.server.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The reward video screen when the ad SDK fills no ad (the host's ad stand-in): it tells the user
 * why and closes, without claiming a reward.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Test
    public void noAdShowsTheReasonAndCloses() throws Exception {
        RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(activity.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
        // The latest toast's view is cast to TextView to read its message; the text is not fixed,
        // only required to be non-empty.
        String reason = ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        assertFalse(reason.isEmpty());
    }
}
