/*
 * Reads screen and navigation-bar facts from Android resources and display metrics, converts dp to
 * pixels, and hides the soft keyboard. getScreenWidth and dp2px use the application context, while
 * the keyboard and navigation-bar methods work from the view or activity passed in.
 * hasNavigationBar compares the display's real size with the laid-out window, and falls back to
 * hasSystemNavigationBar on releases before API 17.
 */
package com.qualerix.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;

public class ScreenUtils {

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Convert DP To PX.
     */
    public static int dp2px(float dpValue) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28. Negative values still truncate toward
        // zero.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Hide keyboard if the touch falls outside the given EditText.
     */
    public static void hideKeyboardIfTouchOutside(MotionEvent event, View v) {
        if (v instanceof EditText) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Only EditText views are checked. The bounds are inclusive, so a touch exactly on an
            // edge counts as inside: with left at 100 and width 200, x = 300 keeps the keyboard
            // and x = 301 hides it.
            if (event.getX() < left || event.getX() > right || event.getY() < top || event.getY() > bottom) {
                // Hide keyboard
                hideKeyboard(v);
            }
        }
    }

    /**
     * Hide keyboard
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Hide keyboard
     */
    public static void hideKeyboard(FragmentActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 是否有导航栏（如果是虚拟按键则返回true；
     * 如果是虚拟按键则将导航栏隐藏，然后调用该方法返回的是false）
     */
    public static boolean hasNavigationBar(Activity activity) {
        // getRealSize needs API 17, so older devices use the resource and system-property check
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return hasSystemNavigationBar(activity);
        }

        boolean hasNavigationBar = false;
        Window window = activity.getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();

        Point realSize = new Point();
        display.getRealSize(realSize);

        View decorView = window.getDecorView();
        int orientation = activity.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            // 横屏：内容区宽度小于屏幕真实宽度
            View contentView = decorView.findViewById(android.R.id.content);
            // Before layout the content width is 0, which also reports a bar.
            if (realSize.x != contentView.getWidth()) {
                hasNavigationBar = true;
            }
        } else {
            // 竖屏：可见区域底部不等于屏幕真实高度
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // For example, a real height of 2340 with a visible bottom of 2214 reports a bar. A
            // hidden bar leaves the two equal, which gives false.
            if (rect.bottom != realSize.y) {
                hasNavigationBar = true;
            }
        }
        return hasNavigationBar;
    }

    /**
     * 判断是否有系统导航栏：
     * 第一步：通过android提供 config_showNavigationBar 接口来判断设备是否有系统导航栏
     * 第二步：通过系统属性 qemu.hw.mainkeys 覆盖第一步的结果
     */
    private static boolean hasSystemNavigationBar(Context context) {
        Resources r = context.getResources();
        int id = r.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        // getIdentifier returns 0 when the resource is absent, which leaves hasNav false.
        if (id > 0) {
            hasNav = r.getBoolean(id);
        }
        try {
            // SystemProperties is not part of the public SDK, so it is reached by reflection. get
            // is static, so the receiver passed to invoke is ignored.
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method m = systemProperties.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemProperties, "qemu.hw.mainkeys");
            // Values other than "1" and "0" keep the resource result, and a reflection failure
            // keeps it too.
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNav;
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Resources resources = context.getResources();
            // This reads the system dimension, not the live bar, so it can be nonzero when no bar
            // is shown. A missing resource gives 0.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        return 0;
    }

}
