package app.util;

/**
 * 通知（资讯 SDK 本身不发通知，无需初始化）
 */
public class NotificationHelper {

    public static void init() {
    }
}
