/*
 * Hosts a ResourceFragment in the news container and overlays a countdown view. The overlay's open
 * and reward events go to NewsPresenter, which decides whether to start a countdown and claims
 * rewards.
 */
package com.raltatro.tielement.news;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.fragment.LazyMvpFragment;
import app.resource.AllaVel;
import app.resource.sdk.ResourceFragment;

import com.raltatro.tielement.R;
import com.raltatro.tielement.widget.countdown.CountdownTag;
import com.qualerix.commonlibrary.util.DimenUtils;

public class NewsFragment extends LazyMvpFragment<NewsPresenter> implements NewsBaseView {

    /**
     * Places a CountdownTag ad view at the bottom end, with 15dp right and 20dp bottom margins
     * converted to pixels. Both of its events are forwarded unchanged to the presenter.
     */
    private void initCountdownOverlay() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        int marginRight = DimenUtils.dpToPx(15);
        int marginBottom = DimenUtils.dpToPx(20);
        layoutParams.setMargins(0, 0, marginRight, marginBottom);
        AllaVel.getInstance().attachAdView(CountdownTag.class, layoutParams, new AllaVel.AdListener() {
            @Override
            public void onNewsOpened(AllaVel.CountdownStarter countdownStarter, String url, int contentType) {
                presenter.onNewsOpened(url, contentType, countdownStarter);
            }

            @Override
            public void onRewardRequested(AllaVel.RewardCallback callback, String url, int contentType, Object obj) {
                presenter.onRewardRequested(url, contentType, obj, callback);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @NonNull
    @Override
    public NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected void initView(View view) {
        initCountdownOverlay();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and the presenter's onCreate is empty.
        presenter.onCreate();
        // commitNowAllowingStateLoss runs the transaction synchronously, so the ResourceFragment
        // is in the child manager before onCreate returns. replace drops any fragment already in
        // R.id.container.
        getChildFragmentManager().beginTransaction().replace(R.id.container, new ResourceFragment()).commitNowAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
