/*
 * Named int constants for string entries, one public static final field per name, so callers refer
 * to a string by name. Each is a constant expression, so referencing classes hold their own copy
 * of the value and must be recompiled if it changes here.
 */
package app.resource;

public final class StringResourceIds {
    /**
     * Fields are ordered by name and values rise strictly with that order, so no two names share a
     * value. Runs of consecutive values are broken by gaps, such as the jump from 2131820552 to
     * 2131820563 below.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * From here to character_counter_pattern the values skip ahead between entries. The exception
     * is bottom_sheet_behavior through brvah_loading, which run consecutively from 2131820626 to
     * 2131820630.
     */
    public static final int appbar_scrolling_view_behavior = 2131820584;
    public static final int bottom_sheet_behavior = 2131820626;
    public static final int brvah_app_name = 2131820627;
    public static final int brvah_load_end = 2131820628;
    public static final int brvah_load_failed = 2131820629;
    public static final int brvah_loading = 2131820630;
    public static final int character_counter_pattern = 2131820645;
    /**
     * All news_ entries form one unbroken run, each value one more than the previous, from
     * 2131820874 here to 2131820967 at news_years_ago, which makes 94 names.
     */
    public static final int news_ad_begin_download = 2131820874;
    public static final int news_ad_cancel = 2131820875;
    public static final int news_ad_default_tag = 2131820876;
    public static final int news_ad_dialog_text = 2131820877;
    public static final int news_ad_dislike = 2131820878;
    public static final int news_ad_dislike_frequency = 2131820879;
    public static final int news_ad_dislike_irrelevance = 2131820880;
    public static final int news_ad_dislike_poor_quality = 2131820881;
    public static final int news_ad_dislike_reason_hint = 2131820882;
    public static final int news_ad_dislike_seen = 2131820883;
    public static final int news_ad_download_default = 2131820884;
    public static final int news_ad_download_failed = 2131820885;
    public static final int news_ad_download_install = 2131820886;
    public static final int news_ad_download_installing = 2131820887;
    public static final int news_ad_download_open = 2131820888;
    public static final int news_ad_download_pasued = 2131820889;
    public static final int news_ad_download_pending = 2131820890;
    public static final int news_ad_download_to_continue = 2131820891;
    public static final int news_ad_download_to_pause = 2131820892;
    public static final int news_ad_feedback_dislike_tip = 2131820893;
    public static final int news_ad_forbid_src = 2131820894;
    public static final int news_ad_ok = 2131820895;
    public static final int news_ad_template_116_error_name = 2131820896;
    public static final int news_ad_template_116_error_phone = 2131820897;
    public static final int news_ad_template_116_name_input = 2131820898;
    public static final int news_ad_template_116_phone_input = 2131820899;
    public static final int news_ad_template_116_sign_up_defualt = 2131820900;
    public static final int news_ad_tip_download_auto = 2131820901;
    /**
     * Sits 28 places into the news_ run: 2131820874 + 28 = 2131820902.
     */
    public static final int news_app_name = 2131820902;
    public static final int news_brvah_load_end = 2131820903;
    public static final int news_brvah_load_failed = 2131820904;
    public static final int news_brvah_loading = 2131820905;
    public static final int news_channel_load_error = 2131820906;
    public static final int news_click_to_restart = 2131820907;
    public static final int news_comment_empty = 2131820908;
    public static final int news_comment_not_available = 2131820909;
    public static final int news_count_second = 2131820910;
    public static final int news_days_ago = 2131820911;
    public static final int news_dislike = 2131820912;
    public static final int news_dislike_option1 = 2131820913;
    public static final int news_dislike_option2 = 2131820914;
    public static final int news_dislike_option3 = 2131820915;
    public static final int news_dislike_option4 = 2131820916;
    public static final int news_dislike_reason_hint = 2131820917;
    public static final int news_doc_view_source = 2131820918;
    public static final int news_empty_data = 2131820919;
    public static final int news_empty_network_error = 2131820920;
    public static final int news_empty_no_data = 2131820921;
    public static final int news_empty_response = 2131820922;
    public static final int news_error_view_hint = 2131820923;
    public static final int news_feed_error_empty = 2131820924;
    public static final int news_feed_error_error = 2131820925;
    public static final int news_feedback_dislike_tip = 2131820926;
    public static final int news_feedback_dislike_tip_leshi = 2131820927;
    public static final int news_feedback_like_recommend_tip = 2131820928;
    public static final int news_feedback_like_tip = 2131820929;
    public static final int news_feedback_thanks_tip = 2131820930;
    public static final int news_forbid_src = 2131820931;
    public static final int news_hours_ago = 2131820932;
    public static final int news_minutes_ago = 2131820933;
    public static final int news_months_ago = 2131820934;
    public static final int news_network_disconnected = 2131820935;
    public static final int news_network_error_retry = 2131820936;
    public static final int news_network_timeout = 2131820937;
    public static final int news_news_load_failed_tip = 2131820938;
    public static final int news_news_load_failed_tip2 = 2131820939;
    public static final int news_no_url = 2131820940;
    public static final int news_one_day_ago = 2131820941;
    public static final int news_one_hour_ago = 2131820942;
    public static final int news_one_minute_ago = 2131820943;
    public static final int news_one_month_ago = 2131820944;
    public static final int news_one_week_ago = 2131820945;
    public static final int news_one_year_ago = 2131820946;
    public static final int news_picture_gallery_unit = 2131820947;
    public static final int news_refresh_no_network = 2131820948;
    public static final int news_refresh_no_response = 2131820949;
    public static final int news_refresh_server_error_code = 2131820950;
    public static final int news_refresh_server_error_code2 = 2131820951;
    public static final int news_related_video_next_video_toast = 2131820952;
    public static final int news_replay = 2131820953;
    public static final int news_select_operation = 2131820954;
    public static final int news_select_operation_failed = 2131820955;
    public static final int news_server_error = 2131820956;
    public static final int news_server_failed = 2131820957;
    public static final int news_tips_not_wifi = 2131820958;
    public static final int news_tips_not_wifi_cancel = 2131820959;
    public static final int news_tips_not_wifi_confirm = 2131820960;
    public static final int news_video_loading_faild = 2131820961;
    public static final int news_web_dialog_cancel = 2131820962;
    public static final int news_web_dialog_confirm = 2131820963;
    public static final int news_webres_unsupport_download = 2131820964;
    public static final int news_webservice_issue = 2131820965;
    public static final int news_weeks_ago = 2131820966;
    public static final int news_years_ago = 2131820967;
    /**
     * The five password and path entries run consecutively from 2131820979 to 2131820983.
     */
    public static final int password_toggle_content_description = 2131820979;
    public static final int path_password_eye = 2131820980;
    public static final int path_password_eye_mask_strike_through = 2131820981;
    public static final int path_password_eye_mask_visible = 2131820982;
    public static final int path_password_strike_through = 2131820983;
    public static final int search_menu_title = 2131821023;
    /**
     * Last and highest value, 45 above search_menu_title's 2131821023.
     */
    public static final int status_bar_notification_info_overflow = 2131821068;
}
