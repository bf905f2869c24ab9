/*
 * Handles taps on notifications posted by PushHelper. The broadcast carries the message fields as
 * extras, and the url is opened with a VIEW intent. Then a group summary left on its own is
 * cleared, and the registered PushMessageListener, if any, is told which message was tapped.
 */
package com.lordara.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qualerix.commonlibrary.util.LoggerUtils;
import com.qualerix.commonlibrary.util.StringUtils;

/**
 * 通知栏推送消息点击事件处理
 */
public class GeTuiPushReceiver extends BroadcastReceiver {
    public static final String TAG = GeTuiPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String url = intent.getStringExtra("url");
        String msgId = intent.getStringExtra("msgId");
        String msgType = intent.getStringExtra("msgType");
        // Without a url nothing else runs, so neither the summary cleanup nor the listener sees
        // such a broadcast. PushHelper attaches this broadcast only when url is non-empty.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intentWeb = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // A receiver has no activity task, so the new-task flag is needed to start an activity
            // from here.
            intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentWeb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoggerUtils.logMessage(TAG + "  onReceive: " + url + "    " + title);
        PushHelper.clearGroupSummary();
        PushMessageListener messageListener = PushCallbackHolder.getMessageListener();
        if (messageListener != null) {
            messageListener.onPushMessage(msgId, msgType, title, content, url);
        }
    }
}
