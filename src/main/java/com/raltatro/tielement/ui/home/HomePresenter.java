/*
 * Declares the operations a presenter tied to a HomeView must provide: page-show and timer
 * control, goods loading with a separate load-more step, adapter click callbacks, event handling,
 * bubble refresh, and methods that act on a schema, help, speeds and recharge.
 */
package com.raltatro.tielement.ui.home;

import android.view.View;

import app.base.lazy.LazyPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.commonlibrary.bean.Event;

public interface HomePresenter extends LazyPresenter<HomeView> {

    void onPageShow();

    void stopTimer();

    boolean tryStartTimer();

    void loadGoods();

    void onGoodsClick(BaseQuickAdapter adapter, View view, int position);

    void onEvent(Event event);

    void openSchema(String schema);

    void onConfigClick(BaseQuickAdapter adapter, View view, int position);

    void openHelp();

    void openBaseSpeed();

    void openAddSpeed();

    void openRecharge();

    void refreshBubbles();

    void initData();

    void loadMoreGoods();

    void prepareRecharge();
}
