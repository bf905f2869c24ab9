/*
 * Requests Android runtime permissions through RxPermissions and reports one granted-or-denied
 * outcome to a callback; it can also open this app's system settings page. Each public request
 * method builds an RxPermissions from a Fragment or FragmentActivity. It then hands a fixed
 * permission set to requestPermissions, which subscribes to the request and routes the emitted
 * result to PermissionCallback.
 */
package com.qualerix.commonlibrary.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class Permissions {

    public static void openAppSettings(Context context) {
        // The package URI selects this app's details screen. FLAG_ACTIVITY_NEW_TASK lets a
        // non-Activity context, such as the application context, start it.
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    /**
     * The Fragment and FragmentActivity overloads request the same three permissions and differ
     * only in what is passed to the RxPermissions constructor.
     */
    public static void requestCameraStorage(Fragment fragment, final PermissionCallback callback) {
        RxPermissions rxPermissions = new RxPermissions(fragment);
        requestPermissions(rxPermissions, callback, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCameraStorage(FragmentActivity fragmentActivity, final PermissionCallback callback) {
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        requestPermissions(rxPermissions, callback, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The Disposable returned by subscribe is discarded, which is why the lint check for ignored
     * results is suppressed.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(RxPermissions rxPermissions, final PermissionCallback callback, String... permissions) {
        // request emits one Boolean that is true only when every listed permission is granted; a
        // single refusal makes it false.
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean == null) {
                            return;
                        }
                        if (aBoolean) {
                            // A null callback is accepted, and the outcome is then simply dropped.
                            if (callback != null) {
                                callback.onGranted();
                            }
                        } else {
                            if (callback != null) {
                                callback.onDenied();
                            }
                        }
                    }
                });
    }

    public static void requestLocationAndPhone(
            FragmentActivity fragmentActivity, final PermissionCallback callback) {
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        // Five permissions, including both storage ones, are asked for in one request, so refusing
        // any one of them reports onDenied.
        requestPermissions(rxPermissions, callback,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                        .ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each result that requestPermissions receives, other than null, calls exactly one of these
     * two methods.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
