/*
 * Holds a flat table of int constants, each an Android resource ID of the color type, so code can
 * pass a color reference to a resource lookup by field name. Every value starts with 0x7f06: in
 * the packed resource ID format these are the package byte 0x7f and the type byte 0x06, and the
 * low 16 bits are the entry index within that type. The class has no behavior and no mutable
 * state; callers only read its fields. Most fields are compile-time constants with inline values,
 * but three are assigned in the static block at the end, which changes how and when their values
 * are read.
 */
package com.qualerix.commonlibrary;

/**
 * @desc 标注color资源ID
 */
public final class ColorResourceIds {

    /**
     * A worked split of the packed format: 0x7f060000 gives package 0x7f, type 0x06 and entry
     * 0x0000, the lowest entry index in this table. Every field here shares the first two bytes,
     * so only the last four hex digits tell the fields apart.
     */
    public static final int _22 = 0x7f060000;

    /**
     * The entry index steps from 0x0001 here to 0x0003 on the next field, so the table is not
     * contiguous. Never work out a neighbouring ID by adding an offset to one of these values;
     * refer to the field by name instead.
     */
    public static final int _33 = 0x7f060001;

    /**
     * Like every field with an inline value in this class, this is a constant variable, so javac
     * copies the number itself into each class that reads it. After a value here changes, callers
     * must be recompiled, or they go on using the old number.
     */
    public static final int _51 = 0x7f060003;

    public static final int _5e = 0x7f060004;

    public static final int _7f = 0x7f060006;

    public static final int _8000 = 0x7f060007;

    public static final int _85 = 0x7f060008;

    public static final int _9e = 0x7f060009;

    /**
     * The values rise from the top of the class to the bottom in the same order as the names. That
     * makes it quick to check a field against a resource table sorted by name, and keeping that
     * order when a field is added keeps such checks simple.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000a;

    public static final int abc_background_cache_hint_selector_material_light = 0x7f06000b;

    public static final int abc_btn_colored_borderless_text_material = 0x7f06000c;

    public static final int abc_btn_colored_text_material = 0x7f06000d;

    public static final int abc_color_highlight_material = 0x7f06000e;

    public static final int abc_hint_foreground_material_dark = 0x7f06000f;

    public static final int abc_hint_foreground_material_light = 0x7f060010;

    public static final int abc_input_method_navigation_guard = 0x7f060011;

    public static final int abc_primary_text_disable_only_material_dark = 0x7f060012;

    public static final int abc_primary_text_disable_only_material_light = 0x7f060013;

    public static final int abc_primary_text_material_dark = 0x7f060014;

    public static final int abc_primary_text_material_light = 0x7f060015;

    public static final int abc_search_url_text = 0x7f060016;

    public static final int abc_search_url_text_normal = 0x7f060017;

    public static final int abc_search_url_text_pressed = 0x7f060018;

    public static final int abc_search_url_text_selected = 0x7f060019;

    public static final int abc_secondary_text_material_dark = 0x7f06001a;

    public static final int abc_secondary_text_material_light = 0x7f06001b;

    public static final int abc_tint_btn_checkable = 0x7f06001c;

    public static final int abc_tint_default = 0x7f06001d;

    public static final int abc_tint_edittext = 0x7f06001e;

    public static final int abc_tint_seek_thumb = 0x7f06001f;

    public static final int abc_tint_spinner = 0x7f060020;

    public static final int abc_tint_switch_track = 0x7f060021;

    public static final int accent_material_dark = 0x7f060022;

    public static final int accent_material_light = 0x7f060023;

    public static final int ad = 0x7f060024;

    /**
     * The entry index jumps from 0x0024 on the field above to 0x0032 here. This is one of several
     * wider gaps, so two fields that sit next to each other in the listing need not be next to
     * each other in the index.
     */
    public static final int background_floating_material_dark = 0x7f060032;

    public static final int background_floating_material_light = 0x7f060033;

    public static final int background_material_dark = 0x7f060034;

