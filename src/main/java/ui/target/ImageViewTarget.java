/*
 * Adapts an ImageView, held only weakly by the base class, as an image target. Bitmaps and
 * drawables are set directly, animated drawables are started, and the scale type is read from the
 * view. Width and height use the base layout-based size, falling back to maxWidth or maxHeight
 * when that size is not positive.
 */
package ui.target;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.image2.ViewScaleType;

public class ImageViewTarget extends ViewTargetBase {

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void applyBitmap(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    protected void applyDrawable(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        // An AnimationDrawable does not animate just by being set, so start is called here.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewRef.get();
        // Once the view has been collected, the base default CROP is returned.
        return imageView != null ? ViewScaleType.fromImageView(imageView) : super.getScaleType();
    }

    @Override
    public ImageView getView() {
        // The cast holds because the constructor accepts only an ImageView. The result is null
        // once the view is collected.
        return (ImageView) super.getView();
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        // When layout gives no positive width, use the ImageView's maxWidth limit instead, if one
        // is set.
        if (width <= 0) {
            View view = viewRef.get();
            if (view != null) {
                int maxWidth = ((ImageView)view).getMaxWidth();
                // Integer.MAX_VALUE is the ImageView default meaning no limit. Example: a
                // WRAP_CONTENT view gets -2 from the base; with maxWidth 200 it reports 200, and
                // with no limit it stays -2.
                if (maxWidth < Integer.MAX_VALUE) {
                    width = maxWidth;
                }
            }
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // Same fallback as width, using maxHeight if one is set.
        if (height <= 0) {
            View view = viewRef.get();
            if (view != null) {
                int maxHeight = ((ImageView)view).getMaxHeight();
                if (maxHeight < Integer.MAX_VALUE) {
                    height = maxHeight;
                }
            }
        }
        return height;
    }
}
