// A small stand-in for the Tencent IM SDK v4 (TIMMessageReceipt: the peer has read a one-to-one
// conversation up to a time), written for this project's calls.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;

public class TIMMessageReceipt {
    private final TIMConversation conversation;
    private final long timestamp;

    public TIMMessageReceipt(TIMConversation conversation, long timestamp) {
        this.conversation = conversation;
        this.timestamp = timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Seconds, like TIMMessage.timestamp(). */
    public long getTimestamp() {
        return timestamp;
    }
}
