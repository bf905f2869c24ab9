/*
 * Groups int constants for colors. Most are compile-time constants, and fifteen are blank finals
 * that receive their values in the static initializer at the end of the class. Values rise in
 * declaration order, so a block of neighbours can be checked by adding one per entry, and the
 * blank finals fill the holes in that sequence. Because the blank finals are not compile-time
 * constants, other classes read them at run time after this class is initialized, and they cannot
 * serve as switch case labels.
 */
package app.resource;

public final class ColorRes2 {
    /**
     * The abc_ entries and the two accent_ entries after them form one unbroken run from
     * 2131099658 to 2131099683, twenty-six values, one per declaration.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099658;

    public static final int abc_background_cache_hint_selector_material_light = 2131099659;

    public static final int abc_btn_colored_borderless_text_material = 2131099660;

    public static final int abc_btn_colored_text_material = 2131099661;

    public static final int abc_color_highlight_material = 2131099662;

    public static final int abc_hint_foreground_material_dark = 2131099663;

    public static final int abc_hint_foreground_material_light = 2131099664;

    public static final int abc_input_method_navigation_guard = 2131099665;

    public static final int abc_primary_text_disable_only_material_dark = 2131099666;

    public static final int abc_primary_text_disable_only_material_light = 2131099667;

    public static final int abc_primary_text_material_dark = 2131099668;

    public static final int abc_primary_text_material_light = 2131099669;


    /**
     * The blank line above is not a gap in values: abc_primary_text_material_light is 2131099669
     * and this entry is 2131099670.
     */
    public static final int abc_search_url_text = 2131099670;

    public static final int abc_search_url_text_normal = 2131099671;

    public static final int abc_search_url_text_pressed = 2131099672;

    public static final int abc_search_url_text_selected = 2131099673;

    public static final int abc_secondary_text_material_dark = 2131099674;

    public static final int abc_secondary_text_material_light = 2131099675;

    public static final int abc_tint_btn_checkable = 2131099676;

    public static final int abc_tint_default = 2131099677;

    public static final int abc_tint_edittext = 2131099678;

    public static final int abc_tint_seek_thumb = 2131099679;

    public static final int abc_tint_spinner = 2131099680;

    public static final int abc_tint_switch_track = 2131099681;

    /**
     * 2131099682 and 2131099683 close the run that began at 2131099658.
     */
    public static final int accent_material_dark = 2131099682;

    public static final int accent_material_light = 2131099683;


    /**
     * The next value is 2131099698, so the fourteen values 2131099684 to 2131099697 have no
     * constant here. The four background_ entries then run to 2131099701.
     */
    public static final int background_floating_material_dark = 2131099698;

    public static final int background_floating_material_light = 2131099699;

    public static final int background_material_dark = 2131099700;

    public static final int background_material_light = 2131099701;


    /**
     * After a skip of nine values (2131099702 to 2131099710), six bright_foreground_ entries run
     * from 2131099711 to 2131099716.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099711;

    public static final int bright_foreground_disabled_material_light = 2131099712;

    public static final int bright_foreground_inverse_material_dark = 2131099713;

    public static final int bright_foreground_inverse_material_light = 2131099714;

    public static final int bright_foreground_material_dark = 2131099715;

    public static final int bright_foreground_material_light = 2131099716;


    /**
     * 2131099722 and 2131099723, five values past the end of the bright_foreground_ run.
     */
    public static final int button_material_dark = 2131099722;

    public static final int button_material_light = 2131099723;


    /**
     * design_bottom_navigation_shadow_color at 2131099747 stands alone. design_error comes 28
     * values later at 2131099775 and starts a run of eight that ends at 2131099782.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099747;

    public static final int design_error = 2131099775;

    public static final int design_fab_shadow_end_color = 2131099776;

    public static final int design_fab_shadow_mid_color = 2131099777;

    public static final int design_fab_shadow_start_color = 2131099778;

    public static final int design_fab_stroke_end_inner_color = 2131099779;

    public static final int design_fab_stroke_end_outer_color = 2131099780;

    public static final int design_fab_stroke_top_inner_color = 2131099781;

    public static final int design_fab_stroke_top_outer_color = 2131099782;

    /**
     * 2131099784, one past the skipped value 2131099783.
     */
    public static final int design_snackbar_background_color = 2131099784;


