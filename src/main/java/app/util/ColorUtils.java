/*
 * Parses a color string; on any parse failure it returns opaque white when defaultColor is -1, and
 * otherwise that color resource.
 */
package app.util;

import android.graphics.Color;

import androidx.annotation.ColorRes;

public class ColorUtils {
    public static int parseColor(String color, @ColorRes int defaultColor) {
        int parsedColor;
        try {
            parsedColor = Color.parseColor(color);
        } catch (Exception e) {
            parsedColor = defaultColor == -1 ? 0xffffffff :
                    AppContext.getAppContext().getResources().getColor(defaultColor);
        }
        return parsedColor;
    }
}
