/*
 * Shows a WebFragment inside R.id.container, built from the channels_bean Parcelable in this
 * fragment's arguments. The presenter it creates has only empty hooks.
 */
package com.raltatro.tielement.shop;

import android.view.View;

import app.base.fragment.LazyMvpFragment;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.channel.BaseTabBean;
import com.raltatro.tielement.web.WebFragment;

public class ShopFragment extends LazyMvpFragment<ShopView> implements ShopBaseView {

    private void initWebFragment() {
        // Skips when the container already holds a fragment, such as when child fragments were
        // restored, so no second WebFragment is stacked.
        if (getChildFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        // Arguments must be set; a missing key yields a null bean, which is passed on as is.
        BaseTabBean bean = getArguments().getParcelable("channels_bean");
        WebFragment fragment = WebFragment.newInstance(bean);
        // add is used rather than replace; a WebFragment already in the container is kept.
        getChildFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected ShopView createPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected void initView(View rootView) {
        initWebFragment();
    }
}
