package com.qualerix.baselibrary.feed.ui.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.feed.data.BaseFeedModel;
import app.feed.type.FeedType2;

/**
 * A list screen as the wallet and record pages build it: FeedsFragment with its data source,
 * activated by the tab, fills its first page, pages on when the row three from the end shows,
 * and stops paging at the end of the data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedsFragmentTest {

    public static class Row extends BaseFeedBean {
        Row(int i) {
            setId("row-" + i);
            setFeedType(RowType.ROW);
        }
    }

    public static class RowHolder extends BaseFeedViewHolder<RowPresenter> {
        public RowHolder(View view) {
            super(view);
        }

        @Override
        public void setPresenter(RowPresenter presenter) {
            super.setPresenter(presenter);
            if (presenter != null) {
                ((TextView) itemView.findViewById(android.R.id.text1)).setText(presenter.getFeed().getId());
            }
        }
    }

    public static class RowPresenter extends BaseFeedPresenter<RowHolder> {
        public RowPresenter(BaseFeedBean bean) {
            super(bean);
        }
    }

    public static class RowType extends FeedType2 {
        static final RowType ROW = new RowType();

        static {
            abstractFeedTypes = new FeedType2[]{ROW};
        }

        RowType() {
            super(0, android.R.layout.simple_list_item_1, RowHolder.class, RowPresenter.class);
        }
    }

    /**
     * Pages of 10 rows out of 25, the way the feed loaders answer: on a later turn of the main
     * loop, pull-down replaces, paging appends.
     */
    static class RowPages extends BaseFeedModel {
        private final Handler main = new Handler(Looper.getMainLooper());

        private List<BaseFeedBean> page(int from) {
            List<BaseFeedBean> page = new ArrayList<>();
            for (int i = from; i < Math.min(from + 10, 25); i++) page.add(new Row(i));
            return page;
        }

        @Override
        public void setMoreListener(MoreListener listener) {
            main.post(() -> {
                List<BaseFeedBean> page = page(0);
                replaceItems(page);
                listener.onMoreResult(page, null, UpdateMode.REPLACE, null);
            });
        }

        @Override
        public void setLoadListener(LoadListener listener) {
            main.post(() -> {
                List<BaseFeedBean> page = page(pagedItems.size());
                if (page.isEmpty()) {
                    listener.onLoadResult(null, null, UpdateMode.NONE, null);
                    return;
                }
                appendItems(page);
                listener.onLoadResult(page, null, UpdateMode.APPEND, null);
            });
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fillsThePageAndPagesOnToTheEnd() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedsFragment fragment = FeedsFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("channels_name", "wallet");
        fragment.setArguments(args);
        RowPages pages = new RowPages();
        fragment.setLoadState(pages);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.setActive(true);
        idle();

        RecyclerView list = fragment.getView().findViewById(R.id.swipe_target);
        assertEquals("row-0", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // the first page filled the screen, so the row three from its end showed and paged once
        assertEquals(20, fragment.getItemCount());
        assertEquals(20, fragment.getPresenter().getItemCount());
        assertTrue(fragment.isRefreshEnabled());

        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(fragment.getItemCount() - 1);
            idle();
        }
        assertEquals(25, fragment.getItemCount());
        assertEquals(25, pages.getItems().size());
        // the last load found nothing more, so paging is switched off
        assertFalse(fragment.isRefreshEnabled());
        assertEquals("row-24", ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(android.R.id.text1)).getText().toString());
    }
}
