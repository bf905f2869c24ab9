/*
 * Drives a video item from a tapped news list into YdVideoActivity under Robolectric and checks it
 * in order: the launch intent carries the item's id as "docid", and the WebView loads the item's
 * url. Firing page-finished reports type 2 to the registered AllaVel listener, and Back first
 * leaves full screen before a second Back finishes the activity. The listener has to be attached
 * before onPageFinished is fired, or openedType stays 0 and the check for 2 fails.
 */
package com.lordara.allavel.core.detail.article.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import app.resource.AllaVel;
import app.resource.ResourceIds;

import com.lordara.allavel.core.detail.NewsTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A video ("V_" id) tapped in the news list opens the video screen on its page and asks for the
 * reading countdown as a video; leaving full screen takes a Back press before Back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class YdVideoActivityTest {

    @Test
    public void videoOpensItsPageAndBackLeavesFullScreenFirst() throws Exception {
        // The predicate selects an item whose id starts with "V_"; tab.item is that item and
        // tab.started is the intent the tap produced.
        NewsTab tab = NewsTab.tap(item -> item.id.startsWith("V_"));
        assertEquals(YdVideoActivity.class.getName(), tab.started.getComponent().getClassName());
        assertEquals(tab.item.id, tab.started.getStringExtra("docid"));
        ActivityController<YdVideoActivity> controller = Robolectric.buildActivity(YdVideoActivity.class, tab.started).setup();
        YdVideoActivity activity = controller.get();
        WebView web = activity.findViewById(ResourceIds.web_container);
        assertEquals(tab.item.url, shadowOf(web).getLastLoadedUrl());
        // A one-element array lets the anonymous listener write a value the test reads afterwards,
        // since inner classes can only capture effectively final locals; 0 means no call arrived.
        int[] openedType = {0};
        AllaVel.getInstance().attachAdView(null, null, new AllaVel.AdListener() {
            @Override
            public void onNewsOpened(AllaVel.CountdownStarter callback, String url, int type) {
                openedType[0] = type;
            }

            @Override
            public void onRewardRequested(AllaVel.RewardCallback callback, String url, int type, Object data) {
            }
        });
        // Robolectric loads no real page, so the test calls the client's page-finished callback
        // itself, which leads to onNewsOpened.
        shadowOf(web).getWebViewClient().onPageFinished(web, tab.item.url);
        assertEquals(2, openedType[0]);
        // The bar is expected hidden already at progress 40, not only at 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.GONE, activity.findViewById(ResourceIds.progressBar).getVisibility());

        // With the flag set by setFullScreen(false), the first Back is consumed without finishing
        // and only the second finishes.
        activity.setFullScreen(false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Runs the activity through pause, stop and destroy so it and its WebView are released at
        // the end of the test.
        controller.pause().stop().destroy();
    }
}
