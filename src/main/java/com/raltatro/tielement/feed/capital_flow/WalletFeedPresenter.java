/*
 * Fills a wallet flow row from its WalletFeedBean when the presenter attaches to its view. It
 * formats the amount with a sign and the creation time through DateUtils.
 */
package com.raltatro.tielement.feed.capital_flow;

import com.raltatro.tielement.bean.WalletFeedBean;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.util.DateUtils;

public class WalletFeedPresenter extends BaseFeedPresenter implements CapitalFlowFeedContract.Presenter {

    private CapitalFlowFeedContract.View mView;
    /**
     * Hides the inherited mBean. The initializer runs after super(bean) returns, so it reads what
     * the superclass constructor stored, and a bean of another class throws ClassCastException
     * when the presenter is built.
     */
    private WalletFeedBean mBean = (WalletFeedBean) super.mBean;

    public WalletFeedPresenter(BaseFeedBean bean) {
        super(bean);
    }

    @Override
    public void onAttach(boolean firstAttach) {
        super.onAttach(firstAttach);

        // The view is only available once super.onAttach has run, so the cast happens here rather
        // than in the constructor.
        mView = (CapitalFlowFeedContract.View) super.mView;

        double money = mBean.getAmount();
        // Concatenating a double keeps the decimal point. Only positive amounts get a plus sign,
        // since negatives already carry a minus: 12.5 shows as +12.5, -3 as -3.0 and 0 as 0.0.
        String amount = money + "";
        if (money > 0) {
            amount = "+" + amount;
        }
        mView.setMoney(amount);
        mView.setTime(DateUtils.formatDateTime(mBean.getCreateTime()));
        mView.setTitle(mBean.getReasonMsg());
    }
}
