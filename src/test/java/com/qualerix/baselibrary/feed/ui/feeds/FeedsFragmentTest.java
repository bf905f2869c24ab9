package com.qualerix.baselibrary.feed.ui.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.feed2.DividendRecordFeedLoader;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.util.FeedFooterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/**
 * A list screen as the record pages build it: FeedsFragment with a feed loader against the backend
 * stand-in, activated, fills its first page, pages on by the last item's id when the row three from
 * the end shows, and stops paging when a page comes back empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedsFragmentTest {

    /** Activates a dividend record list and scrolls on until paging has switched itself off. */
    private static FeedsFragment pageToTheEnd(DividendRecordFeedLoader loader, FeedsFragment.ViewCreatedCallback onViewCreated) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedsFragment fragment = FeedsFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("channels_name", "dividendRecord");
        fragment.setArguments(args);
        fragment.setLoadState(loader);
        fragment.addViewCreatedCallback(onViewCreated);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setActive(true);

        RecyclerView list = fragment.getView().findViewById(R.id.swipe_target);
        for (int i = 0; i < 250 && (fragment.getItemCount() == 0 || fragment.isLoadMoreEnabled()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollToPosition(Math.max(0, fragment.getItemCount() - 1));
        }
        // the last load found nothing more, so paging is switched off
        assertFalse(fragment.isLoadMoreEnabled());
        return fragment;
    }

    @Test
    public void fillsThePageAndPagesOnToTheEnd() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
        DividendRecordFeedLoader loader = new DividendRecordFeedLoader();
        FeedsFragment fragment = pageToTheEnd(loader, (f, presenter, v, state) -> {
        });
        // more than the first page of 10, each item once, the list in step with the loader
        assertTrue(fragment.getItemCount() > 10);
        assertEquals(loader.getItems().size(), fragment.getItemCount());
        Set<String> ids = new HashSet<>();
        for (BaseFeedBean item : loader.getItems()) {
            ids.add(item.getId());
        }
        assertEquals(fragment.getItemCount(), ids.size());
    }

    @Test
    @Config(application = MyApplication.class)
    public void showsTheNoMoreFooterOnceThePagingEnds() throws Exception {
        BackendServer.start();
        FeedsFragment fragment = pageToTheEnd(new DividendRecordFeedLoader(), (f, presenter, v, state) ->
                FeedFooterHelper.getInstance().setFooterForAdapter(presenter, R.color.white));
        // paging reached the end of a non-empty list, so the "no more" footer is shown
        assertEquals(1, fragment.getFooterCount());
    }
}
