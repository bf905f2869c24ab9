/*
 * Turns IM SDK conversations into ConversationInfo entries for a list provider made by the
 * subclass. loadProvider creates a new provider, fills it with every conversation that has a last
 * message and hands it to the callback; onRefreshConversation then sends changed conversations to
 * that same provider. Before loadProvider and after release the provider is null and refreshes are
 * dropped.
 */
package com.raltatro.tielement.ui.message.provider;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表管理：加载会话、刷新变化的会话
 */
public abstract class ProviderFactory {

    private ConversationProvider provider;

    protected abstract ConversationProvider createProvider();

    //加载会话列表
    public void loadProvider(IUIKitCallBack callBack) {
        // Each load makes a new provider and drops the old one.
        provider = createProvider();
        provider.setDataSource(toConversationInfos(TIMManager.getInstance().getConversationList()));
        callBack.onSuccess(provider);
    }

    //会话有变化时刷新
    public void onRefreshConversation(List<TIMConversation> list) {
        if (provider == null || list == null) {
            return;
        }
        provider.updateConversations(toConversationInfos(list));
    }

    public void release() {
        provider = null;
    }

    private List<ConversationInfo> toConversationInfos(List<TIMConversation> list) {
        List<ConversationInfo> infos = new ArrayList<>();
        for (TIMConversation conversation : list) {
            TIMMessage lastMsg = conversation.getLastMsg();
            // Conversations without a last message are left out: three conversations, one of them
            // with no last message, give two entries.
            if (lastMsg == null) {
                continue;
            }
            boolean isGroup = conversation.getType() == TIMConversationType.Group;
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            // The title is the peer id too.
            info.setTitle(conversation.getPeer());
            info.setGroup(isGroup);
            // The unread count is narrowed to int by the cast.
            info.setUnRead((int) conversation.getUnreadMessageNum());
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(lastMsg, isGroup));
            info.setLastMessageTime(lastMsg.timestamp());
            infos.add(info);
        }
        return infos;
    }
}
