/*
 * Wraps the push SDK and the system notification manager. initPush creates the app's notification
 * channel and registers the service classes, while bindAlias, unbindAlias and bindTags tie the
 * device to a user and to descriptive tags. Incoming payload maps go through handleMessage, which
 * posts one notification per message plus a shared group summary. clearGroupSummary removes that
 * summary once it is the only notification left. The channel id, channel name and the two counters
 * are static state shared by every call.
 */
package com.lordara.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.LoggerUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.SystemUtils;

import java.util.HashMap;

public class PushHelper {
  private static final String TAG = "a";
  /**
   * Seeded with the current epoch seconds and then incremented for each notification, so each
   * message gets its own id. Ids from a later process start begin higher instead of replacing
   * earlier notifications.
   */
  private static int notificationCounter = (int) (System.currentTimeMillis() / 1000);
  /**
   * These are read when the class initializes, so AppContext must already hold a context before
   * any PushHelper member is first used. The package name serves as the channel id.
   */
  private static final String CHANNEL_ID = AppContext.getContext().getPackageName();
  private static final String CHANNEL_NAME = AppContext.getContext().getString(StringResources.notification);
  /**
   * Each PendingIntent gets a distinct request code; with FLAG_UPDATE_CURRENT, an equal code and
   * equal intent would replace the extras of an earlier notification's intent.
   */
  private static int requestCode = (int) (System.currentTimeMillis() / 1000);

  /**
   * The channel is created before the SDK starts, so notifications posted on Android 8.0+ have a
   * channel to use.
   */
  public static void initPush() {
    createNotificationChannel();
    // GeTuiPushService and GeTuiIntentService are registered with the SDK here, so callbacks reach
    // GeTuiIntentService only after this call.
    PushManager.getInstance().initialize(AppContext.getContext(), GeTuiPushService.class);
    PushManager.getInstance().registerPushIntentService(AppContext.getContext(), GeTuiIntentService.class);
  }

  public static void bindAlias(String uid) {
    //把别名设置给个推
    PushManager.getInstance().bindAlias(AppContext.getContext(), uid);
  }

  public static void unbindAlias(String uid) {
    //取消绑定别名给个推
    PushManager.getInstance().unBindAlias(AppContext.getContext(), uid, true);
  }

