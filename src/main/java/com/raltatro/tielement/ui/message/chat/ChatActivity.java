/*
 * Shows one conversation. ChatActivity receives a ChatInfo through routing and picks the
 * one-to-one or group chat manager by its type. It hands the shared ChatAdapter and RecyclerView
 * to that manager. Loading goes through loadMessages, which is wired as a listener on the refresh
 * layout and asks the manager for messages anchored at the first shown item; it switches to the
 * local loader while the IM SDK is not connected. Sending builds a text MessageInfo and passes it
 * to messageHandler, which delegates to the same manager. On destroy the shared provider
 * singletons are reset.
 */
package com.raltatro.tielement.ui.message.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.ui.message.provider.ChatInfoProvider;
import com.raltatro.tielement.ui.message.provider.ChatManagerKit;
import com.raltatro.tielement.ui.message.provider.GroupChatManager;
import com.raltatro.tielement.ui.message.provider.GroupMemberManager;
import com.qualerix.commonlibrary.util.ClipboardUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;

import java.util.List;

@Route(path = "/app/chat")
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements ChatView, GroupChatManager.GroupChatListener {


    /**
     * These view fields are assigned by ChatActivity_ViewBinding, so they are null until binding
     * has run and again after unbind.
     */
    RecyclerView mRecyclerView;
    EditText mEtMessage;
    TextView mBtnSend;
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Points at whichever of c2cChatManager or groupChatManager initChatManager chose. Loading and
     * sending always go through this field, and the other specific field stays null.
     */
    private ChatManagerKit chatManager;
    private ChatAdapter chatAdapter;
    private ChatInfoProvider c2cChatManager;
    private GroupChatManager groupChatManager;


    /**
     * Built in initChatManager; sendMessage calls it, so it must not run before that.
     */
    private InputLayout.MessageHandler messageHandler;

    /**
     * Filled from the intent extra "bean" by ChatActivity$$ARouter$$Autowired. setupToolbar and
     * initChatManager read it without a null check.
     */
    @Autowired(name = "bean")
    public ChatInfo chatInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    @NonNull
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    protected void setupToolbar(ToolbarManager toolbarManager) {
        ToolbarManager.ToolbarBuilder builder = toolbarManager.getBuilder();
        builder.setTitle(chatInfo.getChatName());
        builder.setShadowVisible(false);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRecyclerView must come first because it creates chatAdapter, which initChatManager
        // hands to the chosen manager.
        initRecyclerView();
        initChatManager();

    }


    public void onViewClicked() {
        sendMessage();
    }

    private void sendMessage() {
        // Trimming means whitespace-only input sends nothing. The field is cleared only after a
        // non-empty message was handed to messageHandler.
        String msg = mEtMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(msg);
            messageHandler.sendMessage(messageInfo);
            mEtMessage.setText("");
        }
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Each trigger of this listener runs loadMessages, so the first load and later pages share
        // one path.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadMessages());
        mSmartRefreshLayout.autoRefresh();
        // The adapter starts with no data; showMessages later replaces it with the manager's data
        // source.
        chatAdapter = new ChatAdapter(null);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        chatAdapter.bindToRecyclerView(mRecyclerView);
        // Long-pressing a text message copies its text to the clipboard
        chatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            MessageInfo messageInfo = (MessageInfo) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_message_myself:
                case R.id.tv_message_other:
                    TIMMessage timMessage = messageInfo.getTIMMessage();
                    // Only the first element is checked, so a message whose first element is not
                    // text is not copied.
                    if (timMessage.getElement(0) instanceof TIMTextElem) {
                        TIMTextElem e = (TIMTextElem) timMessage.getElement(0);
                        ClipboardUtils.copy(e.getText());
                    }
                    break;
            }
            // Returning false leaves the long-press unconsumed.
            return false;
        });
    }

    private void initChatManager() {
        // Any type other than C2C takes the group branch.
        if (chatInfo.getType() == TIMConversationType.C2C) {
            c2cChatManager = ChatInfoProvider.getInstance();
            chatManager = c2cChatManager;
            c2cChatManager.setChatAdapter(chatAdapter);
            c2cChatManager.setRecyclerView(mRecyclerView);
            c2cChatManager.setChatInfo(chatInfo);
        } else {
            groupChatManager = GroupChatManager.getInstance();
            chatManager = groupChatManager;
            // Registers this activity so that onGroupForceExit can close the screen and
            // onGroupNameChanged can retitle the toolbar.
            groupChatManager.setGroupChatListener(this);
            groupChatManager.setChatAdapter(chatAdapter);
            groupChatManager.setRecyclerView(mRecyclerView);
            // The group manager gets a fresh GroupInfo that carries only the id and chat name
            // copied from chatInfo.
            ChatInfo groupInfo = new GroupInfo();
            groupInfo.setId(chatInfo.getId());
            groupInfo.setChatName(chatInfo.getChatName());
            groupChatManager.setChatInfo(groupInfo);
        }
        // The lambda reads the chatManager field at send time. ChatActivityCallback scrolls to the
        // end on both success and failure.
        messageHandler = message -> chatManager.sendMessage(message, false, new ChatActivityCallback(this));
    }

    final void scrollToBottom() {
        if (mRecyclerView != null) {
            // Posting runs the scroll later on the UI thread, so it uses the item count at that
            // moment rather than when scrollToBottom was called.
            mRecyclerView.post(() -> {
                mRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            });
        }
    }

    public void loadMessages() {
        // The anchor is the item at index 0, or null when the list is empty; a null anchor marks
        // the first load.
        MessageInfo anchor = null;
        List<MessageInfo> data = chatAdapter.getData();
        if (data.size() > 0) {
            anchor = chatAdapter.getItem(0);
        }
        // A different loader is used while the IM SDK is not connected
        if (NetWorkUtils.sIMSDKConnected) {
            // Copied into a final local because anchor is reassigned above, and the anonymous
            // callback can only capture effectively final variables.
            MessageInfo finalAnchor = anchor;
            chatManager.loadChatMessages(anchor, new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtils.showToast(errMsg);
                    mSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void onSuccess(Object data) {
                    mSmartRefreshLayout.finishRefresh();
                    if (data == null) {
                        mSmartRefreshLayout.setEnableRefresh(false);
                    } else {
                        // Only a load without an anchor replaces the adapter contents through
                        // showMessages. When an anchor was given, nothing in the list changes
                        // here.
                        if (finalAnchor == null) {
                            showMessages((ChatProvider) data);
                        }
                    }
                }
            });
        } else {
            MessageInfo finalAnchor1 = anchor;
            chatManager.loadLocalChatMessages(anchor, new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtils.showToast(errMsg);
                    mSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void onSuccess(Object data) {
                    mSmartRefreshLayout.finishRefresh();
                    if (data == null) {
                        mSmartRefreshLayout.setEnableRefresh(false);
                    } else {
                        if (finalAnchor1 == null) {
                            showMessages((ChatProvider) data);
                        }
                    }
                }
            });

        }
    }

    @Override
    public void onGroupForceExit() {
        finish();
    }

    @Override
    public void onGroupNameChanged(String newName) {
        setTitle(newName);
    }

    /**
     * Replaces all adapter data with the provider's list, then scrolls to the last item.
     */
    private void showMessages(ChatProvider data) {
        List<MessageInfo> infos = data.getDataSource();
        chatAdapter.setNewData(infos);
        scrollToBottom();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recording and playback stop whenever the screen leaves the foreground.
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();
        // Resets the one-to-one provider singleton and clears the cached group members, so state
        // from this chat does not carry over to the next one.
        if (ChatInfoProvider.getInstance() != null) {
            ChatInfoProvider.getInstance().reset();
        }
        GroupMemberManager.getInstance().clear();
        if (groupChatManager != null) {
            groupChatManager.setGroupChatListener(null);
            groupChatManager.setChatAdapter(null);
            groupChatManager.setRecyclerView(null);
            groupChatManager.reset();
        }
        super.onDestroy();
    }
}
