/*
 * Holds string resource IDs as int constants for use with Context.getString. PushHelper reads the
 * notification entry and the five tag_ entries. The values rise in the same order as the names
 * sort alphabetically, with gaps between some neighbouring entries.
 */
package com.lordara.push;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it,
 * and readers such as PushHelper must be recompiled to see a changed value. Each value must equal
 * the ID the app's resource table gives the same string; otherwise getString returns a different
 * string or throws Resources.NotFoundException.
 */
public final class StringResources {
  public static final int abc_action_bar_home_description = 2131820545;

  public static final int abc_action_bar_up_description = 2131820546;

  public static final int abc_action_menu_overflow_description = 2131820547;

  public static final int abc_action_mode_done = 2131820548;

  public static final int abc_activity_chooser_view_see_all = 2131820549;

  public static final int abc_activitychooserview_choose_application = 2131820550;

  public static final int abc_capital_off = 2131820551;

  public static final int abc_capital_on = 2131820552;

  public static final int abc_menu_alt_shortcut_label = 2131820553;

  public static final int abc_menu_ctrl_shortcut_label = 2131820554;

  public static final int abc_menu_delete_shortcut_label = 2131820555;

  public static final int abc_menu_enter_shortcut_label = 2131820556;

  public static final int abc_menu_function_shortcut_label = 2131820557;

  public static final int abc_menu_meta_shortcut_label = 2131820558;

  public static final int abc_menu_shift_shortcut_label = 2131820559;

  public static final int abc_menu_space_shortcut_label = 2131820560;

  public static final int abc_menu_sym_shortcut_label = 2131820561;

  public static final int abc_prepend_shortcut_label = 2131820562;

  public static final int abc_search_hint = 2131820563;

  public static final int abc_searchview_description_clear = 2131820564;

  public static final int abc_searchview_description_query = 2131820565;

  public static final int abc_searchview_description_search = 2131820566;

  public static final int abc_searchview_description_submit = 2131820567;

  public static final int abc_searchview_description_voice = 2131820568;

  public static final int abc_shareactionprovider_share_with = 2131820569;

  public static final int abc_shareactionprovider_share_with_application = 2131820570;

  public static final int abc_toolbar_collapse_description = 2131820571;

  public static final int album_name_all = 2131820582;

  public static final int app_name = 2131820583;

  public static final int appbar_scrolling_view_behavior = 2131820584;

  public static final int bottom_sheet_behavior = 2131820626;

  public static final int brvah_app_name = 2131820627;

  public static final int brvah_load_end = 2131820628;

  public static final int brvah_load_failed = 2131820629;

  public static final int brvah_loading = 2131820630;

  public static final int button_apply = 2131820631;

  public static final int button_apply_default = 2131820632;

  public static final int button_back = 2131820633;

  public static final int button_ok = 2131820634;

  public static final int button_original = 2131820635;

  public static final int button_preview = 2131820636;

  public static final int button_sure = 2131820637;

  public static final int button_sure_default = 2131820638;

  public static final int cancel = 2131820640;

  public static final int character_counter_content_description = 2131820643;

  public static final int character_counter_overflowed_content_description = 2131820644;

  public static final int character_counter_pattern = 2131820645;

  public static final int chip_text = 2131820647;

  public static final int clear_text_end_icon_content_description = 2131820649;

  public static final int copy_success = 2131820664;

  public static final int download_apk_fail_toast = 2131820707;

  public static final int download_success_toast = 2131820708;

  public static final int download_update_fail_toast = 2131820709;

  public static final int downloading = 2131820711;

  public static final int downloading_update_cancel_text = 2131820712;

  public static final int downloading_update_text = 2131820713;

  public static final int empty_text = 2131820715;

  public static final int error_file_type = 2131820716;

  public static final int error_icon_content_description = 2131820717;

  public static final int error_no_video_activity = 2131820718;

  public static final int error_over_count = 2131820719;

  public static final int error_over_count_default = 2131820720;

  public static final int error_over_original_count = 2131820721;

  public static final int error_over_original_size = 2131820722;

  public static final int error_over_quality = 2131820723;

  public static final int error_type_conflict = 2131820724;

  public static final int error_under_quality = 2131820725;

  public static final int exposed_dropdown_menu_content_description = 2131820729;

  public static final int fab_transformation_scrim_behavior = 2131820730;

  public static final int fab_transformation_sheet_behavior = 2131820731;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820768;

  public static final int icon_content_description = 2131820785;

  public static final int mtrl_badge_numberless_content_description = 2131820847;

