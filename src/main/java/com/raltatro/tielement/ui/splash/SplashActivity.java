/*
 * Runs the launch screen. It inflates the splash layout and hands the ad container, and itself as
 * a Context, to SplashPresenter. It forwards onCreate, onPause and onResume to the presenter,
 * which makes every navigation decision. Back and Home key presses are consumed so they do not
 * reach the default handling, and a launch that only brings an existing task to the front closes
 * at once.
 */
package com.raltatro.tielement.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ToolbarManager;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashView {

    private FrameLayout container;

    @Override
    public FrameLayout getSplashContainer() {
        return container;
    }

    @Override
    protected void setupToolbar(ToolbarManager mToolbarManager) {
        mToolbarManager.getBuilder().setToolbarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    @NonNull
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The container must be looked up before presenter.onCreate. The presenter later reads it
        // through getSplashContainer to place the ad, and it skips the ad when the container is
        // null.
        container = findViewById(R.id.splash_container);
        presenter.onCreate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused is set, an ad dismissal does not navigate, and the next onResume navigates
        // instead.
        presenter.markPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void setContentView(View layoutResID) {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward, so the
        // activity finishes before any content is set.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        super.setContentView(layoutResID);
    }
}
