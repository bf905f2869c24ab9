/*
 * Taps the first item with contentType 2 through NewsTab, builds YdGalleryActivity from the
 * captured Intent, and follows the comment bar's Intent into YdCommentActivity, checking what each
 * screen opens with.
 */
package com.lordara.allavel.core.detail.article.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import app.resource.ResourceIds;

import com.lordara.allavel.core.detail.NewsTab;
import com.lordara.allavel.core.detail.article.comment.YdCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A gallery tapped in the news list opens the gallery screen on its page; its comment bar opens
 * the comment screen on the gallery's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class YdGalleryActivityTest {

    @Test
    public void galleryOpensItsPageAndCommentsFromTheCommentBar() throws Exception {
        // An item with contentType 2 opens the gallery screen when tapped.
        NewsTab tab = NewsTab.tap(item -> item.contentType == 2);
        assertEquals(YdGalleryActivity.class.getName(), tab.started.getComponent().getClassName());
        YdGalleryActivity gallery = Robolectric.buildActivity(YdGalleryActivity.class, tab.started).setup().get();
        WebView web = gallery.findViewById(ResourceIds.web_container);
        // The gallery screen loads the tapped item's url.
        assertEquals(tab.item.url, shadowOf(web).getLastLoadedUrl());

        gallery.findViewById(ResourceIds.gallery_comment).performClick();
        Intent comments = shadowOf(gallery).getNextStartedActivity();
        assertEquals(YdCommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comment screen gets the gallery's url in the news_url extra.
        assertEquals(tab.item.url, comments.getStringExtra("news_url"));
        YdCommentActivity comment = Robolectric.buildActivity(YdCommentActivity.class, comments).setup().get();
        // The comment screen's toolbar shows this fixed title string.
        assertEquals("评论", ((TextView) comment.findViewById(ResourceIds.toolbar_text)).getText().toString());
    }
}
