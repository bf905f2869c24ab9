/*
 * A small stand-in for uCrop (com.yalantis.ucrop), written for this project's calls: builds the
 * intent that opens UCropActivity on a source image with the options given, and reads the cropped
 * image's uri from the result.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Bundle extras = new Bundle();

    public static UCrop of(@NonNull Uri source, @NonNull Uri destination) {
        return new UCrop(source, destination);
    }

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public UCrop withOptions(@NonNull Options options) {
        extras.putAll(options.optionBundle);
        return this;
    }

    public void start(@NonNull Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), requestCode);
    }

    @Nullable
    public static Uri getOutput(@NonNull Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Settings of the crop screen; UCropActivity reads them from its intent. */
    public static class Options {

        static final String COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
        static final String ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        static final String ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
        static final String CIRCLE_DIMMED_LAYER = "com.yalantis.ucrop.CircleDimmedLayer";
        static final String SHOW_CROP_FRAME = "com.yalantis.ucrop.ShowCropFrame";
        static final String SHOW_CROP_GRID = "com.yalantis.ucrop.ShowCropGrid";
        static final String TOOLBAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        static final String STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        static final String TOOLBAR_WIDGET_COLOR = "com.yalantis.ucrop.UcropToolbarWidgetColor";

        private final Bundle optionBundle = new Bundle();

        public void setCompressionFormat(@NonNull Bitmap.CompressFormat format) {
            optionBundle.putString(COMPRESSION_FORMAT, format.name());
        }

        /** This crop screen has no gestures: the image is cropped at its centre. */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
        }

        /** This crop screen has no gestures: the image is cropped at its centre. */
        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        }

        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat(ASPECT_RATIO_X, x);
            optionBundle.putFloat(ASPECT_RATIO_Y, y);
        }

        /** This crop screen has no bottom controls. */
        public void setHideBottomControls(boolean hide) {
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean(CIRCLE_DIMMED_LAYER, isCircle);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean(SHOW_CROP_FRAME, show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean(SHOW_CROP_GRID, show);
        }

        public void setToolbarColor(@ColorInt int color) {
            optionBundle.putInt(TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(@ColorInt int color) {
            optionBundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(@ColorInt int color) {
            optionBundle.putInt(TOOLBAR_WIDGET_COLOR, color);
        }
    }
}
