package com.raltatro.tielement.shandian;

import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.bean.ShanDianGameBean;
import com.raltatro.tielement.bean.ShanDianGameRewardBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import net.http.core.callback.ApiError;
import com.raltatro.tielement.network.ResultCallback;

/**
 * Game requests used by ShanDianGameHelper. Both requests are registered in requestHelper so that
 * release() can refresh them.
 */
public class ShanDianGameService extends BaseModel implements ShanDianGameApi {
    public void getShanDianReward(String id, ResultCallback<ShanDianGameRewardBean> callback) {
        WrappedCallback<ShanDianGameRewardBean> observer =
                ApiManager.getInstance().getApiService().getShanDianGameReward(id)
                        .a(RxSchedulers::applySchedulers)
                        .c(new WrappedCallback<ShanDianGameRewardBean>(callback){
                            @Override
                            protected boolean shouldShowToast(ApiError e) {
                                return false;
                            }
                        });
        requestHelper.add(observer);
    }

    public void getShanDianGame(ResultCallback<ShanDianGameBean> callback) {
        WrappedCallback<ShanDianGameBean> observer =
                ApiManager.getInstance().getApiService().getShanDianGame()
                        .a(RxSchedulers::applySchedulers)
                        .c(new WrappedCallback<>(callback));
        requestHelper.add(observer);
    }
}
