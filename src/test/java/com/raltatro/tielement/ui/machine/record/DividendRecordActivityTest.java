/*
 * Checks that the dividend record screen, opened for a logged-in number, fills its list with the
 * newest record on top. The test polls the main looper until a RecyclerView with items is found
 * under R.id.container. It then lays the list out at a fixed size so its rows are created, and
 * reads the first row's text views through the recursive find helper.
 */
package com.raltatro.tielement.ui.machine.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DividendRecordActivityTest {

    @Test
    public void listsTheNewestDividendRecordsFirst() throws Exception {
        TestLogin.login("13800000000");
        DividendRecordActivity activity = Robolectric.buildActivity(DividendRecordActivity.class).setup().get();
        RecyclerView list = null;
        // Polls at most 100 rounds, each a 50 ms sleep on the test thread plus 100 ms of looper
        // time so background responses can post back. The search repeats each round until a
        // RecyclerView with a non-empty adapter is found.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = find(activity.findViewById(R.id.container), RecyclerView.class, View.NO_ID);
        }
        assertTrue(list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no row views until it is measured and laid out, so without this
        // pass the find calls below would return null; 720 by 1280 gives the rows room to be
        // created.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // the stand-in's newest record is its last seeded one (num 1 + 11 % 3 = 3 machines)
        assertEquals("3", find(list, TextView.class, R.id.machine_num).getText().toString());
        assertTrue(find(list, TextView.class, R.id.reward_num).getText().toString().startsWith("¥"));
    }

    /**
     * Depth-first search that checks a parent before its children and returns the first view of
     * type cls whose id matches, or of any id when id is View.NO_ID; returns null when nothing
     * matches, so on a laid-out list the first match is in the top row.
     */
    private static <T extends View> T find(View view, Class<T> cls, int id) {
        if (cls.isInstance(view) && (id == View.NO_ID || view.getId() == id)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
