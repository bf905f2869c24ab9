/*
 * Re-exports the activity_base layout id from the app's R.layout.
 */
package app.res.strings;

import com.raltatro.tielement.R;

/**
 * 布局资源id，即应用的 R.layout
 */
public final class LayoutRes2 {
    public static final int activity_base = R.layout.activity_base;
}
