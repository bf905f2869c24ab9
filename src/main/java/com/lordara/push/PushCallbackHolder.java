/*
 * Static holder shared between app code and the push classes. The app sets a notification icon and
 * a tap listener, PushHelper reads the icon when building notifications, and GeTuiPushReceiver
 * reads the listener on each tap.
 */
package com.lordara.push;

/**
 * 个推SDK消息接口回调
 */
public class PushCallbackHolder {

    private static PushMessageListener messageListener;
    /**
     * Drawable resource ID used as the small icon and, decoded, as the large icon; it stays 0
     * until setNotificationIcon is called.
     */
    private static int notificationIcon;

    public static int getNotificationIcon() {
        return notificationIcon;
    }

    public static void setNotificationIcon(int iconResId) {
        notificationIcon = iconResId;
    }

    /**
     * 接收个推消息后的点击接口
     *
     * @param messageListener 点击接口回调
     */
    public static void setMessageListener(PushMessageListener messageListener) {
        PushCallbackHolder.messageListener = messageListener;
    }

    public static PushMessageListener getMessageListener() {
        return messageListener;
    }
}
