package com.qualerix.commonlibrary.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.glide.generated.e_2;
import app.glide.generated.j_2;
import b.c.a.t.h_2;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Supplies image loading for the picker's ImageEngine interface through the generated Glide API.
 */
public class GlideImageLoader implements ImageEngine {
    @SuppressLint("CheckResult")
    @Override
    public void loadGifImage(Context context, int mResize, int mResize1, ImageView imageView, Uri uri) {
        e_2.e(context)
                .e()
                .a(uri)
                .a(new h_2().a(mResize, mResize1).a(j_2.HIGH).c())
                .a(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int mResize, Drawable placeholder, ImageView imageView, Uri uri) {
        e_2.e(context)
                .b()
                .a(uri)
                .a(new h_2().a(mResize, mResize).a(placeholder).b())
                .a(imageView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadImage(Context context, int mResize, int mResize1, ImageView imageView, Uri uri) {
        e_2.e(context)
                .a(uri)
                .a(new h_2().a(mResize, mResize1).a(j_2.HIGH).c())
                .a(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int mResize, Drawable placeholder, ImageView imageView, Uri uri) {
        e_2.e(context)
                .b()
                .a(uri)
                .a(new h_2().a(mResize, mResize).a(placeholder).b())
                .a(imageView);
    }

}
