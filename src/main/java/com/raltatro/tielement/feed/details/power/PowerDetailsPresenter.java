/*
 * Binds one power details entry to its row on each attach. It formats the creation time, passes
 * the reason through and adds a sign to the amount before handing all three strings to the view.
 */
package com.raltatro.tielement.feed.details.power;

import com.raltatro.tielement.bean.PowerDetailsItemBean;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.util.ParamUtils;
import com.qualerix.commonlibrary.util.DateUtils;

public class PowerDetailsPresenter extends BaseFeedPresenter
        implements PowerDetailsFeedContract.Presenter {
    private PowerDetailsItemBean mBean;
    private PowerDetailsFeedContract.View mView;

    public PowerDetailsPresenter(BaseFeedBean bean) {
        super(bean);
        mBean = (PowerDetailsItemBean) super.mBean;
    }

    @Override
    public void onAttach(boolean firstAttach) {
        super.onAttach(firstAttach);
        mView = (PowerDetailsFeedContract.View) super.mView;

        String time = DateUtils.formatWith(mBean.getCreateTime(), DateUtils.dateTimeFormat);
        mView.setTime(time);
        mView.setReasonMsg(mBean.getReasonMsg());
        // The amount is parsed only to choose the sign, and an unparsable value falls back to 0.0
        // and gets no prefix; for example "5" shows as "+5", "-2" stays "-2" and "0" stays "0".
        double mCandy = ParamUtils.parseDouble(mBean.getAmount(), 0.0);
        // The raw amount string is shown, not the parsed number, so the original digits are kept.
        mView.setReward((mCandy > 0 ? "+" : "") + mBean.getAmount());
    }
}
