/*
 * Group-chat chat manager, held as one instance created at class load. Each setChatInfo opens the
 * conversation through the base class and then builds a new ChatMessageProvider wired to the
 * adapter and RecyclerView set beforehand, so those setters must run first. Returning true from
 * isCacheEnabled marks messages as group messages and makes the base class skip read receipts.
 */
package com.raltatro.tielement.ui.message.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.ui.message.chat.ChatAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 群聊管理，单例；消息提供者与单聊相同
 */
public class GroupChatManager extends ChatManagerKit {

    private static GroupChatManager instance = new GroupChatManager();
    private RecyclerView recyclerView;
    private ChatAdapter chatAdapter;
    private GroupChatListener groupChatListener;

    private GroupChatManager() {
        super.initialize();
    }

    public static GroupChatManager getInstance() {
        return instance;
    }

    public void setGroupChatListener(GroupChatListener groupChatListener) {
        this.groupChatListener = groupChatListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setChatAdapter(ChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        // A fresh provider per chat also lets the base class drop late pages from the previous
        // chat.
        chatProvider = new ChatMessageProvider();
        ((ChatMessageProvider) chatProvider).setChatAdapter(chatAdapter);
        ((ChatMessageProvider) chatProvider).setRecyclerView(recyclerView);
    }

    @Override
    protected boolean isCacheEnabled() {
        return true;
    }

    public interface GroupChatListener {
        void onGroupForceExit();

        void onGroupNameChanged(String newName);
    }
}
