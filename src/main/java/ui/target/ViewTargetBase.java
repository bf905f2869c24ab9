/*
 * Shared base for image targets that keeps the view through a WeakReference, so a pending load
 * does not keep it alive. Setters apply images through subclass hooks only on the main thread and
 * only while the view exists; otherwise they return false. Size getters prefer the measured size,
 * then the layout parameter value.
 */
package ui.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.image2.ViewScaleType;
import app.log.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewTargetBase implements ViewTarget {

    protected Reference<View> viewRef;

    /**
     * When false, the measured view size is skipped and only the layout params value is used.
     */
    protected boolean useViewSize;

    public ViewTargetBase(View view) {
        this(view, true);
    }

    public ViewTargetBase(View view, boolean useViewSize) {
        if (view == null) throw new IllegalArgumentException("view must not be null");
        viewRef = new WeakReference<View>(view);
        this.useViewSize = useViewSize;
    }

    protected abstract void applyBitmap(Bitmap bitmap, View view);

    protected abstract void applyDrawable(Drawable drawable, View view);

    @Override
    public boolean isCleared() {
        return viewRef.get() == null;
    }

    @Override
    public boolean setBitmap(Bitmap bitmap) {
        // Off the main thread nothing is applied; a debug message is logged and false is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                applyBitmap(bitmap, view);
                return true;
            }
        } else {
            Logger.d("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    @Override
    public boolean setDrawable(Drawable drawable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                applyDrawable(drawable, view);
                return true;
            }
        } else {
            Logger.d("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    @Override
    public int getTargetId() {
        View view = viewRef.get();
        // Uses the view's hash while the view exists, else this object's own hash, so the id
        // changes once the view is collected.
        return view == null ? super.hashCode(): view.hashCode();
    }

    @Override
    public int getWidth() {
        int width = 0;
        View view = viewRef.get();
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            //LayoutParams.WRAP_CONTENT = -2 LayoutParams.FILL_PARENT = LayoutParams.MATCH_PARENT = -1
            if (useViewSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = view.getWidth();
            }
            // Example: a MATCH_PARENT view before layout measures 0, so the result becomes
            // params.width, -1. A negative result is possible.
            if (width <= 0 && params != null) width = params.width;
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = 0;
        View view = viewRef.get();
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            //LayoutParams.WRAP_CONTENT = -2 LayoutParams.FILL_PARENT = LayoutParams.MATCH_PARENT = -1
            if (useViewSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = view.getHeight();
            }
            if (height <= 0 && params != null) height = params.height;
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        // Default used when a subclass gives no view-specific scale type.
        return ViewScaleType.CROP;
    }

    @Override
    public View getView() {
        return viewRef.get();
    }
}
