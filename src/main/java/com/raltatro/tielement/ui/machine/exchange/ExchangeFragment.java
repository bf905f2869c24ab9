/*
 * Hosts the exchange presenter's channel tab fragment inside the layout's container through the
 * child fragment manager. It has no views or events of its own.
 */
package com.raltatro.tielement.ui.machine.exchange;

import android.view.View;

import app.base.fragment.LazyMvpFragment;

import com.raltatro.tielement.R;

public class ExchangeFragment extends LazyMvpFragment<ExchangePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_contianer;
    }

    @Override
    protected ExchangePresenter createPresenter() {
        return new ExchangePresenter("machine_exchange");
    }

    @Override
    protected void initView(View contentView) {
        presenter.showTabFragment(R.id.container, getChildFragmentManager());
    }
}
