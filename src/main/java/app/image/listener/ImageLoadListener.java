/*
 * Callbacks for one image load's start, success with its bitmap, failure with a reason, and
 * cancel, each given the image URI and target view.
 */
package app.image.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.image2.LoadException.FailReason;

public interface ImageLoadListener {
   abstract void onLoadStart(String imageUri, View view);

   abstract void onLoadSuccess(String imageUri, View view, Bitmap loadedImage);

   abstract void onLoadFailed(String imageUri, View view, FailReason failReason);

   abstract void onLoadCancel(String imageUri, View view);
}
