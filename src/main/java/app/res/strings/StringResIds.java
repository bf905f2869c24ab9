/*
 * Holds int ids for string resources as public static final fields of one final class, which has
 * only these fields and a static initializer. All 147 values share the 0x7f11 high half and rise
 * in the same order as the fields, from 0x7f110000 to 0x7f11027e. The values have gaps, so an id
 * cannot be found by adding an offset to another id. Three fields are assigned in the static
 * initializer instead of at their declarations.
 */
package app.res.strings;

/**
 * A field set to a literal at its declaration is a compile-time constant, so code reading it may
 * have the number inlined and must be recompiled to see a changed value.
 */
public final class StringResIds {
  /**
   * Blank final: the compiler checks that the static block assigns it exactly once. It is not a
   * constant expression, so it is read at run time and cannot be a switch case label.
   */
  public static final int _99_plus;

  /**
   * These 27 fields run from 0x7f110001 to 0x7f11001b with no gaps, one step of 1 per field.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;

  public static final int abc_action_bar_up_description = 0x7f110002;

  public static final int abc_action_menu_overflow_description = 0x7f110003;

  public static final int abc_action_mode_done = 0x7f110004;

  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  public static final int abc_capital_off = 0x7f110007;

  public static final int abc_capital_on = 0x7f110008;

  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  public static final int abc_prepend_shortcut_label = 0x7f110012;

  public static final int abc_search_hint = 0x7f110013;

  public static final int abc_searchview_description_clear = 0x7f110014;

  public static final int abc_searchview_description_query = 0x7f110015;

  public static final int abc_searchview_description_search = 0x7f110016;

  public static final int abc_searchview_description_submit = 0x7f110017;

  public static final int abc_searchview_description_voice = 0x7f110018;

  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  /**
   * Values jump here from 0x7f11001b to 0x7f110026, and the ten values in between have no field in
   * this class.
   */
  public static final int album_name_all = 0x7f110026;

  public static final int app_name = 0x7f110027;

  public static final int appbar_scrolling_view_behavior = 0x7f110028;

  /**
   * Another gap: appbar_scrolling_view_behavior is 0x7f110028 and this field is 0x7f110052, so the
   * 41 values in between are unused here.
   */
  public static final int bottom_sheet_behavior = 0x7f110052;

  public static final int brvah_app_name = 0x7f110053;

  public static final int brvah_load_end = 0x7f110054;

  public static final int brvah_load_failed = 0x7f110055;

  public static final int brvah_loading = 0x7f110056;

  /**
   * The button_ ids run from 0x7f110057 to 0x7f11005e without gaps, following straight on from
   * brvah_loading at 0x7f110056.
   */
  public static final int button_apply = 0x7f110057;

  public static final int button_apply_default = 0x7f110058;

  public static final int button_back = 0x7f110059;

  public static final int button_ok = 0x7f11005a;

  public static final int button_original = 0x7f11005b;

  public static final int button_preview = 0x7f11005c;

  public static final int button_sure = 0x7f11005d;

  public static final int button_sure_default = 0x7f11005e;

  /**
   * cancel at 0x7f110060 skips 0x7f11005f, so neighbouring names do not mean neighbouring ids.
   */
  public static final int cancel = 0x7f110060;

  public static final int character_counter_content_description = 0x7f110063;

  public static final int character_counter_overflowed_content_description = 0x7f110064;

  public static final int character_counter_pattern = 0x7f110065;

  public static final int chip_text = 0x7f110067;

  public static final int clear_text_end_icon_content_description = 0x7f110069;

  public static final int copy_success = 0x7f110078;

  public static final int download_apk_fail_toast = 0x7f1100a3;

  public static final int download_success_toast = 0x7f1100a4;

  public static final int download_update_fail_toast = 0x7f1100a5;

  public static final int downloading = 0x7f1100a7;

  public static final int downloading_update_cancel_text = 0x7f1100a8;

  public static final int downloading_update_text = 0x7f1100a9;

  public static final int empty_text = 0x7f1100ab;

  /**
   * The error_ fields from 0x7f1100ac to 0x7f1100b5 form an unbroken run of ten.
   */
  public static final int error_file_type = 0x7f1100ac;

  public static final int error_icon_content_description = 0x7f1100ad;

  public static final int error_no_video_activity = 0x7f1100ae;

  public static final int error_over_count = 0x7f1100af;

  public static final int error_over_count_default = 0x7f1100b0;

  public static final int error_over_original_count = 0x7f1100b1;

  public static final int error_over_original_size = 0x7f1100b2;

  public static final int error_over_quality = 0x7f1100b3;

  public static final int error_type_conflict = 0x7f1100b4;

  public static final int error_under_quality = 0x7f1100b5;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100b9;

  public static final int fab_transformation_scrim_behavior = 0x7f1100ba;

  public static final int fab_transformation_sheet_behavior = 0x7f1100bb;

  public static final int feeds_load_more_text = 0x7f1100bc;

  public static final int feeds_load_new_tip = 0x7f1100bd;

  public static final int feeds_load_new_toast = 0x7f1100be;

  public static final int feeds_loading_more_text = 0x7f1100bf;

  /**
   * Assigned 0x7f1100c0 in the static block, which fits between feeds_loading_more_text
   * (0x7f1100bf) and feeds_no_more_toast (0x7f1100c1) and keeps the ascending order.
   */
  public static final int feeds_no_content_text;

