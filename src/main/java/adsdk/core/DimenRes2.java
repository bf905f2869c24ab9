/*
 * Holds fixed int values named after dimensions for compat buttons, notification layout and a
 * video window. The class has no methods and computes nothing. The button and notification values
 * are set in their declarations, while the four video-window values are blank finals set in a
 * static block, which changes how other code sees them.
 */
package adsdk.core;

public final class DimenRes2 {
    /**
     *  Compat button dimens
     */
    public static final int compat_button_inset_horizontal_material = 2131165279;
    public static final int compat_button_inset_vertical_material = 2131165280;
    public static final int compat_button_padding_horizontal_material = 2131165281;
    public static final int compat_button_padding_vertical_material = 2131165282;
    public static final int compat_control_corner_material = 2131165283;
    /**
     * These are set in their declarations, so they are compile-time constants: code that uses them
     * gets the number copied in when it compiles, and a changed value reaches that code only after
     * it is recompiled.
     */
    public static final int notification_action_icon_size = 2131165610;
    public static final int notification_action_text_size = 2131165611;
    public static final int notification_big_circle_margin = 2131165612;
    public static final int notification_content_margin_start = 2131165613;
    public static final int notification_large_icon_height = 2131165614;
    public static final int notification_large_icon_width = 2131165615;
    public static final int notification_main_column_padding_top = 2131165616;
    public static final int notification_media_narrow_margin = 2131165617;
    public static final int notification_right_icon_size = 2131165618;
    public static final int notification_right_side_padding_top = 2131165619;
    public static final int notification_small_icon_background_padding = 2131165620;
    public static final int notification_small_icon_size_as_large = 2131165621;
    public static final int notification_subtext_size = 2131165622;
    public static final int notification_top_pad = 2131165623;
    public static final int notification_top_pad_large_text = 2131165624;
    
    /**
     *  video window dimens
     */
    public static final int tt_video_container_maxheight;
    public static final int tt_video_container_minheight;
    public static final int tt_video_cover_padding_horizon;
    public static final int tt_video_cover_padding_vertical;

    static {
        // Each blank final must be assigned exactly once in this block or the class fails to
        // compile. Being set here rather than from a constant expression, the fields are read when
        // the class initializes and not copied into callers, so they can't serve as switch case
        // labels.
        tt_video_container_maxheight = 2131165668;
        tt_video_container_minheight = 2131165669;
        tt_video_cover_padding_horizon = 2131165670;
        tt_video_cover_padding_vertical = 2131165671;
    }
}
