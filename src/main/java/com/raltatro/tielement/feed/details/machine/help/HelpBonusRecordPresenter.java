/*
 * Fills a help bonus record row. The constructor narrows the shared feed bean to the record type.
 * Each attach copies the avatar, nickname, bonus message and a formatted amount from that bean
 * into the view.
 */
package com.raltatro.tielement.feed.details.machine.help;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.HelpBonusRecordBean;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;

public class HelpBonusRecordPresenter extends BaseFeedPresenter
        implements HelpBonusRecordFeedContract.Presenter {
    private HelpBonusRecordBean.FeedBean mBean;
    private HelpBonusRecordFeedContract.View mView;

    public HelpBonusRecordPresenter(BaseFeedBean bean) {
        super(bean);
        // The cast throws ClassCastException if the feed hands this presenter any other bean type.
        mBean = (HelpBonusRecordBean.FeedBean) super.mBean;
    }

    @Override
    public void onAttach(boolean firstAttach) {
        super.onAttach(firstAttach);
        // The view comes from the base class, so it is read and narrowed after the base attach,
        // not in the constructor.
        mView = (HelpBonusRecordFeedContract.View) super.mView;
        mView.setHeader(mBean.getAvatar());
        mView.setNickName(mBean.getNickName());
        mView.setType(mBean.getBonusMsg());
        // The bonus amount is a format argument to the add_rmb string resource, so the surrounding
        // text comes from that resource.
        mView.setMoney(MyApplication.getAppContext().getString(R.string.add_rmb, mBean.getBonusAmount()));
    }
}
