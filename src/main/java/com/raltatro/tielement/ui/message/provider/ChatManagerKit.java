/*
 * Keeps the open chat for one conversation. setChatInfo looks up the SDK conversation, while
 * subclasses supply chatProvider, and without it loads, sends and receipts do nothing. Messages
 * load in pages of 20, from the server or the local store, anchored on an older message, and each
 * page goes to the provider after the conversation is marked read. Sending lists the message as
 * sending, then sets success with the server time or failure. isCacheEnabled is passed as the
 * group flag when converting and sending, and when it is true, read receipts are skipped.
 */
package com.raltatro.tielement.ui.message.provider;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天管理基类：当前会话、消息分页加载、发送与已读回执
 */
public abstract class ChatManagerKit {

    /**
     * A page shorter than this ends paging.
     */
    private static final int MSG_PAGE_COUNT = 20;
    private static final String TAG = "ChatManagerKit";

    protected TIMConversation conversation;
    protected ChatProvider chatProvider;
    /**
     * Cleared when a page returns fewer than 20 messages; setChatInfo and reset set it back to
     * true.
     */
    protected boolean hasMoreMessages = true;
    private ChatInfo currentChatInfo;
    /**
     * Blocks overlapping loads: a call made while one is pending returns without calling its
     * callback.
     */
    private boolean isLoading;

    protected void initialize() {
        reset();
    }

    public void reset() {
        conversation = null;
        chatProvider = null;
        currentChatInfo = null;
        hasMoreMessages = true;
    }

    /**
     * 是否群聊
     */
    protected abstract boolean isCacheEnabled();

    public void setChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
        // chatProvider is not set here; subclasses assign it after calling super.
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        hasMoreMessages = true;
        isLoading = false;
    }

    public ChatInfo getChatInfo() {
        return currentChatInfo;
    }

    //加载消息，anchor为空时加载最新一页
    public void loadChatMessages(MessageInfo anchor, IUIKitCallBack callBack) {
        loadMessages(anchor, callBack, false);
    }

    //IM未连接时从本地加载消息
    public void loadLocalChatMessages(MessageInfo anchor, IUIKitCallBack callBack) {
        loadMessages(anchor, callBack, true);
    }

    private void loadMessages(MessageInfo anchor, IUIKitCallBack callBack, boolean local) {
        if (isLoading || conversation == null || chatProvider == null) {
            return;
        }
        // 没有更多消息时回调空数据
        if (!hasMoreMessages) {
            // A null result tells the caller that paging has ended.
            callBack.onSuccess(null);
            return;
        }
        isLoading = true;
        // Captured so a reply that arrives after the chat changed can be detected: if chatProvider
        // differs by then, the page is dropped.
        final ChatProvider provider = chatProvider;
        final TIMConversation current = conversation;
        TIMMessage lastMsg = anchor != null ? anchor.getTIMMessage() : null;
        TIMValueCallBack<List<TIMMessage>> valueCallBack = new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isLoading = false;
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                isLoading = false;
                if (provider != chatProvider) {
                    return;
                }
                // A page of exactly 20 keeps paging open, so the next call may return an empty
                // page before paging ends.
                if (timMessages.size() < MSG_PAGE_COUNT) {
                    hasMoreMessages = false;
                }
                // 设为已读
                current.setReadMessage(null, null);
                List<TIMMessage> messages = new ArrayList<>(timMessages);
                // The SDK list is copied before reversal, so the list passed to the callback is
                // left unchanged.
                Collections.reverse(messages);
                provider.addMessageList(MessageInfoUtil.TIMMessages2MessageInfos(messages, isCacheEnabled()), true);
                callBack.onSuccess(provider);
            }
        };
        if (local) {
            conversation.getLocalMessage(MSG_PAGE_COUNT, lastMsg, valueCallBack);
        } else {
            conversation.getMessage(MSG_PAGE_COUNT, lastMsg, valueCallBack);
        }
    }

    //发送消息，retry为重发
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (conversation == null || chatProvider == null || message == null) {
            return;
        }
        final ChatProvider provider = chatProvider;
        message.setGroup(isCacheEnabled());
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        // A retry reuses the entry already shown; a new message is listed first so it appears
        // while sending.
        if (!retry) {
            List<MessageInfo> list = new ArrayList<>();
            list.add(message);
            provider.addMessageInfoList(list);
        }
        conversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                provider.updateMessageInfo(message);
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                // Success stamps the message with the time from the SDK's sent copy.
                message.setMsgTime(timMessage.timestamp());
                provider.updateMessageInfo(message);
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
            }
        });
    }

    //对方已读回执，只处理当前单聊会话
    public void handleMessageReceipts(List<TIMMessageReceipt> list) {
        if (conversation == null || chatProvider == null || isCacheEnabled() || list == null) {
            return;
        }
        for (TIMMessageReceipt receipt : list) {
            // Only receipts whose conversation peer matches the open conversation update read
            // state.
            if (receipt.getConversation() != null
                    && conversation.getPeer().equals(receipt.getConversation().getPeer())) {
                chatProvider.updateReadMessage(receipt);
            }
        }
    }
}
