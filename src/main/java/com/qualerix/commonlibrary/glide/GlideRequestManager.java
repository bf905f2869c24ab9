package com.qualerix.commonlibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import app.glide.generated.m;
import b.c.a.q.h_2;

import java.io.File;

/**
 * Request manager that hands out {@link GlideRequestBuilder} instances and applies {@link GlideRequestOptions}.
 */
public class GlideRequestManager extends m {
    /**
     * Request manager whose typed builders all come from this class. GlideWith casts to this type,
     * so it must be the one actually created.
     */
    public GlideRequestManager(@NonNull b.c.a.e_2 glide,
                               @NonNull h_2 lifecycle,
                               @NonNull b.c.a.q.m requestManagerTreeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Wraps plain option objects in a GlideRequestOptions before storing them. Without this, casts
     * of stored options to the subclass would throw.
     */
    @Override
    protected void a(@NonNull b.c.a.t.h_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            // Copies the plain options into a new GlideRequestOptions, so the caller's object is
            // not the one stored.
            super.a(new GlideRequestOptions().a(options));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // The builder is created directly rather than through super, so every request is a
        // GlideRequestBuilder. The superclass fields a and b_4 are passed as the glide and context
        // arguments.
        return new GlideRequestBuilder<>(a, this, resourceClass, b_4);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> b() {
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<File> d() {
        return (GlideRequestBuilder<File>) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<com.bumptech.glide.load.q.g.c_2> e() {
        return (GlideRequestBuilder<com.bumptech.glide.load.q.g.c_2>) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> a(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> a(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.a(uri);
    }

    /**
     * A separate name avoids overload ambiguity between File, Integer and Object when the argument
     * is null.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadFile(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.a(file);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadResourceId(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> a(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }
}
