/*
 * Extends the UI kit's ChatProvider so that message list changes reach a ChatAdapter and scroll a
 * RecyclerView. Incoming messages are first filtered against the data source for duplicates, then
 * added through the adapter. Older history is placed at the front of the data source. Updates and
 * read receipts change entries in place. Each change notifies the affected row, offset by the
 * adapter's header count. Both setters should run before messages arrive, because addMessageList
 * uses the adapter without a null check.
 */
package com.raltatro.tielement.ui.message.provider;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.ui.message.chat.ChatAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageProvider extends ChatProvider {
    private RecyclerView recyclerView;
    private ChatAdapter chatAdapter;
    public void setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    public void setChatAdapter(ChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    @Override
    public boolean addMessageInfoList(List<MessageInfo> list) {
        // A null or empty list makes no change and still reports success.
        if (list == null || list.size() == 0) {
            return true;
        }
        List<MessageInfo> temp = new ArrayList<>();
        for (MessageInfo messageInfo : list) {
            if (checkExist(messageInfo)) {
                continue;
            }
            temp.add(messageInfo);
        }
        BaseQuickAdapter adapter = chatAdapter;
        if (adapter != null) {
            adapter.addData(temp);
        }
        if (recyclerView != null && chatAdapter != null) {
            // Scrolls to the last adapter item, so with 10 items it scrolls to position 9.
            recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
        return true;
    }

    //如果存在则不重复添加
    private boolean checkExist(MessageInfo info) {
        // A null entry is not treated as a duplicate.
        if (info == null) {
            return false;
        }
        String id = info.getId();
        // Walks from the newest end backwards. A match needs the same message id, the same unique
        // id and an equal extra string, so one message whose extra has changed is added again.
        for (int i = getDataSource().size() - 1; i >= 0; i--) {
            if ((getDataSource().get(i).getTIMMessage().getMsgId().equals(id))
                    && (getDataSource().get(i).getTIMMessage().getMsgUniqueId() == info.getTIMMessage().getMsgUniqueId())
                    && TextUtils.equals(getDataSource().get(i).getExtra().toString(), info.getExtra().toString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean addMessageList(List<MessageInfo> list, boolean isLast) {
        // Older messages are prepended at index 0. With one header and 20 messages, rows 1 to 20
        // are reported as inserted.
        getDataSource().addAll(0, list);
        chatAdapter.notifyItemRangeInserted(chatAdapter.getHeaderLayoutCount(), list.size());
        return false;
    }




    @Override
    public boolean updateMessageInfo(MessageInfo messageInfo) {
        for (int i = 0; i < getDataSource().size(); i++) {
            // Replaces the first entry with the same id at the same index and refreshes its row.
            // It returns false if no entry has that id.
            if (getDataSource().get(i).getId().equals(messageInfo.getId())) {
                getDataSource().remove(i);
                getDataSource().add(i, messageInfo);
                if (chatAdapter != null) {
                    chatAdapter.notifyItemChanged(chatAdapter.getHeaderLayoutCount() + i);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateReadMessage(TIMMessageReceipt timMessageReceipt) {
        for (int i = 0; i < getDataSource().size(); i++) {
            MessageInfo messageInfo = getDataSource().get(i);
            TIMMessage timMessage = messageInfo.getTIMMessage();
            // With a receipt timestamp of 100, a message stamped 90 gets custom int 1 and its row
            // is refreshed. One stamped 120 gets 0 and its row is not refreshed.
            if (timMessage.timestamp() > timMessageReceipt.getTimestamp()) {
                timMessage.setCustomInt(0);
            } else {
                timMessage.setCustomInt(1);
                if (chatAdapter != null) {
                    chatAdapter.notifyItemChanged(chatAdapter.getHeaderLayoutCount() + i);
                }
            }

        }
    }
}
