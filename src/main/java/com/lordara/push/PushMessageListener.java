/*
 * Callback that GeTuiPushReceiver invokes with a tapped notification's extras; target receives the
 * url.
 */
package com.lordara.push;

/**
 * 个推消息的点击回调接口
 */
public interface PushMessageListener {
    void onPushMessage(String msgId, String msgType, String title, String content, String target);
}
