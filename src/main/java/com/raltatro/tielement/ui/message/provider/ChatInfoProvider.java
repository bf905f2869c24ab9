/*
 * Keeps one shared holder for the current chat: the ChatInfo, plus the RecyclerView and
 * ChatAdapter that a chat screen registers. Each setChatInfo call builds a new ChatMessageProvider
 * and passes it those two references as they are at that moment, so setRecyclerView and
 * setChatAdapter must be called first. reset clears the conversation and chat info between chats.
 */
package com.raltatro.tielement.ui.message.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.ui.message.chat.ChatAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatInfoProvider extends ChatManagerKit {

    /**
     * Created eagerly when the class loads, so the base initialize call in the private constructor
     * runs once for the whole app.
     */
    private static ChatInfoProvider instance = new ChatInfoProvider();
    private ChatInfo chatInfo;
    private RecyclerView recyclerView;
    private ChatAdapter chatAdapter;

    private ChatInfoProvider() {
        super.initialize();
    }

    public static ChatInfoProvider getInstance() {
        return instance;
    }
    @Override
    public void reset() {
        conversation = null;
        chatInfo = null;
        // Set back to true so the next chat starts out able to page in older history.
        hasMoreMessages = true;
    }

    public void setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    public void setChatAdapter(ChatAdapter chatAdapter) {
        this.chatAdapter = chatAdapter;
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        this.chatInfo = chatInfo;
        // The provider is replaced on every call, so setter calls made later never reach the
        // provider built here.
        chatProvider = new ChatMessageProvider();
        ((ChatMessageProvider) chatProvider).setChatAdapter(chatAdapter);
        ((ChatMessageProvider) chatProvider).setRecyclerView(recyclerView);
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    protected boolean isCacheEnabled() {
        // Returning false tells the base class not to use its message cache for this chat.
        return false;
    }
}
