/*
 * Contract for a view that receives a loaded image. It exposes target size and scale type, an
 * identity, whether the view is gone, and setters that report whether the image was applied.
 */
package ui.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.image2.ViewScaleType;

public interface ViewTarget {
    int getWidth();

    int getHeight();

    ViewScaleType getScaleType();

    View getView();

    int getTargetId();

    boolean isCleared();

    boolean setBitmap(Bitmap bitmap);

    boolean setDrawable(Drawable drawable);
}
