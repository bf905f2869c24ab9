/*
 * Hosts MachineFragment inside a plain AppCompatActivity and checks the machine tab for a
 * logged-in user. The fragment is added under "tab_2" and made active, as the main screen does
 * when the tab is selected. A poll loop then runs the looper and lays the window out at a fixed
 * size each round. It collects machine names and the dividend layouts that are on screen until the
 * expected name, the pool total and a running row are all present. The test then checks the
 * exchange button's bounds and dialog, and that the running row hides its button.
 */
package com.raltatro.tielement.ui.machine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MachineFragmentTest {

    @Test
    public void machineTabShowsBonusPoolAndDividendMachines() throws Exception {
        TestLogin.login("13800000002");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the instance before setup(), so the views inflated during onCreate
        // use an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        MachineFragment fragment = new MachineFragment();
        // commitNow runs the transaction at once, so the fragment's view exists before setActive
        // is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab_2").commitNow();
        // the main screen activates a tab when it is selected
        fragment.setActive(true);

        List<String> names = new ArrayList<>();
        List<View> running = new ArrayList<>();
        // Stops only when all three hold: the dividend machine name is listed, the pool total has
        // text, and at least one running layout is shown. Otherwise it gives up after 100 rounds.
        for (int i = 0; i < 100 && !(names.contains("新秀分红矿机") && fragment.mRewardTotal.getText().length() > 0 && !running.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = activity.getWindow().getDecorView();
            // Measures and lays out the whole window at exactly 720 by 1280 each round, so new
            // rows get real sizes and positions for the width checks below.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            // Both lists are rebuilt each round, so they reflect only the current view tree and
            // collect no duplicates.
            names.clear();
            collect(root, R.id.machine_name, names);
            running.clear();
            collectShown(root, R.id.dividend_dividending_layout, running);
        }
        // the exchange channel lists the stand-in's dividend machines
        assertTrue(names.toString(), names.contains("新秀分红矿机"));
        // the notice answer gives the pool total
        assertTrue(fragment.mRewardTotal.getText().toString(), fragment.mRewardTotal.getText().toString().contains("8888.88"));

        // a row's exchange button is on screen beside its text and opens the exchange's dialog
        View exchange = activity.findViewById(R.id.btn_exchange);
        assertTrue(exchange.isShown() && exchange.isEnabled());
        // The button must have width and end inside its parent, so it is not pushed past the row's
        // edge by its text.
        assertTrue(exchange.getWidth() > 0 && exchange.getRight() <= ((View) exchange.getParent()).getWidth());
        exchange.performClick();
        ScreenTests.dialog(activity, "Sure");

        // the 分红中 row of 13800000002's running machine shows no 兑换
        View row = (View) running.get(0).getParent();
        assertFalse(row.findViewById(R.id.btn_exchange).isShown());
    }

    /**
     * Adds every view with the id whose isShown() is true, meaning it and all of its ancestors are
     * visible.
     */
    private static void collectShown(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShown(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Gathers the texts of TextViews with the id in tree order, one entry per row, duplicates
     * included.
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
