/*
 * Drives the push path under Robolectric: PushHelper.initPush registers a notification channel
 * named after the package, and PushManager.transmit hands a JSON payload to the SDK. The SDK
 * starts an intent service that deliver() runs, and the service posts a message notification plus
 * a group summary. A tap is simulated by passing the notification's saved broadcast intent
 * straight to GeTuiPushReceiver. The receiver then opens the url with ACTION_VIEW and reports
 * msgId, msgType and url to the listener held by PushCallbackHolder. Each test calls initPush
 * before transmitting.
 */
package com.lordara.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.qualerix.commonlibrary.util.AppContext;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A transmitted push payload becomes a notification; tapping it opens the url and tells the
 * message listener.
 */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Sets AppContext only when it is empty, leaving any context already stored untouched.
        if (AppContext.getContext() == null) {
            AppContext.setContext(app);
        }
    }

    /** Runs the intent service the push SDK started for the transmitted payload. */
    private void deliver() {
        Intent started;
        // Walks the queue of started services in order, discarding others, until it reaches the
        // one aimed at GeTuiIntentService; create followed by startCommand runs it on the test
        // thread. An empty queue means the SDK started nothing, and the test fails with an
        // AssertionError.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (GeTuiIntentService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(GeTuiIntentService.class, started).create().startCommand(0, 1);
                return;
            }
        }
        throw new AssertionError("the push SDK started no intent service");
    }

    @Test
    public void payloadShowsANotificationWhoseTapOpensTheUrl() throws Exception {
        PushHelper.initPush();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("channel", manager.getNotificationChannel(app.getPackageName()));

        String payload = "{\"title\":\"签到提醒\",\"content\":\"今天还没有签到\","
                + "\"url\":\"tielement://app.example/app/sign\",\"msgId\":\"m1\",\"msgType\":\"sign\"}";
        assertTrue(PushManager.getInstance().transmit(app, "task1", payload.getBytes(StandardCharsets.UTF_8)));
        deliver();

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The summary carries FLAG_GROUP_SUMMARY, so the loop keeps the last notification without
        // that flag as the message.
        Notification message = null;
        for (Notification n : shown) {
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                message = n;
            }
        }
        assertNotNull("notification", message);
        assertEquals("签到提醒", message.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今天还没有签到", message.extras.getString(Notification.EXTRA_TEXT));
        // Two in all: the message and its group summary.
        assertEquals(2, shown.size());

        List<String> heard = new ArrayList<>();
        PushCallbackHolder.setMessageListener((bizId, type, title, extra, url) -> heard.add(bizId + " " + type + " " + url));
        PendingIntent tap = message.contentIntent;
        // The content intent wraps a broadcast; its saved Intent is handed directly to
        // GeTuiPushReceiver.onReceive, as the system would do on a tap.
        Intent broadcast = shadowOf(tap).getSavedIntent();
        new GeTuiPushReceiver().onReceive(app, broadcast);

        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("tielement://app.example/app/sign", view.getDataString());
        // The listener was set before the tap, so exactly one call is expected, its fields joined
        // by spaces as "msgId msgType url".
        assertEquals(1, heard.size());
        assertEquals("m1 sign tielement://app.example/app/sign", heard.get(0));
    }

    @Test
    public void payloadWithoutUrlShowsANotificationThatOpensNothing() throws Exception {
        PushHelper.initPush();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a url the payload still yields a message and a summary, and the loop below
        // requires that neither carries a content intent.
        PushManager.getInstance().transmit(app, "task2", "{\"title\":\"t\",\"content\":\"c\"}".getBytes(StandardCharsets.UTF_8));
        deliver();
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            assertEquals(null, n.contentIntent);
        }
    }

    @Test
    public void pushKeepsTheNotificationsOfAnEarlierRun() throws Exception {
        PushHelper.initPush();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // ten pushes of the app's previous process are still shown, under ids 0 to 9
        for (int id = 0; id < 10; id++) {
            // These use the same channel id, the package name, that initPush registered.
            manager.notify(id, new Notification.Builder(app, app.getPackageName())
                    .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("old " + id).build());
        }
        // The new push must not reuse ids 0 to 9, or it would replace an old one and the count
        // would fall below 10 + 1 + 1 = 12.
        PushManager.getInstance().transmit(app, "task3", "{\"title\":\"new\",\"content\":\"c\"}".getBytes(StandardCharsets.UTF_8));
        deliver();
        // the ten old ones, the new one and the group summary
        assertEquals(12, shadowOf(manager).getAllNotifications().size());
    }
}
