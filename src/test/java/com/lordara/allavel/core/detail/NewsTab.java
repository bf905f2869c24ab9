/*
 * A helper, not a test class, that the detail-screen tests call to reach a screen the way a user
 * does. The one-argument tap starts a BackendServer, points AllaVel at it and shows
 * ResourceFragment in HostActivity. The three-argument tap works on any list already shown: it
 * waits for items, reads the fragment's private item list by reflection, scrolls to the first
 * match and clicks its row. The returned NewsTab carries the tapped item and the Intent that was
 * started, and the caller builds the target activity from that Intent.
 */
package com.lordara.allavel.core.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.AllaVel;
import app.resource.NewsConfig;
import app.resource.sdk.ResourceFragment;

import com.raltatro.tielement.server.BackendServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import news.model.NewsItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The news tab's list on the server stand-in, for the detail screen tests: taps an item the way a
 * user does and hands back the screen it starts.
 */
public final class NewsTab {

    public static class HostActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }

    /**
     * The item whose row was clicked; callers compare its url with what the opened screen loads.
     */
    public NewsItem item;
    /**
     * The next activity started after the click, or null if the click started none.
     */
    public Intent started;

    /**
     * Shared with other tests, with the same bound of 250 polls of 20 ms and the same "timed out"
     * failure.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The list's items, as the fragment holds them. */
    @SuppressWarnings("unchecked")
    private static List<NewsItem> itemsOf(ResourceFragment fragment) {
        try {
            // The lookup reads the fragment's field by name, and the code relies on each index in
            // that list matching the same adapter position.
            Field field = ResourceFragment.class.getDeclaredField("items");
            field.setAccessible(true);
            return (List<NewsItem>) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field shows up as a test failure rather than as a checked
            // exception the callers would have to declare.
            throw new AssertionError(e);
        }
    }

    public static NewsTab tap(Predicate<NewsItem> which) throws InterruptedException {
        System.setProperty("allavel.host", BackendServer.start());
        AllaVel.getInstance().init(RuntimeEnvironment.getApplication(), new NewsConfig.Builder().withAppId("tielement").build(), null);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ResourceFragment fragment = new ResourceFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.custom, fragment).commitNow();
        return tap(activity, fragment, which);
    }

    /** Taps the first item of a shown list that matches. */
    public static NewsTab tap(Activity activity, ResourceFragment fragment, Predicate<NewsItem> which) throws InterruptedException {
        RecyclerView list = (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
        await(() -> list.getAdapter().getItemCount() > 0);
        List<NewsItem> items = itemsOf(fragment);
        NewsTab tab = new NewsTab();
        // The scan has no upper bound: if no loaded item matches, items.get throws
        // IndexOutOfBoundsException once it passes the end.
        int position = 0;
        while (!which.test(items.get(position))) {
            position++;
        }
        tab.item = items.get(position);
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list scrolls
        // to the row and idles to run layout before the click; a row still not laid out would give
        // null and throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Read from the activity that hosts the list, because the row's click starts the next
        // screen from there.
        tab.started = shadowOf(activity).getNextStartedActivity();
        return tab;
    }
}
