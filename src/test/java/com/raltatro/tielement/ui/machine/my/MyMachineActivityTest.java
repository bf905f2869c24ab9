/*
 * Opens MyMachineActivity for the seeded user. The first test polls until both machine names
 * appear, laying the window out at 720 by 1280 each round. It checks that the base speed text
 * changed. It then finds a "新手矿机" row whose validity view is not visible and requires that row to
 * hide machine_noob. The second test taps exchange on the first "初级矿机" row and confirms in the
 * "CancelSure" dialog. It then waits for the "Sure" dialog and looks for the success text among
 * all of that dialog's texts.
 */
package com.raltatro.tielement.ui.machine.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qualerix.commonlibrary.ViewIds;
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
public class MyMachineActivityTest {

    @Test
    public void showsBaseSpeedAndTheMachinesOfEachTab() throws Exception {
        TestLogin.login("13800000000");
        MyMachineActivity activity = Robolectric.buildActivity(MyMachineActivity.class).setup().get();

        List<String> names = new ArrayList<>();
        // The loop ends when both names are present or after 100 rounds. Each round sleeps 50 ms
        // and runs the looper 100 ms ahead.
        for (int i = 0; i < 100 && !(names.contains("新手矿机") && names.contains("新秀分红矿机")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = activity.getWindow().getDecorView();
            // A fixed measure and layout each round gives the new rows real sizes, so the later
            // isShown checks reflect layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            names.clear();
            collect(root, R.id.machine_name, names);
        }
        // the exchange tab lists the speed and dividend machines, the my tab the running one
        assertTrue(names.toString(), names.contains("新秀分红矿机"));
        assertTrue(names.toString(), names.contains("新手矿机"));
        // the my tab's answer pushed the user's base speed into the view
        assertTrue(activity.mMachineBaseSpeed.getText().toString(), !activity.mMachineBaseSpeed.getText().toString().contains("0.00"));
        // the my tab's row hides its exchange button and shows no 立即兑换 in its place
        List<View> running = new ArrayList<>();
        // Rows are gathered until one qualifies. A row counts as running when its machine_validity
        // view is not VISIBLE, which is taken here to mark the my tab's row.
        for (int i = 0; i < 100 && running.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<TextView> rows = new ArrayList<>();
            find(activity.getWindow().getDecorView(), "新手矿机", rows);
            for (TextView name : rows) {
                // The name text sits two levels below the row, so its grandparent is the row.
                View row = (View) name.getParent().getParent();
                if (row.findViewById(R.id.machine_validity).getVisibility() != View.VISIBLE) {
                    running.add(row);
                }
            }
        }
        assertFalse(running.get(0).findViewById(R.id.machine_noob).isShown());
    }

    @Test
    public void exchangingAMachineAsksThenShowsTheServersAnswer() throws Exception {
        TestLogin.login("13800000000");
        MyMachineActivity activity = Robolectric.buildActivity(MyMachineActivity.class).setup().get();
        List<TextView> rows = waitForRows(activity, "初级矿机");

        // the first 初级矿机 row is the exchange tab's: its button asks, the sure button exchanges
        ((View) rows.get(0).getParent().getParent()).findViewById(R.id.btn_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first runs the fragment transaction, so the "CancelSure" dialog can be found by
        // its tag.
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CancelSure");
        ask.getDialog().findViewById(ViewIds.tv_sure).performClick();

        // the stand-in's answer opens the success dialog with the machine's name
        DialogFragment done = null;
        // Polls up to 100 rounds until the server's answer leads to a fragment tagged "Sure".
        for (int i = 0; i < 100 && done == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            done = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Sure");
        }
        List<String> texts = new ArrayList<>();
        // The dialog has its own window, so its texts are read from that window's decor view
        // rather than the activity's.
        collectTexts(done.getDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("初级矿机兑换成功"));
    }

    /**
     * Polls until at least one row with the name appears, or gives up after 100 rounds. On timeout
     * it returns the empty list.
     */
    private static List<TextView> waitForRows(MyMachineActivity activity, String name) throws Exception {
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            find(activity.getWindow().getDecorView(), name, rows);
        }
        return rows;
    }

    /**
     * Every view with the machine_name id is cast to TextView and matched on its exact text.
     */
    private static void find(View view, String name, List<TextView> out) {
        if (view.getId() == R.id.machine_name && name.equals(((TextView) view).getText().toString())) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), name, out);
            }
        }
    }

    /**
     * Adds the text of each TextView, which includes subclasses such as Button, in tree order.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Same id-based walk as in the other screen tests: TextView texts in tree order, duplicates
     * kept.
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
