/*
 * Checks how BadgeView displays an unread count: 0 hides the view, a positive count shows it and
 * getBadgeCount returns it, 99 is shown as the plain number and 100 switches to the capped label.
 * AppContext is set before the badge is built, and the badge sits inside a FrameLayout as it would
 * in a tab.
 */
package com.qualerix.baselibrary.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.qualerix.commonlibrary.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The unread badge of the message tab: hidden at 0, the number up to 99, then "99+".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeViewTest {

    @Test
    public void showsTheCountUpTo99ThenTheCappedLabel() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        FrameLayout tab = new FrameLayout(app);
        BadgeView badge = new BadgeView(app);
        tab.addView(badge);

        badge.setBadgeCount(0);
        assertEquals(View.GONE, badge.getVisibility());

        badge.setBadgeCount(5);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(Integer.valueOf(5), badge.getBadgeCount());

        badge.setBadgeCount(99);
        assertEquals("99", badge.getText().toString());

        badge.setBadgeCount(100);
        assertEquals("99+", badge.getText().toString());
    }
}
