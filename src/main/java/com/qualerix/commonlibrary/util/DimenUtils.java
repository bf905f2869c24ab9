/*
 * Converts between dp, sp and pixels using the display metrics from AppContext. Adding 0.5 before
 * the int cast rounds positive values to the nearest integer: at density 2.75, 10 dp gives 27.5 +
 * 0.5, which is 28 px. The sp conversions use scaledDensity, so they follow the user's font size.
 */
package com.qualerix.commonlibrary.util;

import android.util.DisplayMetrics;

public class DimenUtils {
    public static int dpToPx(float dp){
        DisplayMetrics displayMetrics=AppContext.getContext().getResources().getDisplayMetrics();
        return (int)(dp*displayMetrics.density+0.5f);
    }
    public static int pxToDp(float px){
        DisplayMetrics displayMetrics=AppContext.getContext().getResources().getDisplayMetrics();
        return (int)(px/displayMetrics.density+0.5f);
    }
    public static int pxToSp(float px) {
        DisplayMetrics displayMetrics= AppContext.getContext().getResources().getDisplayMetrics();
        return (int) (px / displayMetrics.scaledDensity + 0.5f);
    }
    public static int spToPx(float sp){
        DisplayMetrics displayMetrics= AppContext.getContext().getResources().getDisplayMetrics();
        return (int)(sp*displayMetrics.scaledDensity+0.5f);
    }
}
