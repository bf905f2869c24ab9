/*
 * Formats one power record and pushes it into its row once the presenter is attached. The time is
 * formatted by u.a with the pattern u.b. The reason is passed through as given, and the amount
 * gets a leading plus sign only when its value is above zero.
 */
package com.raltatro.tielement.feed.ui.details.power;

import b.n.b.h.g_2;
import b.n.b.h.u;

import com.raltatro.tielement.bean.PowerDetailsItemBean;
import com.belratro.baselibrary.feed.bean.BaseFeedBean;
import com.belratro.baselibrary.feed.ui.feed.d_2;

public class PowerDetailsPresenter extends d_2
        implements PowerDetailsFeedContract.Presenter {

    private PowerDetailsFeedContract.View mView;
    private PowerDetailsItemBean mBean;

    public PowerDetailsPresenter(BaseFeedBean bean) {
        super(bean);
        // The feed bean must be a PowerDetailsItemBean; onAttach also reads it without a null
        // check.
        mBean = (PowerDetailsItemBean) super.mBean;
    }

    @Override
    public void onAttach(boolean handBack) {
        super.onAttach(handBack);
        mView = (PowerDetailsFeedContract.View) super.mView;
        String time = u.a(mBean.getCreateTime(), u.b);
        mView.setTime(time);
        mView.setReasonMsg(mBean.getReasonMsg());
        // The sign test uses g_2.a's number, but the shown text is the raw amount: 5 gives +5,
        // while 0 or -3 get no plus sign.
        double mAmount = g_2.a(mBean.getAmount(), 0.0);
        mView.setReward((mAmount > 0 ? "+" : "") + mBean.getAmount());
    }
}
