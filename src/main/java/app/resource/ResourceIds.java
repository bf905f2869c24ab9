package app.resource;

/**
 * Every field here is public static final int with a constant initializer, so each is a
 * compile-time constant. The compiler copies the value into any class that reads it, and the value
 * can serve as a switch case label. A changed value therefore reaches a caller only when that
 * caller is recompiled as well. The class is final, so no subclass can extend or shadow these
 * names. Down the listing the values rise strictly, so no two names share a value. The names
 * follow case-sensitive character order: digits, then capitals, then underscore, then lower-case
 * letters.
 */
public final class ResourceIds {
    /**
     * The all-capital names open the listing because capital letters sort before lower case.
     * BLOCK, BOTH and BOTTOM take the consecutive values 2131296257, 2131296258 and 2131296259,
     * while the next group starts three higher.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    /**
     * BaseQuickAdapter follows BOTTOM because lower-case 'a' sorts after capital 'O'. These four
     * hold the consecutive values 2131296262 to 2131296265. The four news_BaseQuickAdapter fields
     * further down reuse the same suffixes but hold different values.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    /**
     * NONE, NORMAL and TOP are separate fields from the lower-case none, normal and top further
     * down, because Java names are case-sensitive. For example, NONE is 2131296272 but none is
     * 2131296966, so writing one spelling in place of the other compiles and silently yields a
     * different number.
     */
    public static final int NONE = 2131296272;
    public static final int NORMAL = 2131296273;
    public static final int SELECT = 2131296274;
    public static final int TOP = 2131296278;
    public static final int TRIANGLE = 2131296281;
    /**
     * The lower-case block starts here at 2131296316, which is 35 above TRIANGLE at 2131296281.
     * Steps between neighbouring values vary across the class, so only the rising order holds
     * throughout, not any fixed spacing.
     */
    public static final int action0 = 2131296316;
    public static final int action_bar = 2131296317;
    public static final int action_bar_activity_content = 2131296318;
    public static final int action_bar_container = 2131296319;
    public static final int action_bar_root = 2131296320;
    public static final int action_bar_spinner = 2131296321;
    public static final int action_bar_subtitle = 2131296322;
    public static final int action_bar_title = 2131296323;
    public static final int action_container = 2131296324;
    public static final int action_context_bar = 2131296325;
    public static final int action_divider = 2131296326;
    public static final int action_image = 2131296327;
    public static final int action_menu_divider = 2131296328;
    public static final int action_menu_presenter = 2131296329;
    public static final int action_mode_bar = 2131296330;
    public static final int action_mode_bar_stub = 2131296331;
    public static final int action_mode_close_button = 2131296332;
    public static final int action_text = 2131296333;
    /**
     * actions follows action_text (2131296333 then 2131296334) because underscore sorts before
     * 's'. For the same reason action_bar_* and action_menu_* sit ahead of the plain plural name.
     */
    public static final int actions = 2131296334;
    public static final int activity_chooser_view_content = 2131296336;
    public static final int activity_container = 2131296337;
    /**
     * The four ad_ names are ordered as characters, not as numbers. "ad_15" comes before "ad_3"
     * because '1' sorts before '3', and "ad_4" comes before "ad_40" because it is a prefix of it.
     * Their values 2131296338 to 2131296341 rise in that same character order.
     */
    public static final int ad_15 = 2131296338;
    public static final int ad_3 = 2131296339;
    public static final int ad_4 = 2131296340;
    public static final int ad_40 = 2131296341;
    public static final int ad_tencent_logo = 2131296342;
    public static final int add = 2131296343;
    public static final int alertTitle = 2131296349;
    public static final int async = 2131296364;
    public static final int auto = 2131296369;
    public static final int back = 2131296371;
    public static final int backBtn = 2131296372;
    public static final int back_tiny = 2131296373;
    /**
     * background (2131296374) follows back_tiny (2131296373) because underscore sorts before 'g'.
     * It also follows backBtn (2131296372), since capital 'B' sorts before underscore.
     */
    public static final int background = 2131296374;
    public static final int base_toolbar_container = 2131296384;
    public static final int battery_level = 2131296385;
    public static final int battery_time_layout = 2131296386;
    public static final int blank_icon = 2131296390;
    public static final int blank_text = 2131296391;
    public static final int blank_view = 2131296392;
    public static final int blocking = 2131296393;
    /**
     * bottom is 2131296394, a different field from BOTTOM at 2131296259, although the names differ
     * only in case.
     */
    public static final int bottom = 2131296394;
    public static final int bottom_progress = 2131296396;
    public static final int bottom_seek_progress = 2131296397;
    public static final int brightness_progressbar = 2131296402;
    public static final int btnBack = 2131296404;
    public static final int btnOK = 2131296407;
    public static final int btnToggle = 2131296409;
    public static final int buttom_panel_wrapper = 2131296423;
    public static final int buttonPanel = 2131296424;
    public static final int cancel_action = 2131296429;
    public static final int cancle = 2131296432;
    public static final int center = 2131296434;
    public static final int channel_list_error = 2131296440;
    public static final int channel_news_normal_item = 2131296441;
    public static final int channel_video_live_item = 2131296442;
    public static final int checkbox = 2131296456;
    public static final int chronometer = 2131296460;
    public static final int clarity = 2131296462;
    public static final int click_to_show_full = 2131296464;
    public static final int closeBtn = 2131296467;
    public static final int container = 2131296477;
    public static final int container_indicator = 2131296478;
    public static final int contentPanel = 2131296480;
    /**
     * content_layout (2131296483) comes after contentPanel (2131296480) because capital 'P' sorts
     * before underscore. It comes before content_panel and content_view because 'l' sorts before
     * 'p' and 'v'.
     */
    public static final int content_layout = 2131296483;
    public static final int content_panel = 2131296485;
    public static final int content_view = 2131296486;
    public static final int coordinator = 2131296495;
    public static final int current = 2131296500;
    public static final int custom = 2131296501;
    public static final int customPanel = 2131296502;
    public static final int decor_content_parent = 2131296506;
    public static final int defaultPanel = 2131296507;
    public static final int default_activity_button = 2131296508;
    public static final int design_bottom_sheet = 2131296510;
    public static final int design_menu_item_action_area = 2131296511;
    public static final int design_menu_item_action_area_stub = 2131296512;
    public static final int design_menu_item_text = 2131296513;
    public static final int design_navigation_view = 2131296514;
    public static final int downloadBtn = 2131296540;
    public static final int duration_image_tip = 2131296542;
    public static final int duration_progressbar = 2131296543;
    public static final int edit_input = 2131296545;
    public static final int edit_query = 2131296546;
    public static final int empty_bg = 2131296548;
    public static final int empty_img = 2131296549;
    public static final int empty_tip = 2131296551;
    public static final int end = 2131296554;
    public static final int end_padder = 2131296555;
    public static final int error_icon = 2131296558;
    public static final int error_text = 2131296559;
    public static final int error_tip = 2131296560;
    public static final int error_view = 2131296561;
    public static final int expand_activities_button = 2131296576;
    public static final int expanded_menu = 2131296577;
    public static final int express_bottom_container = 2131296580;
    public static final int express_top_container = 2131296581;
    public static final int feedback_divider = 2131296591;
    public static final int feedback_top_tip = 2131296592;
    public static final int fill = 2131296597;
    public static final int first_line = 2131296602;
    public static final int first_view = 2131296603;
    public static final int fixed = 2131296609;
    public static final int fl_item_video = 2131296610;
    public static final int forever = 2131296611;
    public static final int form_container = 2131296612;
    public static final int fullscreen = 2131296622;
    public static final int gallery_comment = 2131296623;
    /**
     * ghost_view at 2131296676 sits 53 above gallery_comment at 2131296623, so neighbouring names
     * need not hold neighbouring values.
     */
    public static final int ghost_view = 2131296676;
    public static final int hint_image_bottom = 2131296722;
    public static final int hint_image_top = 2131296723;
    public static final int home = 2131296724;
    public static final int hotFlag = 2131296741;
    public static final int icon = 2131296746;
    public static final int icon_group = 2131296747;
    public static final int image = 2131296751;
    public static final int imgLine = 2131296762;
    public static final int img_share = 2131296765;
    public static final int info = 2131296767;
    public static final int inner_bottom_panel = 2131296768;
    public static final int inner_bottom_panel_stub = 2131296769;
    public static final int inputName = 2131296770;
    public static final int inputPhone = 2131296771;
    public static final int italic = 2131296778;
    public static final int item_container = 2131296779;
    public static final int item_touch_helper_previous_elevation = 2131296781;
    public static final int iv_mask = 2131296795;
    public static final int iv_title_mask = 2131296806;
    public static final int iv_video_more = 2131296807;
    public static final int iv_video_share = 2131296808;
    public static final int jcps_video = 2131296810;
    public static final int joke_img_view = 2131296812;
    public static final int landing_toolbar = 2131296815;
    public static final int largeLabel = 2131296816;
    /**
     * large_image (2131296817) follows largeLabel (2131296816) because capital 'L' sorts before
     * underscore.
     */
    public static final int large_image = 2131296817;
    public static final int large_news_image = 2131296818;
    public static final int last_line = 2131296819;
    public static final int layout_bottom = 2131296823;
    public static final int layout_top = 2131296839;
    public static final int left = 2131296842;
    public static final int line1 = 2131296845;
    public static final int line3 = 2131296846;
    public static final int listMode = 2131296847;
    public static final int list_fragment_container = 2131296848;
    public static final int list_item = 2131296849;
    public static final int ll_next_video = 2131296852;
    public static final int load_more_load_end_view = 2131296853;
    public static final int load_more_load_fail_view = 2131296854;
    public static final int load_more_loading_view = 2131296855;
    public static final int loading = 2131296856;
    public static final int loading_progress = 2131296857;
    public static final int loading_text = 2131296858;
    public static final int lv_dislike_custom = 2131296859;
    public static final int masked = 2131296870;
    public static final int media_actions = 2131296872;
    public static final int message = 2131296876;
    public static final int middleDivider = 2131296880;
    public static final int mini = 2131296901;
    public static final int more_button = 2131296909;
    public static final int multi_img_tag = 2131296933;
    /**
     * multiply (2131296934) follows multi_img_tag (2131296933) because underscore sorts before
     * 'p'.
     */
    public static final int multiply = 2131296934;
    public static final int navigation_header_container = 2131296937;
    /**
     * These four reuse the suffixes of the BaseQuickAdapter fields near the top, but with values
     * 2131296939 to 2131296942 instead of 2131296262 to 2131296265. Code that reads one group gets
     * numbers that differ from the other group, so the prefix decides which value a caller
     * receives.
     */
    public static final int news_BaseQuickAdapter_databinding_support = 2131296939;
    public static final int news_BaseQuickAdapter_dragging_support = 2131296940;
    public static final int news_BaseQuickAdapter_swiping_support = 2131296941;
    public static final int news_BaseQuickAdapter_viewholder_support = 2131296942;
    public static final int news_ad_background_card = 2131296943;
    public static final int news_ad_background_image = 2131296944;
    public static final int news_ad_background_view = 2131296945;
    public static final int news_ad_row_mask = 2131296946;
    public static final int news_ad_view_report = 2131296947;
    public static final int news_comment = 2131296948;
    public static final int news_describe = 2131296949;
    public static final int news_expose_tag = 2131296950;
    public static final int news_image = 2131296951;
    public static final int news_image_frame = 2131296952;
    public static final int news_img1 = 2131296953;
    public static final int news_img2 = 2131296954;
    public static final int news_img3 = 2131296955;
    public static final int news_jz_fullscreen_id = 2131296956;
    public static final int news_jz_tiny_id = 2131296957;
    public static final int news_source = 2131296958;
    public static final int news_tag_recycler_holder = 2131296959;
    public static final int news_time = 2131296960;
    public static final int news_title = 2131296961;
    public static final int nnf_related_video_rv = 2131296963;
    /**
     * none (2131296966) and normal (2131296967) are adjacent, like their capitalised counterparts
     * NONE (2131296272) and NORMAL (2131296273). However, the two pairs lie 694 apart.
     */
    public static final int none = 2131296966;
    public static final int normal = 2131296967;
    public static final int notification_background = 2131296970;
    public static final int notification_main_column = 2131296971;
    public static final int notification_main_column_container = 2131296972;
    public static final int outer_bottom_panel = 2131296982;
    public static final int outer_bottom_panel_stub = 2131296983;
    public static final int parallax = 2131296995;
    public static final int parentPanel = 2131296997;
    public static final int parent_matrix = 2131296998;
    public static final int picture_joke = 2131297005;
    public static final int picture_number = 2131297006;
    public static final int pin = 2131297007;
    public static final int progressBar = 2131297019;
    public static final int progress_circular = 2131297022;
    public static final int progress_horizontal = 2131297023;
    public static final int radio = 2131297029;
    public static final int reason1 = 2131297030;
    public static final int reason2 = 2131297031;
    public static final int reason3 = 2131297032;
    public static final int reason4 = 2131297033;
    public static final int reason5 = 2131297034;
    public static final int reason6 = 2131297035;
    public static final int recycler_share = 2131297039;
    public static final int recycler_view = 2131297040;
    public static final int refreshLayout = 2131297047;
    public static final int replay_text = 2131297050;
    public static final int retry_btn = 2131297051;
    public static final int retry_layout = 2131297052;
    public static final int reward_desc = 2131297054;
    public static final int right = 2131297057;
    public static final int right_icon = 2131297060;
    public static final int right_side = 2131297061;
    public static final int root_empty_cardview = 2131297067;
    public static final int root_view = 2131297068;
    public static final int rtv_msg_tip = 2131297071;
    public static final int save_non_transition_alpha = 2131297072;
    public static final int screen = 2131297076;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView come before scrollable, because
     * capitals 'I' and 'V' sort before lower-case 'a'. Their values 2131297078, 2131297079,
     * 2131297080 and 2131297082 rise in that order.
     */
    public static final int scrollIndicatorDown = 2131297078;
    public static final int scrollIndicatorUp = 2131297079;
    public static final int scrollView = 2131297080;
    public static final int scrollable = 2131297082;
    public static final int search_badge = 2131297083;
    public static final int search_bar = 2131297084;
    public static final int search_button = 2131297085;
    public static final int search_close_btn = 2131297086;
    public static final int search_edit_frame = 2131297087;
    public static final int search_go_btn = 2131297088;
    public static final int search_mag_icon = 2131297089;
    public static final int search_plate = 2131297090;
    public static final int search_src_text = 2131297091;
    public static final int search_voice_btn = 2131297092;
    public static final int second_line = 2131297093;
    public static final int select_dialog_listview = 2131297094;
    public static final int shortcut = 2131297107;
    public static final int signUp = 2131297112;
    public static final int sliding_tab = 2131297117;
    public static final int smallLabel = 2131297118;
    public static final int small_image = 2131297119;
    public static final int snackbar_action = 2131297122;
    public static final int snackbar_text = 2131297123;
    public static final int source = 2131297126;
    public static final int sourceChannelTag = 2131297127;
    public static final int spacer = 2131297128;
    public static final int split_action_bar = 2131297130;
    public static final int src_atop = 2131297133;
    public static final int src_in = 2131297134;
    public static final int src_over = 2131297135;
    public static final int start = 2131297142;
    public static final int start_layout = 2131297143;
    public static final int status_bar_latest_event_content = 2131297147;
    public static final int submenuarrow = 2131297151;
    public static final int submit_area = 2131297152;
    public static final int surface_container = 2131297153;
    public static final int tabMode = 2131297158;
    public static final int tag = 2131297164;
    public static final int tag_name = 2131297169;
    public static final int text = 2131297174;
    public static final int text2 = 2131297175;
    /**
     * The text-prefixed names show the full ordering rule. textSpacer (capital 'S', code 83) comes
     * before text_comment (underscore, 95), which comes before textinput (lower-case 'i', 105).
     * Their values 2131297178, 2131297184 and 2131297190 rise to match.
     */
    public static final int textSpacerNoButtons = 2131297178;
    public static final int textSpacerNoTitle = 2131297179;
    public static final int text_comment = 2131297184;
    public static final int textinput_counter = 2131297190;
    public static final int textinput_error = 2131297191;
    public static final int thumb = 2131297193;
    public static final int time = 2131297197;
    public static final int title = 2131297199;
    public static final int titleDividerNoCustom = 2131297200;
    public static final int title_background = 2131297202;
    public static final int title_template = 2131297204;
    public static final int toastTxt = 2131297206;
    public static final int toast_layout = 2131297207;
    public static final int toast_tabview = 2131297208;
    public static final int toolbar = 2131297209;
    public static final int toolbar_container = 2131297210;
    public static final int toolbar_text = 2131297215;
    /**
     * top is 2131297217, while the capitalised TOP near the start is 2131296278.
     */
    public static final int top = 2131297217;
    public static final int topPanel = 2131297218;
    public static final int total = 2131297221;
    public static final int touch_outside = 2131297222;
    public static final int transition_current_scene = 2131297223;
    public static final int transition_layout_save = 2131297224;
    public static final int transition_position = 2131297225;
    public static final int transition_scene_layoutid_cache = 2131297226;
    public static final int transition_transform = 2131297227;
    /**
     * tv_brightness at 2131297347 lies 120 above transition_transform at 2131297227. That is the
     * widest step between neighbouring values in this class, so the rising order holds even across
     * large gaps.
     */
    public static final int tv_brightness = 2131297347;
    public static final int tv_current = 2131297353;
    public static final int tv_duration = 2131297356;
    public static final int tv_prompt = 2131297382;
    public static final int tv_tab_title = 2131297390;
    public static final int tv_video_source = 2131297394;
    public static final int tv_video_title = 2131297395;
    public static final int tv_volume = 2131297396;
    public static final int txtCommentCount = 2131297397;
    public static final int txtCount = 2131297398;
    public static final int txtEmpty = 2131297399;
    public static final int txt_share = 2131297400;
    public static final int txv_left_btn = 2131297401;
    public static final int txv_message = 2131297402;
    public static final int txv_right_btn = 2131297403;
    public static final int uniform = 2131297409;
    public static final int up = 2131297411;
    public static final int videoFrame = 2131297419;
    public static final int video_current_time = 2131297420;
    public static final int video_duration = 2131297421;
    public static final int video_item = 2131297423;
    public static final int video_page = 2131297424;
    public static final int video_play_button = 2131297426;
    public static final int video_quality_wrapper_area = 2131297429;
    public static final int video_tag = 2131297430;
    public static final int video_title = 2131297431;
    public static final int view_offset_helper = 2131297437;
    public static final int view_pager = 2131297440;
    public static final int visible = 2131297442;
    public static final int volume_image_tip = 2131297445;
    public static final int volume_progressbar = 2131297446;
    public static final int webHeader = 2131297447;
    /**
     * webHeader (2131297447) and webView (2131297448) come before web_container (2131297449)
     * because capitals 'H' and 'V' sort before underscore.
     */
    public static final int webView = 2131297448;
    public static final int web_container = 2131297449;
    public static final int web_root = 2131297450;
    /**
     * The four webview_button_ fields hold consecutive values 2131297451 to 2131297454, ordered
     * back, next, prev, refresh by their suffixes.
     */
    public static final int webview_button_back = 2131297451;
    public static final int webview_button_next = 2131297452;
    public static final int webview_button_prev = 2131297453;
    public static final int webview_button_refresh = 2131297454;
    public static final int win_bg = 2131297457;
    /**
     * wrap_content closes the listing with the highest value, 2131297460, which is 1203 above
     * BLOCK at 2131296257. The spread is therefore well inside int range, with no risk of overflow
     * near these values.
     */
    public static final int wrap_content = 2131297460;
}
