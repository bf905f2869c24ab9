/*
 * Checks the friends screen of the seeded user against the backend server. The test waits for the
 * speed tip to show its exact sentence, then reads the number badges of the tab strip through
 * badge(). It requires tab 0 to show 5 and tabs 1 and 2 to add up to 5. It then selects the first
 * tab again and forces two pull-down refreshes on the page that is on screen. Finally it checks
 * that the list still holds a row with a real width.
 */
package com.raltatro.tielement.ui.friends;

import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyFriendsActivityTest {

    /**
     * Returns the text of tv_number inside tab i's custom view. It returns "" when the tab or its
     * custom view does not exist yet, so polling lambdas can call it before the tabs are built
     * without a null check.
     */
    private static String badge(TabLayout tabs, int i) {
        TabLayout.Tab tab = tabs.getTabAt(i);
        return tab == null || tab.getCustomView() == null ? "" : ((TextView) tab.getCustomView().findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void showsTheFriendCountsAndTheSpeedTip() {
        ScreenTests.startServer();
        TestLogin.login("13800000000");
        MyFriendsActivity activity = start(MyFriendsActivity.class);
        TextView tip = activity.findViewById(R.id.tv_friends_speed_tip);
        waitFor(() -> tip.getText().length() > 0);
        assertEquals("好友挖矿时为你增加其基础速率的10%，当前好友5人", tip.getText().toString());

        TabLayout tabs = waitFor(() -> ScreenTests.find(activity.getWindow().getDecorView(), TabLayout.class));
        waitFor(() -> "5".equals(badge(tabs, 0)));
        // certified and not certified split them (other tests may certify one)
        waitFor(() -> !badge(tabs, 2).isEmpty() && !"0".equals(badge(tabs, 1)));
        // For example, badges of "4" and "1" give 4 + 1 = 5. The split may vary between runs, but
        // the sum must match tab 0.
        assertEquals(5, Integer.parseInt(badge(tabs, 1)) + Integer.parseInt(badge(tabs, 2)));

        // 全部 tapped again (a pull-down), then pulled down once more: its list still shows
        ViewPager pager = ScreenTests.find(activity.getWindow().getDecorView(), ViewPager.class);
        View page = shownPage(pager);
        RecyclerView list = page.findViewById(R.id.swipe_target);
        SmartRefreshLayout pull = ScreenTests.find(page, SmartRefreshLayout.class);
        waitFor(() -> list.getChildCount() > 0);
        tabs.getTabAt(0).select();
        // autoRefresh returns whether a refresh was started, so each waitFor keeps calling it
        // until one starts. The second call therefore starts a refresh only after the layout
        // accepts a new one.
        waitFor(pull::autoRefresh);
        waitFor(pull::autoRefresh);
        waitFor(() -> list.getChildCount() > 0);
        // A positive width shows the first row was laid out after the refreshes, not only attached
        // to the list.
        assertTrue(list.getChildAt(0).getWidth() > 0);
    }

    /**
     * The page on screen is the child whose left edge equals the pager's horizontal scroll offset.
     * For example, with a scroll offset of 0 it is the page at left 0. The method returns null
     * when no child lines up.
     */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }
}
