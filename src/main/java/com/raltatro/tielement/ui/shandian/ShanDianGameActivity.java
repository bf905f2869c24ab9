/*
 * Full-screen, landscape, transparent host for a game run by ShanDianGameHelper, which is created
 * in onCreate and released in onDestroy. A loading spinner is shown at start. Tapping the root
 * container closes the activity with no exit animation.
 */
package com.raltatro.tielement.ui.shandian;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.base.activity.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.shandian.ShanDianGameHelper;
import com.qualerix.commonlibrary.widget.ToolbarManager;

@Route(path = "/app/game")
public class ShanDianGameActivity extends BaseActivity {

    ProgressBar mLoading;
    FrameLayout mRoot;

    /**
     * Owned by this activity: created once in onCreate and released in onDestroy.
     */
    private ShanDianGameHelper gameHelper;

    @Override protected void setupToolbar(ToolbarManager toolbar) {
        toolbar.getBuilder().setToolbarVisible(false);
    }

    @Override protected int getContentBackgroundRes() {
        return R.color.transparent;
    }

    @Override protected boolean isPortrait() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_shandian_game;
    }

    @Override public void finish() {
        super.finish();
        // Animation ids of zero remove the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spinner is made visible before the helper is created and started.
        mLoading.setVisibility(View.VISIBLE);
        gameHelper = new ShanDianGameHelper();
        gameHelper.finishWithGame(this);
        // A tap anywhere on the root container closes the screen.
        mRoot.setOnClickListener(v -> finish());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        gameHelper.release();
    }
}
