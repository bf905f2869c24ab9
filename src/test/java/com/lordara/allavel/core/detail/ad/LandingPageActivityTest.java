/*
 * Taps the first advertisement item through NewsTab, builds LandingPageActivity from the captured
 * Intent, and calls the WebView's client directly. History is set on the WebView shadow with
 * setCanGoBack, so the close button and Back are checked against navigation state without loading
 * real pages.
 */
package com.lordara.allavel.core.detail.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import app.resource.ResourceIds;

import com.lordara.allavel.core.detail.NewsTab;
import com.lordara.allavel.core.detail.article.news.YdNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An ad card tapped in the news list opens its landing page; the page follows its own links and
 * redirects (no new landing screen per link), the close button shows once the page has history, and
 * Back closes the screen from the first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class LandingPageActivityTest {

    @Test
    public void adOpensItsLandingPageWhichFollowsItsOwnLinks() throws Exception {
        NewsTab tab = NewsTab.tap(item -> "advertisement".equals(item.type));
        assertEquals(LandingPageActivity.class.getName(), tab.started.getComponent().getClassName());
        LandingPageActivity activity = Robolectric.buildActivity(LandingPageActivity.class, tab.started).setup().get();
        WebView web = activity.findViewById(ResourceIds.web_container);
        // On opening, the screen loads the tapped ad's url.
        assertEquals(tab.item.url, shadowOf(web).getLastLoadedUrl());
        View close = activity.findViewById(ResourceIds.closeBtn);
        shadowOf(web).getWebViewClient().onPageFinished(web, tab.item.url);
        // With no history set, finishing the first page leaves the close button hidden.
        assertEquals(View.GONE, close.getVisibility());

        // Returning false lets the WebView load the link itself, so no activity is started for it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tab.item.url + "/next"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An article link on news.example under /article/ is taken over and opens YdNewsActivity
        // instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://news.example/article/N_9"));
        assertEquals(YdNewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once the WebView can go back and a page finishes, the close button shows; Back then
        // moves back within the WebView and the activity stays open.
        shadowOf(web).setCanGoBack(true);
        shadowOf(web).getWebViewClient().onPageFinished(web, tab.item.url + "/next");
        assertEquals(View.VISIBLE, close.getVisibility());
        activity.findViewById(ResourceIds.btnBack).performClick();
        assertFalse(activity.isFinishing());

        // With no history left, Back finishes the screen.
        shadowOf(web).setCanGoBack(false);
        activity.findViewById(ResourceIds.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