    /**
     * Four dim_ entries, 2131099786 to 2131099789, after the skipped value 2131099785.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099786;

    public static final int dim_foreground_disabled_material_light = 2131099787;

    public static final int dim_foreground_material_dark = 2131099788;

    public static final int dim_foreground_material_light = 2131099789;


    /**
     * 2131099832 and 2131099833. The 42 values from 2131099790 to 2131099831 have no constant
     * here.
     */
    public static final int foreground_material_dark = 2131099832;

    public static final int foreground_material_light = 2131099833;


    /**
     * 2131099836 and 2131099837, after skipping 2131099834 and 2131099835.
     */
    public static final int highlighted_text_material_dark = 2131099836;

    public static final int highlighted_text_material_light = 2131099837;


    /**
     * Twelve material_ entries run from 2131099842 to 2131099853. grey_50 comes after grey_300 in
     * both position and value, so the values follow declaration order, not the numbers in the
     * names.
     */
    public static final int material_blue_grey_800 = 2131099842;

    public static final int material_blue_grey_900 = 2131099843;

    public static final int material_blue_grey_950 = 2131099844;

    public static final int material_deep_teal_200 = 2131099845;

    public static final int material_deep_teal_500 = 2131099846;

    public static final int material_grey_100 = 2131099847;

    public static final int material_grey_300 = 2131099848;

    public static final int material_grey_50 = 2131099849;

    public static final int material_grey_600 = 2131099850;

    public static final int material_grey_800 = 2131099851;

    public static final int material_grey_850 = 2131099852;

    public static final int material_grey_900 = 2131099853;


    /**
     * Together the news_ entries fill every value from 2131099912 to 2131099972, sixty-one in all.
     * Fifteen of them are blank here and set in the static initializer, which is why this stretch
     * shows holes such as 2131099922 followed by 2131099924.
     */
    public static final int news_ = 2131099912;

    public static final int news_ad_116_input = 2131099913;

    public static final int news_ad_116_input_bg = 2131099914;

    public static final int news_ad_116_input_error_divider = 2131099915;

    public static final int news_ad_116_sign_up = 2131099916;

    public static final int news_ad_116_sign_up_bg = 2131099917;

    public static final int news_ad_116_title = 2131099918;

    public static final int news_ad_17_input_suspend_divider = 2131099919;

    public static final int news_ad_download_btn = 2131099920;

    public static final int news_ad_half_alpha_black = 2131099921;

    public static final int news_ad_other_text = 2131099922;

    /**
     * Blank final; the static initializer assigns 2131099923, the value between news_ad_other_text
     * and news_ad_tag_text_ns.
     */
    public static final int news_ad_tag_text;

    public static final int news_ad_tag_text_ns = 2131099924;

    public static final int news_ad_title = 2131099925;

    /**
     * Assigned 2131099926 in the static initializer, between news_ad_title at 2131099925 and
     * news_black_222222 at 2131099927.
     */
    public static final int news_ad_white;

    public static final int news_black_222222 = 2131099927;

    public static final int news_blank_error_view_text_color_alpha50 = 2131099928;

    public static final int news_blue_in_news_list_card;

    public static final int news_card_bg_hl = 2131099930;

    public static final int news_card_img_bg;

    public static final int news_card_img_bg_nt = 2131099932;

    public static final int news_content_other_text;

    public static final int news_content_other_text_nt = 2131099934;

    /**
     * news_content_text_hl_nt, news_content_text_readed and news_content_text_readed_nt get
     * 2131099935, 2131099936 and 2131099937 in the static initializer. This fills the run up to
     * news_divider_bg at 2131099938.
     */
    public static final int news_content_text_hl_nt;

    public static final int news_content_text_readed;

    public static final int news_content_text_readed_nt;

    public static final int news_divider_bg = 2131099938;

    public static final int news_empty_tip = 2131099939;

    public static final int news_f5 = 2131099940;

    public static final int news_ff004e = 2131099941;

    public static final int news_gray_999999 = 2131099942;

    public static final int news_indicator_color = 2131099943;

    public static final int news_list_item_other_text;

    public static final int news_live_panel_bg = 2131099945;

    public static final int news_material_blue_500 = 2131099946;

    public static final int news_navi_channel_bg = 2131099947;

    public static final int news_navi_tab_color = 2131099948;

