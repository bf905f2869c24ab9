/*
 * Opens the Matisse image picker once camera and storage permissions are granted, and reads the
 * chosen paths back from the activity result. openPicker and getSelectedPaths share request code
 * 1. A caller passes its onActivityResult arguments to getSelectedPaths and gets null for any
 * other request, a cancelled pick or missing data.
 */
package com.qualerix.commonlibrary.media;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.Strings;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.dialog.DialogHelper;
import com.qualerix.commonlibrary.provider.FileProviderConfig;
import com.qualerix.commonlibrary.util.Permissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class MatisseHelper {
    public static void openPicker(FragmentActivity activity,int maxSelect){
        Permissions.PermissionCallback permissionCallback=new Permissions.PermissionCallback() {
            @Override
            public void onGranted() {
                // Images only, with a camera entry in the grid whose photos are saved through the
                // app's FileProvider authority. Selection numbers are hidden, and thumbnails use a
                // scale of 0.85.
                SelectionCreator creator = Matisse.from(activity).choose(MimeType.ofImage());
                creator.theme(R.style.CustomMatisse);
                creator.countable(false);
                creator.showSingleMediaType(true);
                creator.maxSelectable(maxSelect);
                creator.capture(true);
                creator.captureStrategy(new CaptureStrategy(true, FileProviderConfig.AUTHORITY));
                creator.thumbnailScale(0.85f);
                creator.captureStrategy(new CaptureStrategy(true, FileProviderConfig.AUTHORITY));
                creator.imageEngine(new GlideImageLoader());
                creator.forResult(1);
            }

            @Override
            public void onDenied() {
                // On denial no picker opens, and a dialog explains that camera and storage access
                // is needed.
                DialogHelper.showPermissionDialog(activity, Strings.permission_camera_and_storage);
            }
        };
        Permissions.requestCameraStorage(activity,permissionCallback);

    }
    public static List<String> getSelectedPaths(int requestCode,int resultCode,Intent data){
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null){
            return Matisse.obtainPathResult(data);
        }
        return null;
    }
}
