package com.raltatro.tielement;

/**
 * Attribute sets of the app's own widgets, in the index order the widgets read them.
 */
public final class WidgetStyleables {

    /**
     * 0 anim duration, 1 background, 2 bottom shown, 3 bottom text size, 4 content text size.
     */
    public static final int[] BubbleView = R.styleable.BubbleView;

    /**
     * 0 icon, 1 content padding, 2 content text, 3 content color, 4 content size, 5 arrow shown,
     * 6 line shown, 7 title, 8 title color.
     */
    public static final int[] CustomHeadView = R.styleable.CustomHeadView;

    private WidgetStyleables() {
    }
}
