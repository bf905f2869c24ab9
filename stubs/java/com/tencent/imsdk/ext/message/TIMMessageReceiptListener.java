// A small stand-in for the Tencent IM SDK v4 (TIMMessageReceiptListener), written for this project's
// calls.
package com.tencent.imsdk.ext.message;

import java.util.List;

public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
