/*
 * Fetches one page of coupon goods. It builds the request URL by hand, subscribes a
 * WrappedCallback around the caller's callback, and registers that subscription with the inherited
 * requestHelper.
 */
package com.raltatro.tielement.api.coupon;

import com.raltatro.tielement.config.BaseModel;
import com.raltatro.tielement.bean.GoodsBean;
import com.raltatro.tielement.network.ApiManager;
import com.raltatro.tielement.network.WrappedCallback;
import com.qualerix.commonlibrary.rx.RxSchedulers;

import com.network.api.base.ApiCallback;

import java.util.List;

public class CouponApiImpl extends BaseModel implements CouponApi{
    /**
     * The host comes from the tielement.app.host system property, or a built-in default when that
     * is unset. Only page varies here, so page 3 gives a query ending in page=3 while the other
     * filters stay at 0.
     */
    private String buildGoodsUrl(int page){
        return System.getProperty("tielement.app.host", "https://api.app.example") + "/coupon/goods"
                + "?optId=0&catId=0&sortType=0&page=" + page;
    }

    public void getGoods(int page, ApiCallback<List<GoodsBean>> callback) {
        WrappedCallback<List<GoodsBean>> observer =
                ApiManager.getInstance().getApiService().getGoods(buildGoodsUrl(page))
                        .compose(RxSchedulers::applySchedulers)
                        .subscribeWith(new WrappedCallback<>(callback));
        requestHelper.add(observer);
    }
}
