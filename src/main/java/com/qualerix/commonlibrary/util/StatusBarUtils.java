/*
 * Adjusts an Activity's status bar. Light or dark icons are set by toggling
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view from API 23. A solid color, darkened by an
 * alpha, is set from API 21. Below those levels the matching calls do nothing.
 */
package com.qualerix.commonlibrary.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与文字颜色
 */
public class StatusBarUtils {

    /**
     * 浅色状态栏：黑色文字和图标
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing into the current flags keeps the other system UI flags that are already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 深色状态栏：白色文字和图标
     */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // AND with the inverted flag clears only the light-status-bar bit and leaves the rest.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置状态栏颜色，statusBarAlpha（0~255）为叠加在颜色上的黑色透明度
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window must draw system bar backgrounds and must not be translucent, or
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
        }
    }

    private static int calculateStatusColor(int color, int alpha) {
        // With alpha 0 the color comes back unchanged, including its own alpha channel.
        if (alpha == 0) {
            return color;
        }
        // Blends toward black by scaling each channel by 1 - alpha/255 and rounding. Example: red
        // 200 with alpha 51 gives a = 0.8 and 200 * 0.8 + 0.5 = 160.5, which truncates to 160.
        // Color.rgb returns an opaque result.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
