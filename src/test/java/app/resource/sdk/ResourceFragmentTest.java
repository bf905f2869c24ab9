/*
 * Shows ResourceFragment in a bare FragmentActivity and checks paging and the error tip against a
 * BackendServer host. open() points AllaVel at a host through the allavel.host property,
 * initialises it without a callback, then commits the fragment synchronously. The fragment's root
 * is read by child index, with child 0 the RecyclerView and child 1 the tip TextView, so count()
 * and tip() break if that order changes. await() polls with real sleeps because responses arrive
 * on another thread and are then delivered on the main looper.
 */
package app.resource.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.AllaVel;
import app.resource.NewsConfig;

import com.raltatro.tielement.R;
import com.raltatro.tielement.server.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The news tab's list (hosted by NewsFragment): the first page comes from the news server stand-in,
 * scrolling to the end loads the next page, and an unreachable server shows the error text, which
 * retries when tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class ResourceFragmentTest {

    public static class HostActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 polls of 20 ms, roughly five seconds; if the condition still fails after
        // that, the test fails with "timed out".
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private ResourceFragment open(String host) {
        System.setProperty("allavel.host", host);
        // No callback is passed, so init is not waited on here; await then watches the fragment's
        // own loading instead.
        AllaVel.getInstance().init(RuntimeEnvironment.getApplication(), new NewsConfig.Builder().withAppId("tielement").build(), null);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ResourceFragment fragment = new ResourceFragment();
        // commitNow runs the transaction before returning, so getView() is non-null for the
        // callers.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.custom, fragment).commitNow();
        return fragment;
    }

    private static int count(ResourceFragment fragment) {
        return ((RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0)).getAdapter().getItemCount();
    }

    private static TextView tip(ResourceFragment fragment) {
        return (TextView) ((ViewGroup) fragment.getView()).getChildAt(1);
    }

    @Test
    public void firstPageThenNextPageOnScrollToEnd() throws Exception {
        String server = BackendServer.start();
        ResourceFragment fragment = open(server);
        // The first page fills the adapter with 20 items, and the tip stays hidden once they show.
        await(() -> count(fragment) == 20);
        assertEquals(View.GONE, tip(fragment).getVisibility());

        RecyclerView list = (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
        // Scrolling to position 19, the last item of page one, reaches the end of the list; the
        // idle runs the resulting layout before polling for 40 items, which is two full pages.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> count(fragment) == 40);
    }

    @Test
    public void unreachableServerShowsErrorAndRetriesOnTap() throws Exception {
        ResourceFragment fragment = open("http://localhost:1");
        await(() -> tip(fragment).getVisibility() == View.VISIBLE);
        // A failed first load shows the no-response string resource in the tip.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.news_refresh_no_response), tip(fragment).getText().toString());

        // A working server is started only now, so the retry that the tap triggers reaches it,
        // loads the first 20 items and hides the tip again.
        System.setProperty("allavel.host", BackendServer.start());
        tip(fragment).performClick();
        await(() -> count(fragment) == 20);
        assertEquals(View.GONE, tip(fragment).getVisibility());
    }
}
