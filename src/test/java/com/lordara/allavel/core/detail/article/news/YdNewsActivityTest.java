/*
 * Opens YdNewsActivity from a tapped article and checks what happens on page load and on link
 * taps. The first two tests register Overlay and an AdListener through attachAdView. That listener
 * stores the CountdownStarter and RewardCallback in fields, so the test steps the countdown by
 * hand and reads the overlay's recorded progress, bound data and expansion. The third test runs
 * under MyApplication with a logged-in user and hosts NewsFragment so that fragment's own listener
 * runs; it then compares the account total from getPowerDetail before and after a full countdown.
 * Calls to idleFor advance the main clock, so the countdown runs without real waiting.
 */
package com.lordara.allavel.core.detail.article.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.resource.AllaVel;
import app.resource.BaseNewsView;
import app.resource.ResourceIds;
import app.resource.sdk.ResourceFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.ApiService;
import com.raltatro.tielement.news.NewsFragment;
import com.raltatro.tielement.widget.countdown.CountdownTag;

import com.lordara.allavel.core.detail.NewsTab;
import com.lordara.allavel.core.detail.ad.LandingPageActivity;
import com.lordara.allavel.core.detail.article.video.YdVideoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An article tapped in the news list opens the article screen on its page from the stand-in; when
 * the page has loaded the countdown overlay runs and the reward is asked for at its end; links in
 * the article open the video, article or landing screens. Read from the news tab, the countdown ends
 * in the read reward counted by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class YdNewsActivityTest {

    /** The countdown overlay, as the news tab registers one. */
    public static class Overlay extends BaseNewsView {
        /**
         * These hold the last values the activity passed in; expanded stays null until setExpanded
         * is called, so null means it never was.
         */
        float progress;
        Object bound;
        Boolean expanded;

        public Overlay(Context context) {
            super(context);
        }

        @Override
        public void updateProgress(float progress, int countdown) {
            this.progress = progress;
        }

        @Override
        public void bindData(Object news) {
            bound = news;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Filled by the listener callbacks; they stay null until the activity makes those calls, which
     * the tests use to tell whether a call happened.
     */
    private AllaVel.CountdownStarter starter;
    private AllaVel.RewardCallback reward;
    private String openedUrl;
    private int openedType;

    private YdNewsActivity openArticle(NewsTab tab) {
        // Registered before the activity is built so the overlay class, its 120-pixel-high layout
        // params and the listener are in place when the screen opens.
        AllaVel.getInstance().attachAdView(Overlay.class, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120),
                new AllaVel.AdListener() {
                    @Override
                    public void onNewsOpened(AllaVel.CountdownStarter callback, String url, int type) {
                        starter = callback;
                        openedUrl = url;
                        openedType = type;
                    }

                    @Override
                    public void onRewardRequested(AllaVel.RewardCallback callback, String url, int type, Object data) {
                        reward = callback;
                    }
                });
        assertEquals(YdNewsActivity.class.getName(), tab.started.getComponent().getClassName());
        return Robolectric.buildActivity(YdNewsActivity.class, tab.started).setup().get();
    }

    @Test
    public void articleLoadsItsPageThenCountdownEndsInReward() throws Exception {
        // contentType 0, no type and an id starting with "N_" pick a plain article item from the
        // list.
        NewsTab tab = NewsTab.tap(item -> item.contentType == 0 && item.type == null && item.id.startsWith("N_"));
        YdNewsActivity activity = openArticle(tab);
        WebView web = activity.findViewById(ResourceIds.web_container);
        assertEquals(tab.item.url, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageFinished(web, tab.item.url);
        // Finishing the page reports the opened url and type 1 to the listener.
        assertEquals(tab.item.url, openedUrl);
        assertEquals(1, openedType);
        // The countdown of 2 adds the overlay as the root's last child and hands it the payload
        // through bindData; no reward is asked for before the countdown ends.
        starter.startCountdown(2, "news-payload");
        FrameLayout root = activity.findViewById(ResourceIds.web_root);
        Overlay overlay = (Overlay) root.getChildAt(root.getChildCount() - 1);
        assertEquals("news-payload", overlay.bound);
        assertNull(reward);

        // Advancing 3 seconds runs the countdown of 2 to its end: progress reaches 1 and the
        // reward is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1f, overlay.progress, 0.001f);
        assertNotNull(reward);
        // A true reward result expands the overlay.
        reward.setRewardResult(true);
        assertEquals(Boolean.TRUE, overlay.expanded);

        // a second page finish (redirect, reload) does not start another countdown
        starter = null;
        shadowOf(web).getWebViewClient().onPageFinished(web, tab.item.url);
        assertNull(starter);
    }

    @Test
    public void linksInTheArticleOpenVideoArticleOrLandingScreens() throws Exception {
        YdNewsActivity activity = openArticle(NewsTab.tap(item -> item.contentType == 0 && item.type == null && item.id.startsWith("N_")));
        WebView web = activity.findViewById(ResourceIds.web_container);

        // An /article/N_ link opens another YdNewsActivity with its id in the docid extra;
        // returning true keeps the WebView from loading the link itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://news.example/article/N_42"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YdNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("N_42", next.getStringExtra("docid"));

        // A link outside /article/ opens LandingPageActivity with the link in the url extra.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://news.example/other/page");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandingPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/other/page", next.getStringExtra("url"));

        // a video article replaces this screen
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://news.example/article/V_7");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YdVideoActivity.class.getName(), next.getComponent().getClassName());
        // The video screen gets style 1, and this article screen finishes.
        assertEquals(1, next.getIntExtra("style", 0));
        assertTrue(activity.isFinishing());
    }
    @Test
    @Config(application = MyApplication.class)
    public void readingAnArticleFromTheNewsTabEarnsTheReadReward() throws Exception {
        // Logging in first ties both getPowerDetail calls and the read reward to one account;
        // before is its total as a number.
        TestLogin.login("13800000000");
        ApiService api = ApiManager.getInstance().getApiService();
        double before = Double.parseDouble(api.getPowerDetail(null, 10, null).blockingFirst().getData().getTotalAmount());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because NewsFragment's views need the app theme when they
        // are created.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        NewsFragment news = new NewsFragment();
        // commitNow makes the child ResourceFragment in R.id.container available on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news, "tab_1").commitNow();
        ResourceFragment list = (ResourceFragment) news.getChildFragmentManager().findFragmentById(R.id.container);

        NewsTab tab = NewsTab.tap(host, list, item -> item.contentType == 0 && item.type == null && item.id.startsWith("N_"));
        YdNewsActivity activity = Robolectric.buildActivity(YdNewsActivity.class, tab.started).setup().get();
        WebView web = activity.findViewById(ResourceIds.web_container);
        FrameLayout root = activity.findViewById(ResourceIds.web_root);
        // The child count is taken before the page finishes, so the overlay added afterwards is
        // found at this index.
        int children = root.getChildCount();
        shadowOf(web).getWebViewClient().onPageFinished(web, tab.item.url);
        // the news tab checks the day's limit with the server, then the countdown overlay runs
        NewsTab.await(() -> root.getChildCount() > children);
        assertTrue(root.getChildAt(children) instanceof CountdownTag);

        // Sixty seconds run the countdown to its end; the await then waits until CacheManager
        // holds this article's url under newsUrl before the total is read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        NewsTab.await(() -> tab.item.url.equals(CacheManager.getInstance().get("newsUrl")));
        double after = Double.parseDouble(api.getPowerDetail(null, 10, null).blockingFirst().getData().getTotalAmount());
        // One article read adds exactly 1 to the account total.
        assertEquals(before + 1, after, 0.0001);
    }
}