    public static final int background_material_light = 0x7f060035;

    /**
     * A worked example: 0x7f06003d has entry index 0x003d, which is 61 in decimal. Its package and
     * type bytes are the same as every other field's.
     */
    public static final int black = 0x7f06003d;

    public static final int bright_foreground_disabled_material_dark = 0x7f06003f;

    public static final int bright_foreground_disabled_material_light = 0x7f060040;

    public static final int bright_foreground_inverse_material_dark = 0x7f060041;

    public static final int bright_foreground_inverse_material_light = 0x7f060042;

    public static final int bright_foreground_material_dark = 0x7f060043;

    public static final int bright_foreground_material_light = 0x7f060044;

    public static final int button_material_dark = 0x7f06004a;

    public static final int button_material_light = 0x7f06004b;

    public static final int cardview_dark_background = 0x7f06004d;

    public static final int cardview_light_background = 0x7f06004e;

    public static final int cardview_shadow_end_color = 0x7f06004f;

    public static final int cardview_shadow_start_color = 0x7f060050;

    public static final int d8 = 0x7f06005e;

    public static final int d9 = 0x7f06005f;

    public static final int design_bottom_navigation_shadow_color = 0x7f060063;

    public static final int design_box_stroke_color = 0x7f060064;

    /**
     * The dark and default fields in this block pair up by suffix, and each pair holds two
     * distinct IDs. Nothing in this class picks between them by theme, so the caller must choose
     * which of the two to resolve.
     */
    public static final int design_dark_default_color_background = 0x7f060065;

    public static final int design_dark_default_color_error = 0x7f060066;

    public static final int design_dark_default_color_on_background = 0x7f060067;

    public static final int design_dark_default_color_on_error = 0x7f060068;

    public static final int design_dark_default_color_on_primary = 0x7f060069;

    public static final int design_dark_default_color_on_secondary = 0x7f06006a;

    public static final int design_dark_default_color_on_surface = 0x7f06006b;

    public static final int design_dark_default_color_primary = 0x7f06006c;

    public static final int design_dark_default_color_primary_dark = 0x7f06006d;

    public static final int design_dark_default_color_primary_variant = 0x7f06006e;

    public static final int design_dark_default_color_secondary = 0x7f06006f;

    public static final int design_dark_default_color_secondary_variant = 0x7f060070;

    public static final int design_dark_default_color_surface = 0x7f060071;

    public static final int design_default_color_background = 0x7f060072;

    public static final int design_default_color_error = 0x7f060073;

    public static final int design_default_color_on_background = 0x7f060074;

    public static final int design_default_color_on_error = 0x7f060075;

    public static final int design_default_color_on_primary = 0x7f060076;

    public static final int design_default_color_on_secondary = 0x7f060077;

    public static final int design_default_color_on_surface = 0x7f060078;

    public static final int design_default_color_primary = 0x7f060079;

    public static final int design_default_color_primary_dark = 0x7f06007a;

    public static final int design_default_color_primary_variant = 0x7f06007b;

    public static final int design_default_color_secondary = 0x7f06007c;

    public static final int design_default_color_secondary_variant = 0x7f06007d;

    public static final int design_default_color_surface = 0x7f06007e;

    public static final int design_error = 0x7f06007f;

    public static final int design_fab_shadow_end_color = 0x7f060080;

    public static final int design_fab_shadow_mid_color = 0x7f060081;

    public static final int design_fab_shadow_start_color = 0x7f060082;

    public static final int design_fab_stroke_end_inner_color = 0x7f060083;

    public static final int design_fab_stroke_end_outer_color = 0x7f060084;

    public static final int design_fab_stroke_top_inner_color = 0x7f060085;

    public static final int design_fab_stroke_top_outer_color = 0x7f060086;

    public static final int design_icon_tint = 0x7f060087;

    public static final int design_snackbar_background_color = 0x7f060088;

    public static final int dim_foreground_disabled_material_dark = 0x7f06008a;

