/*
 * Calls MessagePresenter makes on its fragment: the host activity for login, the adapter handed to
 * the conversation provider, and the list, header and refresh updates.
 */
package com.raltatro.tielement.ui.message;

import androidx.fragment.app.FragmentActivity;

import app.base.lazy.LazyView;

import com.raltatro.tielement.bean.NewestSystemMessageBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public interface MessageView extends LazyView {

    FragmentActivity getActivity();

    MessageAdapter getAdapter();

    void finishRefresh();

    void setConversations(List<ConversationInfo> dataSource);

    void showSystemMessage(NewestSystemMessageBean systemMessageBean);
}
