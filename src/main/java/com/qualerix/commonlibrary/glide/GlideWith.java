/*
 * Static entry points that pass the activity, fragment or context to Glide.with and cast the
 * RequestManager it returns to GlideRequestManager. The cast succeeds only when Glide has been set
 * up to create GlideRequestManager instances; otherwise each call throws ClassCastException.
 */
package com.qualerix.commonlibrary.glide;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Entry points returning the typed {@link GlideRequestManager}.
 */
public final class GlideWith {

    @NonNull
    public static GlideRequestManager with(@NonNull Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
