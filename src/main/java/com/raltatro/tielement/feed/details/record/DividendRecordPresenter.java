/*
 * Binds a dividend record to its row on attach, turning the machine count and the bonus amount
 * into display text.
 */
package com.raltatro.tielement.feed.details.record;

import com.raltatro.tielement.bean.DividendRecordBean;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;

public class DividendRecordPresenter extends BaseFeedPresenter
        implements DividendRecordFeedContract.Presenter {
    private DividendRecordBean mBean;
    private DividendRecordFeedContract.View mView;

    public DividendRecordPresenter(BaseFeedBean bean) {
        super(bean);
        mBean = (DividendRecordBean) super.mBean;
    }

    @Override
    public void onAttach(boolean firstAttach) {
        super.onAttach(firstAttach);
        mView = (DividendRecordFeedContract.View) super.mView;

        // With a null bean every setter is skipped, so the row keeps whatever it showed before.
        if (mBean != null) {
            mView.setIcon(mBean.getAvatar());
            mView.setName(mBean.getNickName());
            // Concatenating with an empty string turns the count into text, so 3 becomes "3".
            mView.setMachineNum(mBean.getNum() + "");
            // Prefixed with the yuan sign, so a bonus of 12.5 shows as "¥12.5".
            mView.setRewardNum("¥" + mBean.getBonusAmount());
        }
    }
}
