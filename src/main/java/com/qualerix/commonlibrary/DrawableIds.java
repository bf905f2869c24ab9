/*
 * Holds ascending int drawable ids by name; ic_clear, ic_header and ic_message_header get their
 * values in the static block, so readers fetch them at run time instead of inlining them.
 */
package com.qualerix.commonlibrary;

/**
 * drawable 资源 id 常量。
 */
public final class DrawableIds {

    public static final int bg_empty = 2131623940;
    public static final int bg_shadow = 2131623951;
    public static final int ic_back = 2131623963;
    public static final int ic_clear;
    public static final int ic_dialog_close = 2131623980;
    public static final int ic_header;
    public static final int ic_item_right_arrow = 2131623993;
    public static final int ic_message_header;

    static {
        ic_clear = 2131623973;
        ic_header = 2131623989;
        ic_message_header = 2131624001;
    }

}
