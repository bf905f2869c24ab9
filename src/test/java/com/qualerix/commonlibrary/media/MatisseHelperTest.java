/*
 * Runs the avatar image flow through the Matisse and UCrop activities. Permissions are granted,
 * MatisseHelper.openPicker starts the picker for request code 1, and the test taps the stored
 * image and the confirm label. MatisseHelper.getSelectedPaths then reads the picked path from the
 * picker's result, and CropHelper.startCrop hands that file to UCrop, whose output uri must match
 * CropHelper.getCropResultFile. Images answers the picker's media query with one row, and find
 * walks the view tree to reach cells and buttons by type and text. Native graphics mode lets the
 * JPEG be written and decoded for real.
 */
package com.qualerix.commonlibrary.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.commonlibrary.util.AppContext;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

/** The avatar's image job: permission, picker (request 1), the picked path, then the circle crop (request 69). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatisseHelperTest {

    /** The device's image store, holding one photo. */
    public static class Images extends ContentProvider {
        /**
         * Absolute path of the photo, set by the test before the provider is registered; it is
         * static so the provider instance Robolectric creates can read it.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns the same single row for any query: id 7 and the stored path, in the caller's
            // projection order. The projection must have exactly two columns, since MatrixCursor
            // rejects a row of another length.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7L, path});
            return cursor;
        }

        /**
         * Every uri reports image/jpeg; insert, delete and update change nothing.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void picksAnImageAndCropsItToASquare() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As the program's start does: FileProviderConfig reads it.
        AppContext.setContext(activity.getApplication());
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // A 300 by 200 solid-colour bitmap saved as JPEG quality 90 gives the picker a real,
        // decodable image that is not square.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Images.path = photo.getAbsolutePath();
        // Registers Images under MediaStore.AUTHORITY so the picker's media queries reach it.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        // Granted before openPicker, so the helper starts the picker at once, as the request-code
        // check below expects.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MatisseHelper.openPicker(activity, 1);
        ShadowActivity.IntentForResult picking = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, picking.requestCode);
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, picking.intent).setup().get();
        // Idling lets the picker's loader deliver the cursor to the grid before a cell is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        // Cell 0 takes a photo; cell 1 is the stored image.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The confirm label includes the selection count, 1 here, so it is found by that exact
        // text.
        find(picker.getWindow().getDecorView(), TextView.class, "确定(1)").performClick();
        ShadowActivity pickerShadow = shadowOf(picker);
        List<String> paths = MatisseHelper.getSelectedPaths(1, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        assertEquals(Collections.singletonList(photo.getAbsolutePath()), paths);
        // The same result intent with RESULT_CANCELED yields null, so callers have to handle a
        // cancelled pick.
        assertNull(MatisseHelper.getSelectedPaths(1, Activity.RESULT_CANCELED, pickerShadow.getResultIntent()));

        CropHelper.startCrop(activity, Uri.fromFile(new File(paths.get(0))));
        ShadowActivity.IntentForResult cropping = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, cropping.requestCode);
        // The crop activity is built from the intent startCrop recorded, so it sees the same
        // source uri and options.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropping.intent).setup().get();
        find(crop.getWindow().getDecorView(), TextView.class, "完成").performClick();
        ShadowActivity cropShadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, cropShadow.getResultCode());
        // UCrop.getOutput reads the output uri from the crop result, which has to point at the
        // file CropHelper reserves for crop results.
        Uri output = UCrop.getOutput(cropShadow.getResultIntent());
        assertEquals(CropHelper.getCropResultFile(activity).getAbsolutePath(), output.getPath());
    }

    /**
     * Depth-first search from view, returning the first view of the given type and, when text is
     * non-null, with exactly that text; null if nothing matches. A non-null text requires type to
     * be TextView or a subclass, since the match casts to TextView.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
