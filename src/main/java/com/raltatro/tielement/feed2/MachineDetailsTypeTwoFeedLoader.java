/*
 * Loads the machine list with kind in the first position and a fixed 2 in the second, forwarding
 * the anchor id, page size and refresh flag. A refresh replaces the held items.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.bean.MachineDetailsBean;
import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

public class MachineDetailsTypeTwoFeedLoader extends BaseFeedLoader<MachineDetailsBean> {

    private int kind;

    public MachineDetailsTypeTwoFeedLoader(int kind) {
        super(true);
        this.kind = kind;
    }

    @Override
    public Observable<Response<MachineDetailsBean>> loadPage(LoadDirection direction, ApiService service, String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean) {
        return service.getMachineList(kind, 2, firstItemId, count, isRefresh);
    }
}
