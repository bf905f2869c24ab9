/*
 * Drives the chat screen with a C2C ChatInfo passed as the "bean" extra. It logs the user into
 * TUIKit, sends text through the send button and checks the chat adapter and the input field. It
 * then checks the conversation list loaded through ConversationProviderFactory and the time label
 * shown between two messages. Each send is followed by idling the main looper so posted updates
 * run before the assertions, and the activity is torn down through its controller at the end.
 */
package com.raltatro.tielement.ui.message.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.ui.message.provider.ConversationProviderFactory;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChatActivityTest {

    @Test
    public void sentTextShowsInChatAndInConversationList() {
        UserInfoBean me = new UserInfoBean();
        me.setId("u-me");
        // UserSession and TUIKit are both given "u-me", so the app's current user and the IM
        // sender agree.
        UserSession.getInstance().setUserInfo(me);
        // Login callbacks are ignored; the sends below show whether it went through.
        TUIKit.login("u-me", "sig", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId("u-friend");
        chatInfo.setChatName("Friend");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("bean", chatInfo);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // The padding checks trimming: "  hello  " must arrive as "hello".
        activity.mEtMessage.setText("  hello  ");
        activity.mBtnSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the message is in the chat list, sent, and the input is cleared
        List<MessageInfo> shown = ((ChatAdapter) activity.mRecyclerView.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("hello", shown.get(0).getExtra());
        assertEquals(MessageInfo.MSG_STATUS_SEND_SUCCESS, shown.get(0).getStatus());
        assertEquals("", activity.mEtMessage.getText().toString());

        // whitespace only sends nothing
        activity.mEtMessage.setText("   ");
        // No looper idle follows this click, so the size check right after relies on blank input
        // being rejected without a send.
        activity.mBtnSend.performClick();
        assertEquals(1, shown.size());

        // the conversation list of the message tab has the chat with its last message
        ConversationProvider[] loaded = new ConversationProvider[1];
        // loaded[0] is read right after this call, so the test relies on loadProvider calling
        // onSuccess before it returns; otherwise loaded[0] would still be null.
        ConversationProviderFactory.getInstance().loadProvider(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                loaded[0] = (ConversationProvider) data;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        List<ConversationInfo> conversations = loaded[0].getDataSource();
        assertEquals(1, conversations.size());
        assertEquals("u-friend", conversations.get(0).getId());
        assertEquals("hello", conversations.get(0).getLastMessage().getExtra());

        // a second message sent right after the first shows no time above it
        ScreenTests.enableClicks();
        activity.mEtMessage.setText("again");
        activity.mBtnSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown.size());
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // both rows must be on screen for these checks.
        assertEquals(View.VISIBLE, activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.GONE, activity.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_time).getVisibility());
        // Walks the activity through pause, stop and destroy so its teardown runs inside the test.
        controller.pause().stop().destroy();
    }
}
