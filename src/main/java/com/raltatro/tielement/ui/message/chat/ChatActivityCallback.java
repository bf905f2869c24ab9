/*
 * Completion callback for a sent message. Success and error both scroll the activity's list to the
 * end, and an error also shows its message as a toast.
 */
package com.raltatro.tielement.ui.message.chat;

import com.qualerix.commonlibrary.util.ToastUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

class ChatActivityCallback implements IUIKitCallBack {
    final ChatActivity activity;

    ChatActivityCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        ToastUtils.showToast(errMsg);
        activity.scrollToBottom();
    }

    @Override
    public void onSuccess(Object data) {
        activity.scrollToBottom();
    }
}