    public static final int dim_foreground_disabled_material_light = 0x7f06008b;

    public static final int dim_foreground_material_dark = 0x7f06008c;

    public static final int dim_foreground_material_light = 0x7f06008d;

    /**
     * This prefixed group and the group at the end of the class use matching suffixes but distinct
     * entry indices. For example, the count-text field is 0x008e here and 0x01d0 there, so
     * swapping one prefix for the other changes which resource is referenced.
     */
    public static final int dracula_album_dropdown_count_text = 0x7f06008e;

    public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f06008f;

    public static final int dracula_album_dropdown_title_text = 0x7f060090;

    public static final int dracula_album_empty_view = 0x7f060091;

    public static final int dracula_album_popup_bg = 0x7f060092;

    public static final int dracula_bottom_toolbar_apply = 0x7f060093;

    public static final int dracula_bottom_toolbar_apply_text = 0x7f060094;

    public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f060095;

    public static final int dracula_bottom_toolbar_bg = 0x7f060096;

    public static final int dracula_bottom_toolbar_preview = 0x7f060097;

    public static final int dracula_bottom_toolbar_preview_text = 0x7f060098;

    public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f060099;

    public static final int dracula_capture = 0x7f06009a;

    public static final int dracula_item_checkCircle_backgroundColor = 0x7f06009b;

    public static final int dracula_item_checkCircle_borderColor = 0x7f06009c;

    public static final int dracula_item_placeholder = 0x7f06009d;

    public static final int dracula_page_bg = 0x7f06009e;

    public static final int dracula_preview_bottom_toolbar_apply = 0x7f06009f;

    public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0600a0;

    public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0600a1;

    public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0600a2;

    public static final int dracula_primary = 0x7f0600a3;

    public static final int dracula_primary_dark = 0x7f0600a4;

    public static final int e5 = 0x7f0600a5;

    public static final int e8 = 0x7f0600a7;

    public static final int ed = 0x7f0600a8;

    public static final int error_color_material_dark = 0x7f0600a9;

    public static final int error_color_material_light = 0x7f0600aa;

    public static final int f4 = 0x7f0600ab;

    public static final int f5 = 0x7f0600ac;

    /**
     * Whatever the name, the int is a resource ID of the color type, not a color value. Passing it
     * straight to a method that takes an ARGB int, such as Paint.setColor, would paint with the
     * ID's own bits, so resolve it first through a lookup such as Resources.getColor.
     */
    public static final int ff004e = 0x7f0600ae;

    public static final int ff02c160 = 0x7f0600af;

    public static final int ff15161d = 0x7f0600b0;

    public static final int ff3a82ff = 0x7f0600b1;

    public static final int ff4510 = 0x7f0600b2;

    public static final int ff694c = 0x7f0600b4;

    public static final int foreground_material_dark = 0x7f0600b8;

    public static final int foreground_material_light = 0x7f0600b9;

    public static final int highlighted_text_material_dark = 0x7f0600bc;

    public static final int highlighted_text_material_light = 0x7f0600bd;

    /**
     * From this field down to mtrl_textinput_hovered_box_stroke_color, the entry index climbs by
     * one per field, from 0x00c2 to 0x0105. That is sixty-eight fields with no gap, the longest
     * unbroken run in the table.
     */
    public static final int material_blue_grey_800 = 0x7f0600c2;

    public static final int material_blue_grey_900 = 0x7f0600c3;

    public static final int material_blue_grey_950 = 0x7f0600c4;

    public static final int material_deep_teal_200 = 0x7f0600c5;

    public static final int material_deep_teal_500 = 0x7f0600c6;

    public static final int material_grey_100 = 0x7f0600c7;

    public static final int material_grey_300 = 0x7f0600c8;

    public static final int material_grey_50 = 0x7f0600c9;

    public static final int material_grey_600 = 0x7f0600ca;

    public static final int material_grey_800 = 0x7f0600cb;

    public static final int material_grey_850 = 0x7f0600cc;