  public static final int feeds_no_more_toast = 0x7f1100c1;

  /**
   * Assigned 0x7f1100c2 in the static block, between 0x7f1100c1 and 0x7f1100c3. Like the other
   * blank finals, it is read at run time and not inlined.
   */
  public static final int feeds_no_network_text;

  public static final int feeds_no_new_toast = 0x7f1100c3;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100e0;

  public static final int icon_content_description = 0x7f1100f1;

  /**
   * The mtrl_ fields run from 0x7f11012f to 0x7f110145, 23 ids with no gaps.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f11012f;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110130;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110131;

  public static final int mtrl_picker_cancel = 0x7f110132;

  public static final int mtrl_picker_confirm = 0x7f110133;

  public static final int mtrl_picker_date_format = 0x7f110134;

  public static final int mtrl_picker_date_format_without_year = 0x7f110135;

  public static final int mtrl_picker_date_header_selected = 0x7f110136;

  public static final int mtrl_picker_date_header_title = 0x7f110137;

  public static final int mtrl_picker_date_header_unselected = 0x7f110138;

  public static final int mtrl_picker_invalid_format = 0x7f110139;

  public static final int mtrl_picker_invalid_range = 0x7f11013a;

  public static final int mtrl_picker_out_of_range = 0x7f11013b;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11013c;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11013d;

  public static final int mtrl_picker_range_header_selected = 0x7f11013e;

  public static final int mtrl_picker_range_header_title = 0x7f11013f;

  public static final int mtrl_picker_range_header_unselected = 0x7f110140;

  public static final int mtrl_picker_save = 0x7f110141;

  public static final int mtrl_picker_text_input_date_format = 0x7f110142;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110143;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110144;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110145;

  public static final int network_error = 0x7f110147;

  /**
   * ok_text at 0x7f1101b0 follows network_error at 0x7f110147. This is the largest gap between
   * neighbouring fields, with 104 values that have no field.
   */
  public static final int ok_text = 0x7f1101b0;

  public static final int password_toggle_content_description = 0x7f1101b3;

  public static final int path_password_eye = 0x7f1101b4;

  public static final int path_password_eye_mask_strike_through = 0x7f1101b5;

  public static final int path_password_eye_mask_visible = 0x7f1101b6;

  public static final int path_password_strike_through = 0x7f1101b7;

  /**
   * The permission_ ids from 0x7f1101b9 to 0x7f1101be are consecutive; only 0x7f1101b8 is skipped
   * after path_password_strike_through.
   */
  public static final int permission_camera = 0x7f1101b9;

  public static final int permission_camera_and_storage = 0x7f1101ba;

  public static final int permission_notification = 0x7f1101bb;

  public static final int permission_read_phone_state = 0x7f1101bc;

  public static final int permission_storage = 0x7f1101bd;

  public static final int permission_title = 0x7f1101be;

  public static final int photo_grid_capture = 0x7f1101c2;

  public static final int search_menu_title = 0x7f1101df;

  /**
   * The srl_ fields cover 0x7f1101fb to 0x7f11020b, 17 ids. The next two fields continue to
   * 0x7f11020d before another jump, to 0x7f110232.
   */
  public static final int srl_component_falsify = 0x7f1101fb;

  public static final int srl_content_empty = 0x7f1101fc;

  public static final int srl_footer_failed = 0x7f1101fd;

  public static final int srl_footer_finish = 0x7f1101fe;

  public static final int srl_footer_loading = 0x7f1101ff;

  public static final int srl_footer_nothing = 0x7f110200;

  public static final int srl_footer_pulling = 0x7f110201;

  public static final int srl_footer_refreshing = 0x7f110202;

  public static final int srl_footer_release = 0x7f110203;

  public static final int srl_header_failed = 0x7f110204;

  public static final int srl_header_finish = 0x7f110205;

  public static final int srl_header_loading = 0x7f110206;

  public static final int srl_header_pulling = 0x7f110207;

  public static final int srl_header_refreshing = 0x7f110208;

  public static final int srl_header_release = 0x7f110209;

  public static final int srl_header_secondary = 0x7f11020a;

  public static final int srl_header_update = 0x7f11020b;

  public static final int status_bar_notification_info_overflow = 0x7f11020c;

  public static final int sure = 0x7f11020d;

  public static final int to_set = 0x7f110232;

  /**
   * The ucrop_ ids from 0x7f110277 to 0x7f11027e are the last eight fields, and ucrop_scale holds
   * the highest value in the class.
   */
  public static final int ucrop_crop = 0x7f110277;

  public static final int ucrop_error_input_data_is_absent = 0x7f110278;

  public static final int ucrop_label_edit_photo = 0x7f110279;

  public static final int ucrop_label_original = 0x7f11027a;

  public static final int ucrop_menu_crop = 0x7f11027b;

  public static final int ucrop_mutate_exception_hint = 0x7f11027c;

  public static final int ucrop_rotate = 0x7f11027d;

  public static final int ucrop_scale = 0x7f11027e;

  static {
    // Runs once, when the class is initialised and before any read of these fields; leaving out
    // one assignment or repeating it fails compilation. _99_plus gets 0x7f110000, the lowest id,
    // one below abc_action_bar_home_description.
    _99_plus = 0x7f110000;
    feeds_no_content_text = 0x7f1100c0;
    feeds_no_network_text = 0x7f1100c2;
  }
}
