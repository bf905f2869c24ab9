package app.res.strings;

import com.raltatro.tielement.R;

/**
 * 自定义属性，即应用的 R.styleable
 */
public final class StyleableRes {
    public static final int[] BadgeView = R.styleable.BadgeView;
    public static final int BadgeView_stroke_width = R.styleable.BadgeView_stroke_width;
    public static final int BadgeView_stroke_color = R.styleable.BadgeView_stroke_color;
}
