/*
 * Hosts ShopFragment in a bare AppCompatActivity with the arguments a mall bottom tab would pass
 * it. The test checks that its WebView loads the tab's URL on BackendServer, that the shop bar
 * shows and the page's own app bar stays hidden, and that tapping close leaves the host running.
 */
package com.raltatro.tielement.shop;

import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.channel.BottomTabBean;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShopFragmentTest {

    @Test
    public void mallTabOpensItsPageWithTheShopBarAndItsCloseKeepsTheMainScreen() {
        // BackendServer.start returns the base address that the page path is appended to.
        String url = BackendServer.start() + "/web/mall";
        // the "mall" tab as a bottom-tab config lists it, handed over as MainActivity hands tabs on
        BottomTabBean tab = new BottomTabBean("mall", "商城", R.drawable.tab_shop_selector, ShopFragment.class);
        tab.setUrl(url);
        // The keys name, channels_bean and in_channel have to match the ones the fragment reads
        // from its arguments.
        Bundle arg = new Bundle();
        arg.putString("name", tab.getName());
        arg.putParcelable("channels_bean", tab);
        arg.putBoolean("in_channel", false);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the host is created under the app theme the fragment's
        // layout expects.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(arg);
        // The tag tab_1 follows the tab_N tags the main screen uses, as tab_3 does for the message
        // tab; commitNow attaches the fragment before setActive is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab_1").commitNow();
        fragment.setActive(true);

        // The WebView is found by searching the decor view and awaited, because it may not exist
        // right after the fragment becomes active.
        WebView web = waitFor(() -> ScreenTests.find(activity.getWindow().getDecorView(), WebView.class));
        // Robolectric's WebView shadow loads nothing and only records the URL passed to loadUrl;
        // that record is compared with the tab's URL.
        waitFor(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_shop).getVisibility());
        // outside the web screen the page's own title bar is hidden
        assertEquals(View.GONE, activity.findViewById(R.id.appBar).getVisibility());

        activity.findViewById(R.id.iv_close_shop).performClick();
        // Close must not finish the hosting activity, which stands in for the main screen here.
        assertFalse(activity.isFinishing());
    }
}
