package com.raltatro.tielement.feed2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.feed.data.FeedDataSource.UpdateMode;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.server.BackendServer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A paged feed as the feed list drives it: the first page replaces the list, load-more asks for the
 * items after the last one by its id cursor and appends them, and an empty page ends the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DividendRecordFeedLoaderTest {

    private final AtomicReference<Object[]> result = new AtomicReference<>();

    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    private Object[] await() throws InterruptedException {
        for (int i = 0; i < 250 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("timed out", result.get());
        return result.getAndSet(null);
    }

    @Test
    public void firstPageThenLoadMoreByCursorUntilTheEnd() throws Exception {
        DividendRecordFeedLoader loader = new DividendRecordFeedLoader();

        loader.setMoreListener((data, payload, mode, t) -> result.set(new Object[]{data, mode}));
        Object[] first = await();
        assertEquals(UpdateMode.REPLACE, first[1]);
        assertEquals(10, ((List<?>) first[0]).size());

        Object[] more;
        int appended = 0;
        do {
            loader.setLoadListener((data, payload, mode, t) -> result.set(new Object[]{data, mode}));
            more = await();
            if (more[1] == UpdateMode.APPEND) {
                appended += ((List<?>) more[0]).size();
            }
        } while (more[1] == UpdateMode.APPEND && appended < 1000);
        assertEquals(UpdateMode.NONE, more[1]);
        assertNull(more[0]);

        List<BaseFeedBean> items = loader.getItems();
        assertTrue(appended > 0);
        assertEquals(10 + appended, items.size());
        Set<String> ids = new HashSet<>();
        for (BaseFeedBean item : items) {
            ids.add(item.getId());
        }
        assertEquals(items.size(), ids.size());
    }
}
