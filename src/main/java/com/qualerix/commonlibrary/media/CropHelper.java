/*
 * Launches a uCrop screen for a square, circle-masked crop and writes the JPEG result to a fixed
 * cache location. The caller receives the outcome in onActivityResult under request code 69 and
 * reads the cropped image from getCropResultFile, which both methods share as the output path.
 */
package com.qualerix.commonlibrary.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.qualerix.commonlibrary.ColorResourceIds;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class CropHelper {
    public static void startCrop(Activity activity,Uri imageUri){
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
        options.setMaxScaleMultiplier(5);
        options.withAspectRatio(1,1);
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setToolbarColor(ContextCompat.getColor(activity, ColorResourceIds.pic_tool_bar));
        options.setStatusBarColor(ContextCompat.getColor(activity, ColorResourceIds.pic_status));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, ColorResourceIds.white));
        // Every crop targets the same cropResult.jpg, so a caller should use or copy the result
        // before starting another crop.
        UCrop.of(imageUri, Uri.fromFile(getCropResultFile(activity)))
                .withOptions(options)
                .start(activity,69);

    }
    public static File getCropResultFile(Context context){
        return new File(context.getCacheDir(),"cropResult.jpg");
    }
}
