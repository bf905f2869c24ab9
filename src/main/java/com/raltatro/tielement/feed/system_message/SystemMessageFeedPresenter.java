/*
 * Binds one message item in a feed list to its row view and handles taps on it. The constructor
 * narrows the base class's stored bean to a MessageItemBean. onAttach narrows the base view and
 * fills the row. onClick opens the item's URL and logs the tap with the row's position.
 */
package com.raltatro.tielement.feed.system_message;

import android.view.View;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.MessageItemBean;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.util.DateUtils;

public class SystemMessageFeedPresenter extends BaseFeedPresenter implements SystemMessageFeedContract.Presenter {

    private SystemMessageFeedContract.View mView;
    private MessageItemBean mBean;

    public SystemMessageFeedPresenter(BaseFeedBean baseFeedBean) {
        super(baseFeedBean);
        mBean = (MessageItemBean) super.mBean;
    }

    @Override
    public void onAttach(boolean isRebind) {
        super.onAttach(isRebind);
        // mView is only assigned here, so onClick depends on onAttach having run at least once.
        mView = (SystemMessageFeedContract.View) super.mView;
        String time = DateUtils.formatWith(mBean.getPublishTime(), DateUtils.dateFormat);
        // The formatted publish time and the origin are the two format arguments of the point
        // string resource.
        mView.setTimeAndOriginal(MyApplication.getAppContext().getString(R.string.point, time, mBean.getOrigin()));
        mView.setTitle(mBean.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        AppRouter.openWeb(mBean.getUrl(), mBean.getFrom());
        //消息中心-消息列表点击
        ReportUtil.reportWithPosition(310006, "idx", mView.getAdapterPosition(), "", mBean.getId());
    }
}
