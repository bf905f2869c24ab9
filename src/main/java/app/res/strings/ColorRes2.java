/*
 * Re-exports two color resource ids from the app's R.color as constants.
 */
package app.res.strings;

import com.raltatro.tielement.R;

/**
 * 颜色资源id，即应用的 R.color
 */
public final class ColorRes2 {
    public static final int f5 = R.color.f5;
    public static final int e8 = R.color.e8;
}
