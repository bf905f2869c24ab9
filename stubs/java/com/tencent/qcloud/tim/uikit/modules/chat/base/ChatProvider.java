// A small stand-in for TUIKit 4.x (ChatProvider: the message list of the open chat), written for this
// project's calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    /** Adds new messages at the end. */
    public boolean addMessageInfoList(List<MessageInfo> list) {
        return list == null || dataSource.addAll(list);
    }

    /** Adds a page of older messages at the front, or newer ones at the end when front is false. */
    public boolean addMessageList(List<MessageInfo> list, boolean front) {
        return front ? dataSource.addAll(0, list) : dataSource.addAll(list);
    }

    public boolean updateMessageInfo(MessageInfo messageInfo) {
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).getId().equals(messageInfo.getId())) {
                dataSource.set(i, messageInfo);
                return true;
            }
        }
        return false;
    }

    public void updateReadMessage(TIMMessageReceipt receipt) {
    }
}
