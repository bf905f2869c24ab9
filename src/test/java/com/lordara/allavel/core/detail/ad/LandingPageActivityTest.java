package com.lordara.allavel.core.detail.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import app.resource.ResourceIds;

import com.lordara.allavel.core.detail.NewsTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An ad card tapped in the news list opens its landing page; the close button shows once the page
 * has history, and Back closes the screen from the first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class LandingPageActivityTest {

    @Test
    public void adOpensItsLandingPage() throws Exception {
        NewsTab tab = NewsTab.tap(item -> "advertisement".equals(item.type));
        assertEquals(LandingPageActivity.class.getName(), tab.started.getComponent().getClassName());
        LandingPageActivity activity = Robolectric.buildActivity(LandingPageActivity.class, tab.started).setup().get();
        WebView web = activity.findViewById(ResourceIds.web_container);
        assertEquals(tab.item.url, shadowOf(web).getLastLoadedUrl());
        View close = activity.findViewById(ResourceIds.closeBtn);
        shadowOf(web).getWebViewClient().onPageFinished(web, tab.item.url);
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(web).setCanGoBack(true);
        shadowOf(web).getWebViewClient().onPageFinished(web, tab.item.url + "/next");
        assertEquals(View.VISIBLE, close.getVisibility());
        activity.findViewById(ResourceIds.btnBack).performClick();
        assertFalse(activity.isFinishing());

        shadowOf(web).setCanGoBack(false);
        activity.findViewById(ResourceIds.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
