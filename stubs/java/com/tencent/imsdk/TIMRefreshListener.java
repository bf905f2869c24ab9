// A small stand-in for the Tencent IM SDK v4 (TIMRefreshListener), written for this project's calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
