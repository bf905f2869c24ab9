/*
 * Loads the machine list for a given kind. It passes 0 as the first argument and kind as the
 * second, the reverse of the two other machine loaders. A refresh replaces the held items.
 */
package com.raltatro.tielement.feed2;

import io.reactivex.Observable;

import com.raltatro.tielement.bean.MachineDetailsBean;
import com.raltatro.tielement.network.ApiService;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Response;

public class MachineDetailsReverseFeedLoader extends BaseFeedLoader<MachineDetailsBean> {

    private int kind;

    public MachineDetailsReverseFeedLoader(int kind) {
        super(true);
        this.kind = kind;
    }

    @Override
    public Observable<Response<MachineDetailsBean>> loadPage(LoadDirection direction, ApiService service, String firstItemId, int page, String firstItemWeight, Boolean isRefresh, int count, BaseFeedBean firstFeedBean) {
        // Argument order here is a fixed 0 first, then kind, then the id, count and refresh flag.
        return service.getMachineList(0, kind, firstItemId, count, isRefresh);
    }
}
