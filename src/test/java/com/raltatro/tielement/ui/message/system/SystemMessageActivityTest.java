/*
 * Opens the system message screen for a logged-in number and checks that its list shows the
 * welcome message as the first title. It polls the main looper until a RecyclerView with items is
 * found under R.id.container, forces a layout so that rows exist, then searches those rows depth
 * first.
 */
package com.raltatro.tielement.ui.message.system;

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
public class SystemMessageActivityTest {

    @Test
    public void listsTheUsersSystemMessages() throws Exception {
        TestLogin.login("13900000001");

        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = null;
        // At most 100 rounds, each a 50 ms sleep plus 100 ms of looper time, looking the list up
        // again each round.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list = find(activity.findViewById(R.id.container), RecyclerView.class);
        }
        // Fails the test if the polling ran out without any item being loaded.
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Measure and layout at 720 by 1280 make the RecyclerView create its row views, which the
        // tv_title search needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        TextView title = find(list, TextView.class, R.id.tv_title);
        assertEquals("欢迎加入淘元素", title.getText().toString());
    }

    /**
     * Matches a view of any id by passing View.NO_ID.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        return find(view, cls, View.NO_ID);
    }

    /**
     * Returns the first matching view in a walk that visits a parent before its children, or null
     * if none matches.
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
