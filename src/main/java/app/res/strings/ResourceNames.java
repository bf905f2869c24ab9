/*
 * Holds fixed integer identifiers for background, icon, loading and empty-state images, letting
 * callers refer to them by name.
 */
package app.res.strings;

/**
 * Declared final with only static constants, so it acts purely as a namespace.
 */
public final class ResourceNames {
    /**
     * As static final int literals, these values are inlined into callers at compile time, so
     * changing one means recompiling its users.
     */
    public static final int bg_empty = 2131623940;
    public static final int bg_indicator = 2131623944;
    public static final int bg_shadow = 2131623951;
    public static final int ic_back = 2131623963;
    public static final int ic_clear = 2131623973;
    public static final int ic_dialog_close = 2131623980;
    public static final int ic_header = 2131623989;
    public static final int ic_item_right_arrow = 2131623993;
    public static final int ic_message_header = 2131624001;
    public static final int loading = 2131624051;
    public static final int no_content = 2131624052;
    public static final int no_network = 2131624053;
}
