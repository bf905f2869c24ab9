/*
 * Declares what the presenter can ask of the home screen. It can read the context, the bubble
 * widgets and the loading state, and push formatted speed, energy, goods, config and earnings
 * values. It can also end a refresh and dismiss a dialog. Values arrive mostly as ready-made
 * strings or beans, so formatting stays with the caller.
 */
package com.raltatro.tielement.ui.home;

import android.content.Context;

import app.base.lazy.LazyView;

import com.raltatro.tielement.bean.GoodsBean;
import com.raltatro.tielement.bean.TodayInfoBean;
import com.raltatro.tielement.bean.config.ConfigBean100121;
import com.raltatro.tielement.bean.config.ConfigItemBean;
import com.raltatro.tielement.widget.BubbleView;

import java.util.List;

public interface HomeView extends LazyView {

    Context getContext();

    void showAddSpeed(String totalSpeed);

    void setBaseSpeed(String speed);

    void showFriendAddSpeed(String addSpeed);

    BubbleView getLeftBubble1();

    /**
     * The right bubbles come back together as a list, while each left bubble and the first right
     * bubble has its own getter. Callers can therefore treat the right bubbles as one group.
     */
    List<BubbleView> getRightBubbles();

    BubbleView getLeftBubble2();

    BubbleView getRightBubble1();

    void showSpeed(String totalSpeed);

    void showBonusConfig(TodayInfoBean.BonusConfigBean.ParamValueBean bean, String txt);

    void showPowerWallGoods(List<GoodsBean> goods);

    /**
     * Takes the current position and the total count as separate values, so the view can show
     * where the power wall currently stands within the whole.
     */
    void setPowerWallRange(int currentIndex, int totalCount);

    void showEnergy(double energy);

    boolean isLoading();

    void showToast(int resId);

    void showUsableTimeText(String text);

    void showConfigItems(List<ConfigItemBean> data);

    void showEarnings(String expectEarnings);

    void showConfig(ConfigBean100121 bean);

    void showGoods(List<GoodsBean> goods);

    void finishRefresh();

    void dismissDialog();
}
