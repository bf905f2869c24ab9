/*
 * Tests the message tab fragment hosted in a plain AppCompatActivity under the tag "tab_3". One
 * test seeds a chat through the IM SDK as another user, activates the fragment and checks both its
 * adapter and the rendered rows. The other checks that a pull to refresh finishes when nobody is
 * logged in. The collect helper gathers the text of every TextView with a given id in view order,
 * so the results can be compared as one string.
 */
package com.raltatro.tielement.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.bean.NewestSystemMessageBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.login.LoginManager;
import com.raltatro.tielement.login.NoticeService;
import com.raltatro.tielement.ui.ScreenTests;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MessageFragmentTest {

    @Test
    public void messageTabListsConversationsUnderTheSystemHeader() throws Exception {
        TestLogin.login("13900000002");
        // The logged-in user's id is the peer the friend's conversation is opened with below.
        String me = UserSession.getInstance().getUserInfo().getId();
        // a friend has written to this user in the IM stand-in
        TIMManager.getInstance().login("u-friend", "sig", null);
        TIMConversation withMe = TIMManager.getInstance().getConversation(TIMConversationType.C2C, me);
        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("hi there");
        hello.addElement(text);
        // Both callbacks are empty; the send is not awaited here, and the polling loop further
        // down waits for the conversation to appear instead.
        withMe.sendMessage(hello, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
        TIMManager.getInstance().logout(null);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompatActivity needs an AppCompat theme when
        // its views are created.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        MessageFragment fragment = new MessageFragment();
        // commitNow attaches the fragment synchronously, so its view exists before setActive and
        // the view searches below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab_3").commitNow();
        fragment.setActive(true);

        MessageAdapter adapter = fragment.getAdapter();
        // Waits until the adapter holds at least one conversation and has a header, at most 100
        // rounds of a 50 ms sleep plus 100 ms of looper time.
        for (int i = 0; i < 100 && (adapter.getData().isEmpty() || adapter.getHeaderLayoutCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // IM login went through the app's signature and the friend's chat is listed, unread
        assertEquals(1, adapter.getData().size());
        assertEquals("u-friend", adapter.getData().get(0).getId());
        assertEquals("hi there", adapter.getData().get(0).getLastMessage().getExtra());
        assertEquals(1, adapter.getData().get(0).getUnRead());
        // the system header shows the latest system message above the chats
        List<String> lastMessages = new ArrayList<>();
        collect(fragment.getView(), R.id.tv_last_message, lastMessages);
        // The header's tv_last_message comes first in view order, so the system message text
        // precedes the chat's "hi there".
        assertEquals("[欢迎加入淘元素, hi there]", lastMessages.toString());
        // each with its unread count, as the server keeps it for the system messages
        NewestSystemMessageBean[] latest = new NewestSystemMessageBean[1];
        // The newest system message is fetched directly so the expected unread count comes from
        // the server rather than a fixed number; the callback keeps only its data argument.
        new NoticeService().fetchNewestSystemMessage((success, data, response, error) -> latest[0] = data);
        // idle() runs only tasks already due without moving the clock forward, unlike idleFor
        // above.
        for (int i = 0; i < 100 && latest[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> badges = new ArrayList<>();
        collect(fragment.getView(), R.id.tv_red_dot, badges);
        // Expected is the server's system unread count followed by 1 for the friend's single
        // unread message, for example "[2, 1]" if the server reports 2.
        assertEquals("[" + latest[0].getUnreadNum() + ", 1]", badges.toString());
    }

    @Test
    public void pullToRefreshEndsForAUserNotLoggedIn() {
        // The server is started first, then both UserSession and LoginManager are cleared so the
        // fragment starts with no user.
        ScreenTests.startServer();
        UserSession.getInstance().logout();
        LoginManager.getInstance().logout();

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        MessageFragment fragment = new MessageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab_3").commitNow();

        // the refresh header goes away once the chat login and the system message have both answered
        assertTrue(fragment.mSmartRefreshLayout.autoRefresh());
        // The check relies on the refresh header being the layout's first child; waitFor polls
        // until it turns GONE.
        ScreenTests.waitFor(() -> fragment.mSmartRefreshLayout.getChildAt(0).getVisibility() == View.GONE);
    }

    /**
     * Pre-order walk that appends the text of every TextView with the given id, so entries in out
     * follow the view tree from parent to child and sibling to sibling.
     */
    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