    public static final int material_grey_900 = 0x7f0600cd;

    /**
     * The mtrl_ fields carry on that run directly from the material_ fields above, so no spare
     * index sits between the two groups at this point.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600ce;

    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600cf;

    public static final int mtrl_bottom_nav_item_tint = 0x7f0600d0;

    public static final int mtrl_bottom_nav_ripple_color = 0x7f0600d1;

    public static final int mtrl_btn_bg_color_selector = 0x7f0600d2;

    public static final int mtrl_btn_ripple_color = 0x7f0600d3;

    public static final int mtrl_btn_stroke_color_selector = 0x7f0600d4;

    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600d5;

    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600d6;

    public static final int mtrl_btn_text_color_disabled = 0x7f0600d7;

    public static final int mtrl_btn_text_color_selector = 0x7f0600d8;

    public static final int mtrl_btn_transparent_bg_color = 0x7f0600d9;

    public static final int mtrl_calendar_selected_range = 0x7f0600da;

    public static final int mtrl_card_view_foreground = 0x7f0600db;

    public static final int mtrl_card_view_ripple = 0x7f0600dc;

    public static final int mtrl_chip_background_color = 0x7f0600dd;

    public static final int mtrl_chip_close_icon_tint = 0x7f0600de;

    public static final int mtrl_chip_ripple_color = 0x7f0600df;

    public static final int mtrl_chip_surface_color = 0x7f0600e0;

    public static final int mtrl_chip_text_color = 0x7f0600e1;

    public static final int mtrl_choice_chip_background_color = 0x7f0600e2;

    public static final int mtrl_choice_chip_ripple_color = 0x7f0600e3;

    public static final int mtrl_choice_chip_text_color = 0x7f0600e4;

    public static final int mtrl_error = 0x7f0600e5;

    public static final int mtrl_extended_fab_bg_color_selector = 0x7f0600e6;

    public static final int mtrl_extended_fab_ripple_color = 0x7f0600e7;

    public static final int mtrl_extended_fab_text_color_selector = 0x7f0600e8;

    public static final int mtrl_fab_ripple_color = 0x7f0600e9;

    public static final int mtrl_filled_background_color = 0x7f0600ea;

    public static final int mtrl_filled_icon_tint = 0x7f0600eb;

    public static final int mtrl_filled_stroke_color = 0x7f0600ec;

    public static final int mtrl_indicator_text_color = 0x7f0600ed;

    public static final int mtrl_navigation_item_background_color = 0x7f0600ee;

    public static final int mtrl_navigation_item_icon_tint = 0x7f0600ef;

    public static final int mtrl_navigation_item_text_color = 0x7f0600f0;

    public static final int mtrl_on_primary_disabled = 0x7f0600f1;

    public static final int mtrl_on_primary_emphasis_high_type = 0x7f0600f2;

    public static final int mtrl_on_primary_emphasis_medium = 0x7f0600f3;

    public static final int mtrl_on_surface_disabled = 0x7f0600f4;

    public static final int mtrl_on_surface_emphasis_high_type = 0x7f0600f5;

    public static final int mtrl_on_surface_emphasis_medium = 0x7f0600f6;

    public static final int mtrl_outlined_icon_tint = 0x7f0600f7;

    public static final int mtrl_outlined_stroke_color = 0x7f0600f8;

    public static final int mtrl_popupmenu_overlay_color = 0x7f0600f9;

    public static final int mtrl_scrim_color = 0x7f0600fa;

    public static final int mtrl_tabs_colored_ripple_color = 0x7f0600fb;

    public static final int mtrl_tabs_icon_color_selector = 0x7f0600fc;

    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600fd;

    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600fe;

    public static final int mtrl_tabs_ripple_color = 0x7f0600ff;

    public static final int mtrl_text_btn_text_color_selector = 0x7f060100;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060101;

    public static final int mtrl_textinput_disabled_color = 0x7f060102;

    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060103;

    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060104;

    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060105;

    /**
     * After 0x0105 on the field above, the next entry is 0x0145 here, a jump of 0x40. Nearby
     * fields in the listing can therefore be far apart in the index.
     */
    public static final int notification_action_color_filter = 0x7f060145;

