package com.qualerix.commonlibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.q.c.g_2;
import com.bumptech.glide.load.q.c.t;
import com.qualerix.commonlibrary.DrawableIds;
import com.qualerix.commonlibrary.util.DimenUtils;

public class ImageLoader {

    /**
     * Placeholder first, then both transforms, where the corner radius is converted from dp to
     * pixels. The final a(view) starts the load into the view.
     */
    public static void loadResourceWithPlaceholder(Context context, int resId, ImageView view, int radius) {
        GlideWith.with(context)
                .loadResourceId(resId)
                .b(DrawableIds.ic_message_header)
                .transform(new g_2(),
                        new t(DimenUtils.dpToPx(radius)))
                .a(view);
    }


    /**
     * Loads the url with the default transform and no placeholder.
     */
    public static void loadUrl(Context context, String url, ImageView view) {
        GlideWith.with(context)
                .a(url)
                .applyDefaultTransform()
                .a(view);
    }

    public static void loadUrlWithPlaceholder(Context context, String url, ImageView view, int radius) {
        GlideWith.with(context)
                .a(url)
                .b(DrawableIds.ic_message_header)
                .transform(new g_2(),
                        new t(DimenUtils.dpToPx(radius)))
                .a(view);
    }

    /**
     * A url-only load with no placeholder or transform.
     */
    public static void loadUrlWithoutPlaceholder(Context context, String url, ImageView view) {
        GlideWith.with(context)
                .a(url)

                .a(view);
    }

    /**
     * Here the placeholder is DrawableIds.ic_header, not the ic_message_header used above.
     */
    public static void loadCroppedUrl(Context context, String url, ImageView view) {
        GlideWith.with(context)
                .a(url)
                .applyDefaultTransform()
                .b(DrawableIds.ic_header)
                .a(view);
    }
}
