/*
 * Runs the friends-to-chat flow inside the full MyApplication. It registers a user and an invited
 * friend, logs in, opens the chat from the friends list and sends a message. It then expects the
 * message tab to list that friend with the sent text as the last message. Screens are started
 * through ScreenTests, and server replies arrive on other threads, so each check is awaited on the
 * main looper.
 */
package com.raltatro.tielement.feed.friends;

import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.login.LoginManager;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.ui.friends.MyFriendsActivity;
import com.raltatro.tielement.ui.message.MessageAdapter;
import com.raltatro.tielement.ui.message.MessageFragment;
import com.raltatro.tielement.ui.message.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MyFriendsFeedPresenterTest {

    @Test
    public void friendRowStartsAChatWhoseMessageShowsInTheMessageTab() {
        // startServer comes before anything that routes, and enableClicks before the first
        // performClick, whose debounce an earlier test may have left switched off.
        ScreenTests.startServer();
        ScreenTests.enableClicks();
        // Starts from no session, whatever an earlier test in the same sandbox left behind.
        LoginManager.getInstance().logout();
        // a new user and a friend who joined with that user's invitation code
        String code = TestLogin.register("13700000016", "TE100002").getInvitationCode();
        // The friend registers with the first user's own invitation code, which is what links the
        // two; the first user registers with a fixed inviter code.
        String friendId = TestLogin.register("13700000017", code).getId();
        TestLogin.login("13700000016");

        MyFriendsActivity friends = start(MyFriendsActivity.class);
        View chat = waitFor(() -> friends.findViewById(R.id.iv_chat));
        // The chat icon must be laid out inside its row: a zero width, or a right edge past the
        // parent's width, would mean it is squeezed out or clipped.
        assertTrue(chat.getWidth() > 0 && chat.getRight() <= ((View) chat.getParent()).getWidth());
        chat.performClick();
        // the row opens the chat through the IM login
        Intent open = ScreenTests.nextStarted();
        // The click is only expected to start ChatActivity here; the test builds that activity
        // itself from the returned intent.
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());

        ChatActivity activity = start(ChatActivity.class, open);
        ScreenTests.type(activity, R.id.et_message, "你好");
        ScreenTests.click(activity, R.id.btn_send);
        RecyclerView shown = ScreenTests.find(activity.getWindow().getDecorView(), RecyclerView.class);
        // One item in the chat list means the sent message was added; waitFor fails after 15
        // seconds otherwise.
        waitFor(() -> shown.getAdapter().getItemCount() == 1);

        // the message tab, as MainActivity adds it
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the AppCompat host is created under the app theme that
        // the fragment's layout expects.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        MessageFragment tab = new MessageFragment();
        // commitNow attaches the fragment synchronously, so its view exists before setActive and
        // getAdapter are called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab, "tab_3").commitNow();
        tab.setActive(true);
        MessageAdapter adapter = tab.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        // The first conversation has to be the friend's, with the text sent above as its last
        // message.
        assertEquals(friendId, adapter.getData().get(0).getId());
        assertEquals("你好", adapter.getData().get(0).getLastMessage().getExtra());
    }
}