    public static final int notification_icon_bg_color = 0x7f060146;

    /**
     * This field is declared without an initializer, so as a blank final it must be assigned
     * exactly once in the static block; the compiler rejects the class if that assignment is
     * dropped or repeated. Because it is not set by a constant expression, it is not a
     * compile-time constant. It cannot label a switch case or fill an annotation element, javac
     * does not copy it into callers, and reading it from outside triggers initialization of this
     * class.
     */
    public static final int pic_status;

    /**
     * This uses the same blank-final pattern as pic_status above. Its value, 0x7f06014a, comes
     * from the static block and sits right after that field's 0x7f060149.
     */
    public static final int pic_tool_bar;

    /**
     * The entry index moves from 0x014a on the field above to 0x014d here, and the rising order
     * holds even though the field above gets its value in the static block.
     */
    public static final int preview_bottom_size = 0x7f06014d;

    public static final int preview_bottom_toolbar_bg = 0x7f06014e;

    public static final int primary = 0x7f06014f;

    public static final int primary_dark_material_dark = 0x7f060150;

    public static final int primary_dark_material_light = 0x7f060151;

    public static final int primary_material_dark = 0x7f060152;

    public static final int primary_material_light = 0x7f060153;

    public static final int primary_text_default_material_dark = 0x7f060154;

    public static final int primary_text_default_material_light = 0x7f060155;

    public static final int primary_text_disabled_material_dark = 0x7f060156;

    public static final int primary_text_disabled_material_light = 0x7f060157;

    /**
     * The index steps from 0x0157 on the field above to 0x015a here, another small gap that rules
     * out offset arithmetic.
     */
    public static final int ripple_material_dark = 0x7f06015a;

    public static final int ripple_material_light = 0x7f06015b;

    public static final int secondary_text_default_material_dark = 0x7f06015c;

    public static final int secondary_text_default_material_light = 0x7f06015d;

    public static final int secondary_text_disabled_material_dark = 0x7f06015e;

    public static final int secondary_text_disabled_material_light = 0x7f06015f;

    public static final int switch_thumb_disabled_material_dark = 0x7f060165;

    public static final int switch_thumb_disabled_material_light = 0x7f060166;

    public static final int switch_thumb_material_dark = 0x7f060167;

    public static final int switch_thumb_material_light = 0x7f060168;

    public static final int switch_thumb_normal_material_dark = 0x7f060169;

    public static final int switch_thumb_normal_material_light = 0x7f06016a;

    /**
     * The five test_ fields hold the consecutive entries 0x0170 through 0x0174.
     */
    public static final int test_background_state = 0x7f060170;

    public static final int test_background_state_unsupported_case = 0x7f060171;

    public static final int test_mtrl_calendar_day = 0x7f060172;

    public static final int test_mtrl_calendar_day_selected = 0x7f060173;

    public static final int test_surface_state = 0x7f060174;

    public static final int tooltip_background_dark = 0x7f06017e;

    public static final int tooltip_background_light = 0x7f06017f;

    /**
     * A worked example: 0x7f060181 has entry index 0x0181, which is 385 in decimal, since 0x100 +
     * 0x80 + 0x1 = 256 + 128 + 1.
     */
    public static final int transparent = 0x7f060181;

    /**
     * The twenty-five fields from here to ucrop_scale_text_view_selector hold the consecutive
     * entries 0x01b4 through 0x01cc. The first follows the 0x0181 above after a jump of 0x33.
     */
    public static final int ucrop_color_active_aspect_ratio = 0x7f0601b4;

    public static final int ucrop_color_active_controls_color = 0x7f0601b5;

    public static final int ucrop_color_black = 0x7f0601b6;

    public static final int ucrop_color_blaze_orange = 0x7f0601b7;

    public static final int ucrop_color_crop_background = 0x7f0601b8;

