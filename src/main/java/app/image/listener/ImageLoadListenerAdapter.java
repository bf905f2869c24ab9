/*
 * Implements every ImageLoadListener callback as an empty method, so a subclass overrides only the
 * events it needs and the other events do nothing.
 */
package app.image.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.image2.LoadException.FailReason;

public class ImageLoadListenerAdapter implements ImageLoadListener {
    @Override
    public void onLoadStart(String imageUri, View view) {
    }

    @Override
    public void onLoadSuccess(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadCancel(String imageUri, View view) {
    }
}