  public static final int mtrl_chip_close_icon_content_description = 2131820848;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820849;

  public static final int mtrl_picker_cancel = 2131820850;

  public static final int mtrl_picker_confirm = 2131820851;

  public static final int mtrl_picker_date_format = 2131820852;

  public static final int mtrl_picker_date_format_without_year = 2131820853;

  public static final int mtrl_picker_date_header_selected = 2131820854;

  public static final int mtrl_picker_date_header_title = 2131820855;

  public static final int mtrl_picker_date_header_unselected = 2131820856;

  public static final int mtrl_picker_invalid_format = 2131820857;

  public static final int mtrl_picker_invalid_range = 2131820858;

  public static final int mtrl_picker_out_of_range = 2131820859;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820860;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820861;

  public static final int mtrl_picker_range_header_selected = 2131820862;

  public static final int mtrl_picker_range_header_title = 2131820863;

  public static final int mtrl_picker_range_header_unselected = 2131820864;

  public static final int mtrl_picker_save = 2131820865;

  public static final int mtrl_picker_text_input_date_format = 2131820866;

  public static final int mtrl_picker_text_input_date_hint = 2131820867;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820868;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820869;

  public static final int network_error = 2131820871;

  /**
   * PushHelper uses this as the channel's display name on Android 8.0+. The channel id is the
   * package name, so changing this label does not create a new channel.
   */
  public static final int notification = 2131820974;

  public static final int ok_text = 2131820976;

  public static final int password_toggle_content_description = 2131820979;

  public static final int path_password_eye = 2131820980;

  public static final int path_password_eye_mask_strike_through = 2131820981;

  public static final int path_password_eye_mask_visible = 2131820982;

  public static final int path_password_strike_through = 2131820983;

  public static final int permission_camera = 2131820985;

  public static final int permission_camera_and_storage = 2131820986;

  public static final int permission_notification = 2131820987;

  public static final int permission_read_phone_state = 2131820988;

  public static final int permission_storage = 2131820989;

  public static final int permission_title = 2131820990;

  public static final int photo_grid_capture = 2131820994;

  public static final int search_menu_title = 2131821023;

  public static final int srl_component_falsify = 2131821051;

  public static final int srl_content_empty = 2131821052;

  public static final int srl_footer_failed = 2131821053;

  public static final int srl_footer_finish = 2131821054;

  public static final int srl_footer_loading = 2131821055;

  public static final int srl_footer_nothing = 2131821056;

  public static final int srl_footer_pulling = 2131821057;

  public static final int srl_footer_refreshing = 2131821058;

  public static final int srl_footer_release = 2131821059;

  public static final int srl_header_failed = 2131821060;

  public static final int srl_header_finish = 2131821061;

  public static final int srl_header_loading = 2131821062;

  public static final int srl_header_pulling = 2131821063;

  public static final int srl_header_refreshing = 2131821064;

  public static final int srl_header_release = 2131821065;

  public static final int srl_header_secondary = 2131821066;

  public static final int srl_header_update = 2131821067;

  public static final int status_bar_notification_info_overflow = 2131821068;

  public static final int sure = 2131821069;

  /**
   * bindTags formats this with SystemUtils.getVersionName() as its argument, so the string needs a
   * format placeholder for that value.
   */
  public static final int tag_app_version = 2131821074;

  /**
   * Formatted with AppInfoUtils.getChannel(); like the other tag_ strings, the result becomes one
   * push tag name.
   */
  public static final int tag_channel = 2131821075;

  /**
   * Formatted with "1" when bindTags is called with isLogin true and "0" otherwise, so this tag
   * changes only when bindTags runs again after a login or logout.
   */
  public static final int tag_login = 2131821076;

  /**
   * Used without format arguments, so this tag is the same on every bindTags call.
   */
  public static final int tag_os_type = 2131821077;

  /**
   * Formatted with Build.VERSION.SDK_INT converted to a string, e.g. "33" on a device at API level
   * 33.
   */
  public static final int tag_os_version = 2131821078;

  public static final int to_set = 2131821106;

  public static final int ucrop_crop = 2131821175;

  public static final int ucrop_error_input_data_is_absent = 2131821176;

  public static final int ucrop_label_edit_photo = 2131821177;

  public static final int ucrop_label_original = 2131821178;

  public static final int ucrop_menu_crop = 2131821179;

  public static final int ucrop_mutate_exception_hint = 2131821180;

  public static final int ucrop_rotate = 2131821181;

  public static final int ucrop_scale = 2131821182;
}
