// A small stand-in for the Tencent IM SDK v4 (TIMMessage), written for this project's calls.
// A message gets its id when built, and its sender, place in its conversation (seq) and time when
// TIMConversation.sendMessage stores it.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private static long lastId;
    private final long id = ++lastId;
    private final List<TIMElem> elements = new ArrayList<>();
    String sender = "";
    long seq;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMConversation conversation;
    private int customInt;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public String getMsgId() {
        return String.valueOf(id);
    }

    public long getMsgUniqueId() {
        return id;
    }

    /** Seconds. */
    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** A one-to-one message the peer has read (the peer set its read mark at or past it). */
    public boolean isPeerReaded() {
        return conversation != null && conversation.getType() == TIMConversationType.C2C
                && seq > 0 && TIMManager.getInstance().readMark(conversation.key, conversation.getPeer()) >= seq;
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int value) {
        customInt = value;
    }
}
