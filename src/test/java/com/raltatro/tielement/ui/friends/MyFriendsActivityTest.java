package com.raltatro.tielement.ui.friends;

import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyFriendsActivityTest {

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
        assertEquals(5, Integer.parseInt(badge(tabs, 1)) + Integer.parseInt(badge(tabs, 2)));
    }
}
