// A small stand-in for TUIKit 4.x (ConversationProvider: the conversation list's rows), written for this
// project's calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationProvider {
    private final List<ConversationInfo> dataSource = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        this.dataSource.clear();
        this.dataSource.addAll(dataSource);
        updateAdapter();
    }

    /** Replaces the rows with the same id or adds them, keeps the latest first, then redraws. */
    public void updateConversations(List<ConversationInfo> infos) {
        for (ConversationInfo info : infos) {
            boolean found = false;
            for (int i = 0; i < dataSource.size() && !found; i++) {
                if (dataSource.get(i).getId().equals(info.getId())) {
                    dataSource.set(i, info);
                    found = true;
                }
            }
            if (!found) {
                dataSource.add(info);
            }
        }
        Collections.sort(dataSource, (a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        updateAdapter();
    }

    public void updateAdapter() {
    }
}
