/*
 * Binds one element details entry to its row on each attach. It formats the creation time with the
 * shared date-time pattern, passes the reason through and sign-prefixes the candy amount before
 * handing the strings to the view.
 */
package com.raltatro.tielement.feed.details.tao;

import com.raltatro.tielement.bean.TiDetailsItemBean;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.util.ParamUtils;
import com.qualerix.commonlibrary.util.DateUtils;

public class TaoElementDetailsPresenter extends BaseFeedPresenter
        implements TaoElementDetailsFeedContract.Presenter {
    private TiDetailsItemBean mBean;
    private TaoElementDetailsFeedContract.View mView;

    public TaoElementDetailsPresenter(BaseFeedBean bean) {
        super(bean);
        mBean = (TiDetailsItemBean) super.mBean;
    }

    @Override
    public void onAttach(boolean firstAttach) {
        super.onAttach(firstAttach);
        mView = (TaoElementDetailsFeedContract.View) super.mView;
        String time = DateUtils.formatWith(mBean.getCreateTime(), DateUtils.dateTimeFormat);
        mView.setTime(time);
        mView.setReasonMsg(mBean.getReasonMsg());
        // The candy value is parsed only to choose the sign, and an unparsable value falls back to
        // 0.0 with no prefix; for example "1.5" shows as "+1.5" and "-3" stays "-3".
        double mCandy = ParamUtils.parseDouble(mBean.getCandy(), 0.0);
        // The original string is displayed, so formatting such as trailing zeros survives.
        mView.setReward((mCandy > 0 ? "+" : "") + mBean.getCandy());
    }
}
