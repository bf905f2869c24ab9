/*
 * Opens the ti details screen for the seeded user and waits for its records to show. The test logs
 * in, builds TiElementDetailsActivity with setup(), then repeatedly sleeps, runs the main looper
 * forward and gathers every reasonMsg text in the window. The assertion accepts either of two
 * reason texts, because records written by other tests in the same run can push the seeded ones
 * aside. It then requires the total view to hold text.
 */
package com.raltatro.tielement.ui.details.tielement;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TiElementDetailsActivityTest {

    @Test
    public void listsTiRecordsAndShowsTheTotal() throws Exception {
        TestLogin.login("13800000000");
        TiElementDetailsActivity activity = Robolectric.buildActivity(TiElementDetailsActivity.class).setup().get();
        List<String> reasons = new ArrayList<>();
        // Each round takes a 50 ms real sleep for the request threads and 100 ms of looper time
        // for the posted results. There are at most 100 rounds, and the loop ends as soon as any
        // reason text is found.
        for (int i = 0; i < 100 && reasons.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            collect(activity.getWindow().getDecorView(), R.id.reasonMsg, reasons);
        }
        // the seeded user's ti records (other tests of the run may have added newer ones) and the total
        assertTrue(reasons.toString(), reasons.contains("挖矿产出") || reasons.contains("系统赠送"));
        assertTrue(activity.mTiTotal.getText().length() > 0);
    }

    /**
     * Collects, in tree order, the text of each TextView whose id matches, recursing through every
     * ViewGroup child. The list keeps duplicates, one entry per matching row.
     */
    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
