// A small stand-in for the Tencent IM SDK v4 (TIMManager), written for this project's calls.
// It talks to no IM service: login succeeds for the user id given, and conversations, messages and
// read marks live in memory for the life of the process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();

    private final TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser;
    private long lastSeq;
    private final Map<String, List<TIMMessage>> store = new HashMap<>();
    private final Map<String, Long> readMarks = new HashMap<>();
    /** Users who opened or wrote in each group conversation. */
    private final Map<String, Set<String>> groupUsers = new HashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Unlike the real SDK, which authenticates userSig with the IM service and can fail, this stub
     * ignores userSig and never calls onError.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        loginUser = identifier;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        if (type == TIMConversationType.Group) {
            if (loginUser != null) {
                // With no server-side group membership here, opening or writing in a group is what
                // lists it in getConversationList.
                groupUsers.computeIfAbsent(peer, k -> new HashSet<>()).add(loginUser);
            }
            return new TIMConversation(type, peer, "group:" + peer);
        }
        String me = loginUser != null ? loginUser : "";
        String key = me.compareTo(peer) < 0 ? me + "|" + peer : peer + "|" + me;
        return new TIMConversation(type, peer, "c2c:" + key);
    }

    /** The logged-in user's conversations that hold messages, latest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (loginUser == null) {
            return list;
        }
        for (String key : store.keySet()) {
            if (key.startsWith("group:")) {
                String group = key.substring(6);
                Set<String> users = groupUsers.get(group);
                if (users != null && users.contains(loginUser)) {
                    list.add(new TIMConversation(TIMConversationType.Group, group, key));
                }
            } else {
                String[] pair = key.substring(4).split("\\|", -1);
                if (pair[0].equals(loginUser) || pair[1].equals(loginUser)) {
                    String peer = pair[0].equals(loginUser) ? pair[1] : pair[0];
                    list.add(new TIMConversation(TIMConversationType.C2C, peer, key));
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsg().seq, a.getLastMsg().seq));
        return list;
    }

    List<TIMMessage> messages(String key) {
        List<TIMMessage> list = store.get(key);
        return list != null ? list : Collections.emptyList();
    }

    void store(TIMConversation conversation, TIMMessage msg) {
        msg.sender = loginUser;
        msg.seq = ++lastSeq;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.conversation = conversation;
        store.computeIfAbsent(conversation.key, k -> new ArrayList<>()).add(msg);
        if (conversation.getType() == TIMConversationType.Group) {
            groupUsers.computeIfAbsent(conversation.getPeer(), k -> new HashSet<>()).add(loginUser);
        }
        // One's own message counts as read by oneself.
        markRead(conversation.key, loginUser, msg.seq);
    }

    long readMark(String key, String user) {
        Long mark = readMarks.get(key + "#" + user);
        return mark != null ? mark : 0;
    }

    void markRead(String key, String user, long seq) {
        if (seq > readMark(key, user)) {
            readMarks.put(key + "#" + user, seq);
        }
    }

    void refreshed(List<TIMConversation> conversations) {
        // Only local sends reach the listener and onRefresh is never called, while the real SDK
        // also reports changes from the service.
        if (userConfig.refreshListener != null) {
            userConfig.refreshListener.onRefreshConversation(conversations);
        }
    }
}
