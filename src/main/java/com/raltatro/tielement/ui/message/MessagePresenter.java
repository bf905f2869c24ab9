/*
 * Loads the message tab's data. Each refresh logs into the chat service and loads conversations
 * while fetching the newest system message alongside it. Two completions, counted in pendingLoads
 * whether they succeed or not, end the refresh spinner. Login events reload or clear the list, and
 * destroy cancels the fetch and releases the shared provider.
 */
package com.raltatro.tielement.ui.message;

import app.base.BasePresenter;

import com.raltatro.tielement.bean.event.LoginEventBean;
import com.raltatro.tielement.login.LoginManager;
import com.raltatro.tielement.login.NoticeService;
import com.raltatro.tielement.ui.message.provider.ConversationProviderFactory;
import com.raltatro.tielement.ui.message.provider.GroupMemberManager;
import com.qualerix.commonlibrary.bean.Event;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * 消息Presenter
 */

public class MessagePresenter extends BasePresenter<MessageView> implements MessagePresenterContract {
    private ConversationProvider conversationProvider;
    private NoticeService systemMessageModel = new NoticeService();
    /**
     * Counts the loads finished in the current refresh; it is reset in loadAll and again when it
     * reaches 2.
     */
    private int pendingLoads;

    //加载消息会话列表
    private void loadConversations() {

        // The adapter must be handed to the factory before loadProvider runs.
        ConversationProviderFactory.getInstance().setMessageAdapter(getView().getAdapter());
        ConversationProviderFactory.getInstance().loadProvider(new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                conversationProvider = (ConversationProvider) data;
                List<ConversationInfo> dataSource = conversationProvider.getDataSource();
                getView().setConversations(dataSource);
                onLoadDone();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed load still counts, so the spinner stops.
                onLoadDone();
            }
        });
    }

    //会话与系统消息两次加载都结束后结束刷新
    private void onLoadDone() {
        pendingLoads++;
        // For example, the system message returns first and the count becomes 1; conversations
        // then return, the count becomes 2, finishRefresh runs and the count goes back to 0.
        if (pendingLoads >= 2) {
            pendingLoads = 0;
            getView().finishRefresh();
        }
    }

    public void loadAll() {
        pendingLoads = 0;
        //登录成功后加载会话列表
        LoginManager.getInstance().login(getView().getActivity(), (errorCode, isSuccess) -> {
            if (isSuccess) {
                loadConversations();
            } else {
                // A failed login counts as the conversation load having finished.
                onLoadDone();
            }
        });

        systemMessageModel.fetchNewestSystemMessage((success, messageBean, response, throwable) -> {
            // Counted before the result is checked, so a failed or null result still completes the
            // refresh.
            onLoadDone();
            if (success && messageBean != null) {
                getView().showSystemMessage(messageBean);
            }
        });
    }

    @Override
    public void destroy() {
        systemMessageModel.cancel();
        ConversationProviderFactory.getInstance().release();
    }

    @Override
    public void refresh() {
        setActive(true);
    }

    public void onReceiveEvent(Event event) {
        if (event == null) {
            return;
        }

        int code = event.getCode();
        Object data = event.getData();
        if (code == 1 && data instanceof LoginEventBean) {
            boolean isLogin = ((LoginEventBean) data).isLogin();
            if (isLogin) {
                LoginManager.getInstance().login(getView().getActivity(), (errorCode, isSuccess) -> {
                    if (isSuccess) {
                        // This reload also calls onLoadDone, adding to pendingLoads outside a
                        // refresh; loadAll resets the count to 0 at the next refresh.
                        loadConversations();
                    }
                });
            } else {
                // Logout clears the list by passing null before signing out of the chat service.
                getView().setConversations(null);
                LoginManager.getInstance().logout();
            }
        }
    }

    @Override
    public void setActive(boolean active) {
        // Becoming inactive does nothing; each activation reloads everything.
        if (active) {
            loadAll();

            GroupMemberManager.getInstance().setCallback(null);
        }
    }
}