  /**
   * On Android 8.0+, if the channel exists and is set to IMPORTANCE_NONE, notifications count as
   * disabled even when app notifications are on; otherwise the app-wide setting decides. When the
   * channel is missing, or on older versions, the answer comes from NotificationManagerCompat.
   */
  public static boolean areNotificationsEnabled() {
    NotificationManager mNotificationManager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = mNotificationManager.getNotificationChannel(CHANNEL_ID);
      if (channel != null) {
        // 先判断是否关闭，如果没关闭则需要判断是否禁止了该渠道的通知消息
        if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
          return false;
        } else {
          return mNotificationManager.areNotificationsEnabled();
        }
      }
    }
    return NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
  }


  public static void openNotificationSettings(Context context) {
    Intent localIntent = new Intent();
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Android 8.0+ opens the app's notification settings page; older versions open the app details
    // page, identified by a package: URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // android 8.0引导
      localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
    } else {
      // 其他
      localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
    }
    context.startActivity(localIntent);
  }

  private static void createNotificationChannel() {
    NotificationManager manager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager == null) {
      return;
    }
    // Channels exist only from Android 8.0. Creating one with an existing id does not reset an
    // importance the user has changed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelId = CHANNEL_ID;
      String channelName = CHANNEL_NAME;
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
      manager.createNotificationChannel(channel);
    }
  }

  /**
   * The group summary is posted with id Integer.MAX_VALUE. When it is the only active
   * notification, for example after the last message was tapped and auto-cancelled, it has nothing
   * left to summarize, so it is cancelled.
   */
  public static void clearGroupSummary() {
    NotificationManager notificationManager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager == null) {
      return;
    }
    // getActiveNotifications needs Android 7.0 (N), the same level from which showGroupSummary
    // posts the summary.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
      if (activeNotifications != null && activeNotifications.length == 1 && activeNotifications[0].getId() == Integer.MAX_VALUE) {
        notificationManager.cancel(Integer.MAX_VALUE);
      }
    }
  }

  public static void bindTags(boolean isLogin) {
    Context context = AppContext.getContext();
    // Five tag names are formatted from string resources: OS type, app version name, SDK level,
    // distribution channel, and login state as "1" or "0".
    String[] strings = {context.getString(StringResources.tag_os_type), context.getString(StringResources.tag_app_version, SystemUtils.getVersionName()), context.getString(StringResources.tag_os_version, Build.VERSION.SDK_INT + ""), context.getString(StringResources.tag_channel, AppInfoUtils.getChannel()), context.getString(StringResources.tag_login, isLogin ? "1" : "0")};
    Tag[] tags = new Tag[strings.length];
    for (int i = 0; i < strings.length; i++) {
      Tag tag = new Tag();
      tag.setName(strings[i]);
      tags[i] = tag;
    }
    // The current time in milliseconds is passed as the call's serial number; the returned code is
    // only logged.
    int result = PushManager.getInstance().setTag(context, tags, System.currentTimeMillis() + "");
    LoggerUtils.logMessage(TAG + "  bindTags: " + result);
  }

  /**
   * The child notification is posted before the summary. Both share the group key, so the summary
   * bundles them on Android 7.0+.
   */
  public static void handleMessage(Context context, HashMap<String, String> loadData) {
    showNotification(context, loadData);
    showGroupSummary(context);
  }

  private static void showNotification(Context context, HashMap<String, String> loadData) {
    // A missing key yields null, which leaves that notification text unset or skips the tap
    // action.
    String taskSrc = loadData.get("url");
    String taskTitle = loadData.get("title");
    String taskContent = loadData.get("content");
    String msgId = loadData.get("msgId");
    String msgType = loadData.get("msgType");

    LoggerUtils.logMessage(TAG + "  handlePushMessage: " + taskSrc + "  " + taskTitle + "  " + taskContent);
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager == null) {
      return;
    }

    Notification notification;
    PendingIntent pendingIntent = null;
    // Only a message with a url gets a tap action, which broadcasts to GeTuiPushReceiver with all
    // five fields as extras. Without a url, pendingIntent stays null and the notification has no
    // content intent.
    if (!StringUtils.isEmpty(taskSrc)) {
      Intent pushIntent = new Intent(context, GeTuiPushReceiver.class);
      pushIntent.putExtra("title", taskTitle);
      pushIntent.putExtra("content", taskContent);
      pushIntent.putExtra("url", taskSrc);
      pushIntent.putExtra("msgId", msgId);
      pushIntent.putExtra("msgType", msgType);
      // Targeting Android 12+ requires an explicit mutability flag. The post-incremented
      // requestCode keeps each message's extras separate.
      pendingIntent = PendingIntent.getBroadcast(context, requestCode++, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // The same icon resource serves as the small icon and, decoded to a bitmap, as the large icon.
    notification = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(taskTitle)
        .setContentText(taskContent)
        .setAutoCancel(true).setWhen(System.currentTimeMillis())
        .setSmallIcon(PushCallbackHolder.getNotificationIcon())
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), PushCallbackHolder.getNotificationIcon()))
        .setGroup("notification_group")
        .setContentIntent(pendingIntent)
        .build();

    // The post-increment gives this notification the current counter value and advances it, so
    // successive messages within a run do not reuse an id.
    manager.notify(notificationCounter++, notification);
  }

  /**
   * The summary is re-posted for every message with the fixed id Integer.MAX_VALUE, so it replaces
   * itself rather than stacking; clearGroupSummary relies on that id.
   */
  private static void showGroupSummary(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Notification notificationSummary = new NotificationCompat.Builder(context, CHANNEL_ID)
          .setSmallIcon(PushCallbackHolder.getNotificationIcon())
          .setGroup("notification_group").setGroupSummary(true).build();
      NotificationManagerCompat.from(context).notify(Integer.MAX_VALUE, notificationSummary);
    }
  }
}
