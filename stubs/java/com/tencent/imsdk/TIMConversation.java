// A small stand-in for the Tencent IM SDK v4 (TIMConversation), written for this project's calls.
// One conversation of the logged-in user with a peer or a group; its messages live in TIMManager's
// in-memory store, shared by every user who logs in in this process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final String key;

    TIMConversation(TIMConversationType type, String peer, String key) {
        this.type = type;
        this.peer = peer;
        this.key = key;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Messages from others past the logged-in user's read mark. */
    public long getUnreadMessageNum() {
        TIMManager manager = TIMManager.getInstance();
        long mark = manager.readMark(key, manager.getLoginUser());
        long count = 0;
        for (TIMMessage message : manager.messages(key)) {
            if (message.seq > mark && !message.isSelf()) {
                count++;
            }
        }
        return count;
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> messages = TIMManager.getInstance().messages(key);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Up to count messages older than lastMsg (or the newest when lastMsg is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        getLocalMessage(count, lastMsg, callBack);
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> page = new ArrayList<>();
        List<TIMMessage> messages = TIMManager.getInstance().messages(key);
        for (int i = messages.size() - 1; i >= 0 && page.size() < count; i--) {
            if (lastMsg == null || messages.get(i).seq < lastMsg.seq) {
                page.add(messages.get(i));
            }
        }
        callBack.onSuccess(page);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.store(this, msg);
        callBack.onSuccess(msg);
        manager.refreshed(Collections.singletonList(this));
    }

    /** Marks everything up to lastMsg (all when null) read for the logged-in user. */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        TIMMessage last = lastMsg != null ? lastMsg : getLastMsg();
        if (manager.getLoginUser() != null && last != null) {
            manager.markRead(key, manager.getLoginUser(), last.seq);
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