    public static final int ucrop_color_default_crop_frame = 0x7f0601b9;

    public static final int ucrop_color_default_crop_grid = 0x7f0601ba;

    public static final int ucrop_color_default_dimmed = 0x7f0601bb;

    public static final int ucrop_color_default_logo = 0x7f0601bc;

    public static final int ucrop_color_ebony_clay = 0x7f0601bd;

    public static final int ucrop_color_heather = 0x7f0601be;

    public static final int ucrop_color_inactive_aspect_ratio = 0x7f0601bf;

    public static final int ucrop_color_inactive_controls_color = 0x7f0601c0;

    public static final int ucrop_color_progress_wheel_line = 0x7f0601c1;

    public static final int ucrop_color_statusbar = 0x7f0601c2;

    public static final int ucrop_color_toolbar = 0x7f0601c3;

    public static final int ucrop_color_toolbar_widget = 0x7f0601c4;

    public static final int ucrop_color_white = 0x7f0601c5;

    public static final int ucrop_color_widget = 0x7f0601c6;

    public static final int ucrop_color_widget_active = 0x7f0601c7;

    public static final int ucrop_color_widget_background = 0x7f0601c8;

    public static final int ucrop_color_widget_rotate_angle = 0x7f0601c9;

    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0601ca;

    public static final int ucrop_color_widget_text = 0x7f0601cb;

    public static final int ucrop_scale_text_view_selector = 0x7f0601cc;

    /**
     * This is the third blank final assigned in the static block. Its value, 0x7f0601cf, places it
     * between the field above at 0x01cc and the field below at 0x01d0, which keeps the rising
     * order.
     */
    public static final int white;

    /**
     * This group has twenty-four fields, against twenty-three in the earlier group with the same
     * suffixes. Only this group has check_original_radio_disable, so code that maps one prefix
     * onto the other finds no partner for that field.
     */
    public static final int zhihu_album_dropdown_count_text = 0x7f0601d0;

    public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0601d1;

    public static final int zhihu_album_dropdown_title_text = 0x7f0601d2;

    public static final int zhihu_album_empty_view = 0x7f0601d3;

    public static final int zhihu_album_popup_bg = 0x7f0601d4;

    public static final int zhihu_bottom_toolbar_apply = 0x7f0601d5;

    public static final int zhihu_bottom_toolbar_apply_text = 0x7f0601d6;

    public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0601d7;

    public static final int zhihu_bottom_toolbar_bg = 0x7f0601d8;

    public static final int zhihu_bottom_toolbar_preview = 0x7f0601d9;

    public static final int zhihu_bottom_toolbar_preview_text = 0x7f0601da;

    public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f0601db;

    public static final int zhihu_capture = 0x7f0601dc;

    public static final int zhihu_check_original_radio_disable = 0x7f0601dd;

    public static final int zhihu_item_checkCircle_backgroundColor = 0x7f0601de;

    public static final int zhihu_item_checkCircle_borderColor = 0x7f0601df;

    public static final int zhihu_item_placeholder = 0x7f0601e0;

    public static final int zhihu_page_bg = 0x7f0601e1;

    public static final int zhihu_preview_bottom_toolbar_apply = 0x7f0601e2;

    public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f0601e3;

    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0601e4;

    public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f0601e5;

    public static final int zhihu_primary = 0x7f0601e6;

    /**
     * This last field's entry, 0x01e7 or 487 in decimal, is the highest index in the table.
     */
    public static final int zhihu_primary_dark = 0x7f0601e7;

    static {
        // The block runs once, when the class is initialized. The first outside read of any of
        // these three fields starts that initialization, because they are not constant variables,
        // whereas reads of the inlined constants above never do.
        pic_status = 0x7f060149;
        pic_tool_bar = 0x7f06014a;
        // The order of the three assignments in this block does not matter, since none of them
        // reads another field. Each one must stay the only assignment to its blank final.
        white = 0x7f0601cf;
    }

}
