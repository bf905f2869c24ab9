/*
 * Exposes a static init that takes no arguments and does no work when called.
 */
package app.util;

/**
 * 主题（使用默认主题，无需初始化）
 */
public class ThemeManager {

    public static void init() {
    }
}
