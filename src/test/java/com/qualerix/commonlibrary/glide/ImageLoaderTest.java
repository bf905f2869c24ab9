/*
 * Checks that GlideWith.with yields a request manager for an activity and that
 * ImageLoader.loadUrlWithPlaceholder puts a drawable into the ImageView once the main looper
 * idles. The url targets localhost port 1, and only the presence of some drawable is asserted. The
 * resource variant runs on a separate ImageView and is only exercised, not checked.
 */
package com.qualerix.commonlibrary.glide;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Avatars and icons as the screens load them: Glide hands out the app's GlideRequestManager and
 * the placeholder shows while the url loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {

    @Test
    public void placeholderShowsWhileTheUrlLoads() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView avatar = new ImageView(activity);

        assertNotNull(GlideWith.with(activity));
        ImageLoader.loadUrlWithPlaceholder(activity, "http://localhost:1/avatar.png", avatar, 4);
        ImageLoader.loadResourceWithPlaceholder(activity, R.drawable.ic_header, new ImageView(activity), 4);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(avatar.getDrawable());
    }
}
