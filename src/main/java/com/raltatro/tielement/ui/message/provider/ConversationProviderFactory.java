/*
 * Singleton factory whose createProvider returns a MessageConversationProvider tied to the
 * MessageAdapter set at that moment. setMessageAdapter must come first, since later changes don't
 * reach providers already built.
 */
package com.raltatro.tielement.ui.message.provider;

import com.raltatro.tielement.ui.message.MessageAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

public class ConversationProviderFactory extends ProviderFactory {

    private static ConversationProviderFactory instance = new ConversationProviderFactory();
    private MessageAdapter messageAdapter;
    private ConversationProviderFactory() {
    }

    public static ConversationProviderFactory getInstance() {
        return instance;
    }

    public void setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    @Override
    protected ConversationProvider createProvider() {
        return new MessageConversationProvider(messageAdapter);
    }
}
