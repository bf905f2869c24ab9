/*
 * Conversation provider that refreshes a fixed MessageAdapter whenever the base class asks for an
 * update. It uses a full data-set change notice, so every visible row rebinds. With a null
 * adapter, updates are ignored.
 */
package com.raltatro.tielement.ui.message.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.ui.message.MessageAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public class MessageConversationProvider extends ConversationProvider {

    private MessageAdapter messageAdapter;

    public MessageConversationProvider(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }
    @Override
    public void updateAdapter() {
        RecyclerView.Adapter adapter = messageAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
