/*
 * Lets SharePresenter read back the bitmap the activity rendered.
 */
package com.raltatro.tielement.share;

import android.graphics.Bitmap;

import app.base.MvpView;

interface ShareView extends MvpView
{
    Bitmap getBitmap();
}
