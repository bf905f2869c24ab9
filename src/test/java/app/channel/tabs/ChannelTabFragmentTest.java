/*
 * Drives a channel page inside a bare activity and checks the tab strip, the pages and feed
 * activation together. Page supplies two ChannelBeans. Its buildFeeds wraps each one in a Source,
 * and every Source writes its channel name into one shared requests list whenever a load is asked
 * for, so the assertions read that list to tell which feed was activated. HostActivity gives
 * showTabFragment an empty container with id android.R.id.custom. idle() drains the main looper
 * between steps so fragment transactions and posted work finish before anything is checked.
 */
package app.channel.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.MvpView;
import app.feed.data.FeedDataSource;
import app.ui.divider.DividerDecoration;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.raltatro.tielement.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A channel page as the machine, exchange and friends screens host it: one tab per channel with a
 * FeedsFragment page bound to the host's feed source, a section divider on each list, and selecting a
 * tab moves the pager and activates that page's feed, which then asks its source to load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChannelTabFragmentTest.App.class)
public class ChannelTabFragmentTest {

    /** The app's base application: shared context, router, Rx error handler, logger. */
    public static class App extends app.base.BaseApplication {
    }

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, because AppCompat and Material widgets
            // such as TabLayout read their attributes from an AppCompat theme when they inflate.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The page's tab fragment is placed into this view by id, so the id must match the one
            // passed to showTabFragment.
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }

    /**
     * Answers both load calls at once with an empty result, and its item list is always empty; the
     * only trace it leaves is its name in the shared requests list.
     */
    static class Source implements FeedDataSource {
        final String name;
        final List<String> requests;

        Source(String name, List<String> requests) {
            this.name = name;
            this.requests = requests;
        }

        @Override
        public List<BaseFeedBean> getItems() {
            return new ArrayList<>();
        }

        @Override
        public void loadNextPage(LoadListener loadListener) {
            requests.add(name);
            loadListener.onLoadResult(new ArrayList<>(), null, UpdateMode.NONE, null);
        }

        @Override
        public void loadFirstPage(MoreListener moreListener) {
            requests.add(name);
            moreListener.onMoreResult(new ArrayList<>(), null, UpdateMode.NONE, null);
        }

        @Override
        public void setItems(List<BaseFeedBean> items) {
        }

        @Override
        public void reset() {
        }
    }

    /**
     * Keyed "machine". Each Source it builds shares this page's requests list. sources keeps them
     * in channel order, so page index i can be matched to sources.get(i).
     */
    static class Page extends BaseChannelPage<MvpView> {
        final List<String> requests = new ArrayList<>();
        final List<FeedDataSource> sources = new ArrayList<>();

        Page() {
            super("machine");
        }

        @Override
        public List<FeedDataSource> buildFeeds(List<ChannelBean> beans) {
            for (ChannelBean bean : beans) {
                sources.add(new Source(bean.getName(), requests));
            }
            return sources;
        }

        @Override
        public DividerDecoration.DividerStyle createDividerStyle(int channelPos, FeedPresenter prev, FeedPresenter next) {
            // A default style at every position is enough, since the test only counts that one
            // decoration is attached to a list.
            return new DividerDecoration.DividerStyle();
        }

        @Override
        public List<ChannelBean> getChannels() {
            // Two channels with ids 1 and 2, both shown with FeedsFragment; index 1 is "dividend",
            // which the tab-text assertion expects.
            return new ArrayList<>(Arrays.asList(new ChannelBean(1, "mine", FeedsFragment.class),
                    new ChannelBean(2, "dividend", FeedsFragment.class)));
        }
    }

    private static void idle() {
        // Five passes of 50 ms advance the main looper clock by 250 ms in all, which runs delayed
        // posts; splitting the time into several passes also lets work posted by earlier work run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    @Test
    public void tabsPagesAndActivation() {
        // setup() runs create, start and resume, so the container view exists before any fragment
        // is attached to it.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Page page = new Page();
        page.showTabFragment(android.R.id.custom, activity.getSupportFragmentManager());
        idle();

        ChannelTabFragment tabs = page.getTabFragment();
        TabLayout tabLayout = tabs.getTabLayout();
        // One tab per channel; each tab's custom view carries the channel name in R.id.text.
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("dividend", ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.text)).getText().toString());

        List<?> fragments = tabs.getPresenter().getFragments();
        assertEquals(2, fragments.size());
        FeedsFragment first = (FeedsFragment) fragments.get(0);
        // assertSame demands the exact source object, so each page is bound to the source built
        // for its own index and not to a copy.
        assertSame(page.sources.get(0), first.getLoadState());
        assertSame(page.sources.get(1), ((FeedsFragment) fragments.get(1)).getLoadState());
        // The first page's list gets exactly one decoration, the section divider built from
        // createDividerStyle.
        RecyclerView list = first.getView().findViewById(com.raltatro.tielement.R.id.swipe_target);
        assertEquals(1, list.getItemDecorationCount());
        // The first page is active as soon as it is shown, so its source has already been asked to
        // load; the whole requests list is used as the failure message.
        assertTrue(page.requests.toString(), page.requests.contains("mine"));

        // Selecting through the TabLayout, as a user tap does, moves the pager's current item
        // before the page is activated.
        tabLayout.getTabAt(1).select();
        idle();
        // the pager's scroll-idle callback (no smooth-scroll frames run here)
        tabs.getPresenter().selectTab(tabs.getCurrentTabIndex());
        idle();
        // After activation the current index is 1, and the second source has logged "dividend".
        assertEquals(1, tabs.getCurrentTabIndex());
        assertTrue(page.requests.toString(), page.requests.contains("dividend"));
    }
}
