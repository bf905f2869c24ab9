/*
 * The screen surface the presenter needs: the ad container and a Context.
 */
package com.raltatro.tielement.ui.splash;

import android.content.Context;
import android.widget.FrameLayout;

import app.base.MvpView;

public interface SplashView extends MvpView {

    FrameLayout getSplashContainer();

    Context getContext();

}
