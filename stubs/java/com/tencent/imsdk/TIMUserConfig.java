// A small stand-in for the Tencent IM SDK v4 (TIMUserConfig), written for this project's calls.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;

public class TIMUserConfig {
    TIMRefreshListener refreshListener;
    TIMMessageReceiptListener receiptListener;

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public TIMUserConfig setMessageReceiptListener(TIMMessageReceiptListener listener) {
        this.receiptListener = listener;
        return this;
    }
}
