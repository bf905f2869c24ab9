/*
 * Static helpers that start an image load into an ImageView through GlideWith, each fixing one
 * combination of source, placeholder and transformation. Loads are asynchronous: into(view)
 * schedules the request, and each method returns before the image appears.
 */
package com.qualerix.commonlibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.qualerix.commonlibrary.DrawableIds;
import com.qualerix.commonlibrary.util.DimenUtils;

public class ImageLoader {

    /**
     * Placeholder first, then both transforms, where the corner radius is converted from dp to
     * pixels. The final into(view) starts the load into the view.
     */
    public static void loadResourceWithPlaceholder(Context context, int resId, ImageView view, int radius) {
        GlideWith.with(context)
                .loadResourceId(resId)
                .placeholder(DrawableIds.ic_message_header)
                .transform(new CenterCrop(),
                        new RoundedCorners(DimenUtils.dpToPx(radius)))
                .into(view);
    }


    /**
     * Applies only the center-crop default, with no placeholder and no corner rounding.
     */
    public static void loadUrl(Context context, String url, ImageView view) {
        GlideWith.with(context)
                .load(url)
                .applyDefaultTransform()
                .into(view);
    }

    public static void loadUrlWithPlaceholder(Context context, String url, ImageView view, int radius) {
        GlideWith.with(context)
                .load(url)
                .placeholder(DrawableIds.ic_message_header)
                .transform(new CenterCrop(),
                        new RoundedCorners(DimenUtils.dpToPx(radius)))
                .into(view);
    }

    /**
     * Sets no placeholder or transformation of its own.
     */
    public static void loadUrlWithoutPlaceholder(Context context, String url, ImageView view) {
        GlideWith.with(context)
                .load(url)

                .into(view);
    }

    /**
     * Matches loadUrl but adds the ic_header placeholder, not the ic_message_header that the other
     * placeholder methods use; calling placeholder after the transform does not change the result.
     */
    public static void loadCroppedUrl(Context context, String url, ImageView view) {
        GlideWith.with(context)
                .load(url)
                .applyDefaultTransform()
                .placeholder(DrawableIds.ic_header)
                .into(view);
    }
}