    public static final int news_navi_tab_color_h = 2131099949;

    public static final int news_news_list_line_under_indicator = 2131099950;

    public static final int news_notice_bg = 2131099951;

    public static final int news_package_choose_selected = 2131099952;

    public static final int news_panel_bg = 2131099953;

    public static final int news_picture_gallery_background = 2131099954;

    public static final int news_red_a400 = 2131099955;

    public static final int news_red_da3838;

    public static final int news_search_box_font = 2131099957;

    public static final int news_skin_primary_red;

    public static final int news_textSelectColor = 2131099959;

    public static final int news_textUnselectColor = 2131099960;

    public static final int news_text_black;

    public static final int news_text_blue = 2131099962;

    public static final int news_text_gray = 2131099963;

    /**
     * Assigned 2131099964, next to news_text_gray at 2131099963. The two names differ only in
     * spelling and hold different values.
     */
    public static final int news_text_grey;

    public static final int news_text_white = 2131099965;

    /**
     * news_title_text and news_title_text_nt take 2131099966 and 2131099967 from the static
     * initializer.
     */
    public static final int news_title_text;

    public static final int news_title_text_nt;

    public static final int news_topbar_bg = 2131099968;

    public static final int news_transparent = 2131099969;

    public static final int news_txt_color = 2131099970;

    public static final int news_white = 2131099971;

    public static final int news_yellow_color = 2131099972;


    /**
     * The notification_ entries continue directly from news_yellow_color at 2131099972 and cover
     * 2131099973 to 2131099975.
     */
    public static final int notification_action_color_filter = 2131099973;

    public static final int notification_icon_bg_color = 2131099974;

    public static final int notification_material_background_media_default_color = 2131099975;


    /**
     * Eight entries from 2131099984 to 2131099991.
     */
    public static final int primary_dark_material_dark = 2131099984;

    public static final int primary_dark_material_light = 2131099985;

    public static final int primary_material_dark = 2131099986;

    public static final int primary_material_light = 2131099987;

    public static final int primary_text_default_material_dark = 2131099988;

    public static final int primary_text_default_material_light = 2131099989;

    public static final int primary_text_disabled_material_dark = 2131099990;

    public static final int primary_text_disabled_material_light = 2131099991;


    /**
     * The ripple_ entries at 2131099994 and 2131099995 run straight on into the secondary_text_
     * entries, 2131099996 to 2131099999.
     */
    public static final int ripple_material_dark = 2131099994;

    public static final int ripple_material_light = 2131099995;


    public static final int secondary_text_default_material_dark = 2131099996;

    public static final int secondary_text_default_material_light = 2131099997;

    public static final int secondary_text_disabled_material_dark = 2131099998;

    public static final int secondary_text_disabled_material_light = 2131099999;


    /**
     * The six switch_thumb_ entries are one run, 2131100005 to 2131100010, split only by blank
     * lines. The values 2131100000 to 2131100004 have no constant here.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100005;

    public static final int switch_thumb_disabled_material_light = 2131100006;


    public static final int switch_thumb_material_dark = 2131100007;

    public static final int switch_thumb_material_light = 2131100008;


    public static final int switch_thumb_normal_material_dark = 2131100009;

    public static final int switch_thumb_normal_material_light = 2131100010;


    /**
     * The last two values, 2131100030 and 2131100031, after a skip of nineteen.
     */
    public static final int tooltip_background_dark = 2131100030;

    public static final int tooltip_background_light = 2131100031;

    static {
        // Runs once when the class is initialized. Each of the fifteen blank finals must be
        // assigned exactly once here or the class does not compile, and the order of the
        // assignments has no effect on the values.
        news_ad_tag_text = 2131099923;
        news_ad_white = 2131099926;
        news_blue_in_news_list_card = 2131099929;
        news_card_img_bg = 2131099931;
        news_content_other_text = 2131099933;
        news_content_text_hl_nt = 2131099935;
        news_content_text_readed = 2131099936;
        news_content_text_readed_nt = 2131099937;
        news_list_item_other_text = 2131099944;
        news_red_da3838 = 2131099956;
        news_skin_primary_red = 2131099958;
        news_text_black = 2131099961;
        news_text_grey = 2131099964;
        news_title_text = 2131099966;
        news_title_text_nt = 2131099967;
    }
}
