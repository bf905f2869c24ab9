/*
 * Wraps two service calls, a reward claim keyed by game id and a game login fetch, in
 * WrappedCallback observers that requestHelper tracks.
 */
package com.raltatro.tielement.shandian;

import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.bean.ShanDianGameBean;
import com.raltatro.tielement.bean.ShanDianGameRewardBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import com.network.api.base.ApiException;
import com.network.api.base.ApiCallback;

/**
 * Game requests used by ShanDianGameHelper. Both requests are registered in requestHelper so that
 * release() can cancel them.
 */
public class ShanDianGameService extends BaseModel implements ShanDianGameApi {
    public void getShanDianReward(String id, ApiCallback<ShanDianGameRewardBean> callback) {
        // The anonymous WrappedCallback returns false from shouldShowToast for every ApiException,
        // which sets this reward call apart from getShanDianGame, where the default is kept.
        WrappedCallback<ShanDianGameRewardBean> observer =
                ApiManager.getInstance().getApiService().claimShanDianReward(id)
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<ShanDianGameRewardBean>(callback){
                            @Override
                            protected boolean shouldShowToast(ApiException e) {
                                return false;
                            }
                        });
        requestHelper.add(observer);
    }

    public void getShanDianGame(ApiCallback<ShanDianGameBean> callback) {
        // getShanDianLogin takes no arguments. The bean it yields carries the url and payReferer
        // that the helper checks before it opens the page.
        WrappedCallback<ShanDianGameBean> observer =
                ApiManager.getInstance().getApiService().getShanDianLogin()
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback));
        requestHelper.add(observer);
    }
}
