/*
 * Binds one friend entry to its row and opens a chat with that friend on request. The constructor
 * narrows the feed bean. onAttach reads the nested account and the speed, mining and machine
 * fields, choosing icons and highlight flags from them. startChat reaches the hosting activity
 * through the feeds presenter and passes a ChatInfo built from the account to the router.
 */
package com.raltatro.tielement.feed.friends;

import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.bean.feed.MyFriendFeedBean;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.util.ParamUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class MyFriendsFeedPresenter extends BaseFeedPresenter
        implements MyFriendsFeedContract.Presenter {

    private MyFriendsFeedContract.View mView;
    private MyFriendFeedBean mBean;

    public MyFriendsFeedPresenter(BaseFeedBean bean) {
        super(bean);
        mBean = (MyFriendFeedBean) super.mBean;
    }

    @Override
    public void onAttach(boolean firstAttach) {
        super.onAttach(firstAttach);
        mView = (MyFriendsFeedContract.View) super.mView;
        // The header, nickname and certification state come from this nested account, and the
        // speeds and mining figures come from the feed bean itself.
        UserInfoBean userInfoBean = mBean.getAccountDto();
        mView.setHeader(userInfoBean.getAvatar());
        mView.setNickName(userInfoBean.getNickName());
        mView.setHelpSpeedNumber(mBean.getAddSpeed());
        mView.setBaseSpeedNumber(mBean.getBaseSpeed());
        mView.setCertifyState(userInfoBean.isCerStatus() ?
                R.mipmap.ic_has_certify : R.mipmap.ic_not_certify);
        mView.setMiningDay(MyApplication.getAppContext().getString(R.string.mining_days
                , mBean.getMiningDays()));
        mView.setMiningCandy(MyApplication.getAppContext().getString(R.string.mining_candy
                , mBean.getMiningCandy() + ""));
        // Only machine status 1 shows the mining icon, and any other value shows the stopped icon.
        mView.setMiningState(mBean.getMachineStatus() == 1 ?
                R.mipmap.ic_mining : R.mipmap.ic_mining_stop);
        // A speed that parses to a positive number is highlighted; for example "0.5" is
        // highlighted and "0" is not.
        mView.setBasicColor(ParamUtils.parseDouble(mBean.getBaseSpeed()) > 0);
        mView.setHelperColor(ParamUtils.parseDouble(mBean.getAddSpeed()) > 0);
    }

    @Override
    public void startChat() {
        // Walks from this row's view to the list presenter and its view to get the activity that
        // the chat is opened from.
        FragmentActivity mFriendActivity = getView().getFeedsPresenter().getView().getActivity();
        ChatInfo info = new ChatInfo();
        UserInfoBean account = mBean.getAccountDto();
        info.setChatName(account.getNickName());
        // The chat target is the account id, and the nickname becomes the chat's name.
        info.setId(account.getId());
        AppRouter.openChat(mFriendActivity, info);
    }
}
