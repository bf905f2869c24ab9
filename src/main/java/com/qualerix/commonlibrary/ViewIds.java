/*
 * Maps view id names to fixed int values so other code can refer to each id by name instead of by
 * number. The class holds only static fields and no methods, so there is no call order and no
 * mutable state. Most fields carry their value in the declaration and are compile-time constants
 * that javac copies into every class that reads them. The rest are blank finals assigned in the
 * static block at the end, so readers fetch them at run time, and the first such read initializes
 * this class.
 */
package com.qualerix.commonlibrary;

/**
 * 视图 id 常量。
 */
public final class ViewIds {

    /**
     * Fields are sorted by name in case-sensitive order, so upper-case names such as BOTTOM_END
     * and Translate come before every lower-case one. The values rise strictly in that same order,
     * with the static-block values fitting into the gaps, so no two fields share a value; for
     * example BOTTOM_END is 2131296260 and BOTTOM_START, next in name order, is 2131296261.
     */
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    /**
     * The four names with this prefix hold the consecutive values 2131296262 to 2131296265;
     * nothing in the class relies on that run, and the next field, FixedBehind at 2131296268,
     * shows that the values are not dense.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    public static final int FixedBehind = 2131296268;
    public static final int FixedFront = 2131296269;
    public static final int MatchLayout = 2131296271;
    public static final int Scale = 2131296277;
    public static final int TOP_END = 2131296279;
    public static final int TOP_START = 2131296280;
    public static final int Translate = 2131296282;
    /**
     * The custom action ids below follow the string order of their names, not the numeric order of
     * the suffix: after _0 and _1 come _10 through _19, then _2, _20 to _29, _3, _30, _31 and _4
     * to _9, and the values run without gaps from 2131296284 to 2131296315 in that order.
     */
    public static final int accessibility_action_clickable_span = 2131296283;
    public static final int accessibility_custom_action_0 = 2131296284;
    public static final int accessibility_custom_action_1 = 2131296285;
    public static final int accessibility_custom_action_10 = 2131296286;
    public static final int accessibility_custom_action_11 = 2131296287;
    public static final int accessibility_custom_action_12 = 2131296288;
    public static final int accessibility_custom_action_13 = 2131296289;
    public static final int accessibility_custom_action_14 = 2131296290;
    public static final int accessibility_custom_action_15 = 2131296291;
    public static final int accessibility_custom_action_16 = 2131296292;
    public static final int accessibility_custom_action_17 = 2131296293;
    public static final int accessibility_custom_action_18 = 2131296294;
    public static final int accessibility_custom_action_19 = 2131296295;
    /**
     * Worked example: _2 is 2131296296, one more than _19 at 2131296295, so the id for index n
     * cannot be computed as the _0 value plus n; for n = 2 that sum gives 2131296286, which is
     * _10.
     */
    public static final int accessibility_custom_action_2 = 2131296296;
    public static final int accessibility_custom_action_20 = 2131296297;
    public static final int accessibility_custom_action_21 = 2131296298;
    public static final int accessibility_custom_action_22 = 2131296299;
    public static final int accessibility_custom_action_23 = 2131296300;
    public static final int accessibility_custom_action_24 = 2131296301;
    public static final int accessibility_custom_action_25 = 2131296302;
    public static final int accessibility_custom_action_26 = 2131296303;
    public static final int accessibility_custom_action_27 = 2131296304;
    public static final int accessibility_custom_action_28 = 2131296305;
    public static final int accessibility_custom_action_29 = 2131296306;
    public static final int accessibility_custom_action_3 = 2131296307;
    public static final int accessibility_custom_action_30 = 2131296308;
    public static final int accessibility_custom_action_31 = 2131296309;
    public static final int accessibility_custom_action_4 = 2131296310;
    public static final int accessibility_custom_action_5 = 2131296311;
    public static final int accessibility_custom_action_6 = 2131296312;
    public static final int accessibility_custom_action_7 = 2131296313;
    public static final int accessibility_custom_action_8 = 2131296314;
    public static final int accessibility_custom_action_9 = 2131296315;
    /**
     * A field like this one, with its value in the declaration, is a constant variable: a class
     * that reads action0 gets 2131296316 built in when it is compiled, so changing the value here
     * has no effect on that class until it is recompiled, and the field may be used as a switch
     * case label.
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
    public static final int actions = 2131296334;
    public static final int activity_chooser_view_content = 2131296336;
    public static final int add = 2131296343;
    public static final int album_cover = 2131296346;
    public static final int album_media_count = 2131296347;
    public static final int album_name = 2131296348;
    public static final int alertTitle = 2131296349;
    public static final int always = 2131296351;
    public static final int async = 2131296364;
    public static final int auto = 2131296369;
    public static final int banner_container = 2131296379;
    public static final int base_layout = 2131296381;
    public static final int beginning = 2131296387;
    public static final int blocking = 2131296393;
    public static final int bottom = 2131296394;
    public static final int bottom_toolbar = 2131296401;
    public static final int btn = 2131296403;
    public static final int buttonPanel = 2131296424;
    public static final int button_apply = 2131296425;
    public static final int button_back = 2131296426;
    public static final int button_preview = 2131296427;
    public static final int cancel_action = 2131296429;
    public static final int cancel_button = 2131296430;
    /**
     * Blank final, assigned 2131296431 in the static block, so it is not a constant expression and
     * cannot be a switch case label; reading it makes the JVM initialize this class first. Its
     * value sits between cancel_button at 2131296430 and center at 2131296434.
     */
    public static final int cancel_down;
    public static final int center = 2131296434;
    public static final int check_view = 2131296455;
    public static final int checkbox = 2131296456;
    public static final int checked = 2131296457;
    public static final int chip = 2131296458;
    public static final int chip_group = 2131296459;
    public static final int chronometer = 2131296460;
    public static final int clear_text = 2131296463;
    public static final int collapseActionView = 2131296468;
    public static final int confirm_button = 2131296469;
    public static final int container = 2131296477;
    public static final int content = 2131296479;
    public static final int contentPanel = 2131296480;
    public static final int content_layout = 2131296483;
    public static final int controls_shadow = 2131296487;
    public static final int controls_wrapper = 2131296488;
    public static final int coordinator = 2131296495;
    public static final int custom = 2131296501;
    public static final int customPanel = 2131296502;
    public static final int cut = 2131296504;
    public static final int date_picker_actions = 2131296505;
    public static final int decor_content_parent = 2131296506;
    public static final int default_activity_button = 2131296508;
    public static final int design_bottom_sheet = 2131296510;
    public static final int design_menu_item_action_area = 2131296511;
    public static final int design_menu_item_action_area_stub = 2131296512;
    public static final int design_menu_item_text = 2131296513;
    public static final int design_navigation_view = 2131296514;
    public static final int dialog_button = 2131296515;
    public static final int disableHome = 2131296523;
    /**
     * Another blank final, set to 2131296539 in the static block; that value keeps the rising
     * order between disableHome at 2131296523 and dropdown_menu at 2131296541.
     */
    public static final int divider;
    public static final int dropdown_menu = 2131296541;
    public static final int edit_query = 2131296546;
    public static final int empty_view = 2131296552;
    public static final int empty_view_content = 2131296553;
    public static final int end = 2131296554;
    public static final int end_padder = 2131296555;
    public static final int expand_activities_button = 2131296576;
    public static final int expanded_menu = 2131296577;
    public static final int fade = 2131296589;
    public static final int fill = 2131296597;
    public static final int filled = 2131296600;
    public static final int filter_chip = 2131296601;
    public static final int fixed = 2131296609;
    public static final int forever = 2131296611;
    /**
     * ghost_view and ghost_view_holder take the consecutive values 2131296676 and 2131296677, a
     * jump of 65 from forever at 2131296611.
     */
    public static final int ghost_view = 2131296676;
    public static final int ghost_view_holder = 2131296677;
    public static final int gif = 2131296678;
    public static final int glide_custom_view_target_tag = 2131296679;
    public static final int gone = 2131296680;
    public static final int group_divider = 2131296693;
    public static final int hint = 2131296721;
    public static final int home = 2131296724;
    public static final int homeAsUp = 2131296725;
    public static final int icon = 2131296746;
    public static final int icon_group = 2131296747;
    /**
     * Blank final assigned 2131296748 in the static block, one above icon_group at 2131296747 and
     * two below ifRoom at 2131296750.
     */
    public static final int icon_right;
    public static final int ifRoom = 2131296750;
    public static final int image = 2131296751;
    public static final int image_view = 2131296755;
    public static final int image_view_crop = 2131296756;
    public static final int image_view_logo = 2131296757;
    public static final int image_view_state_aspect_ratio = 2131296758;
    public static final int image_view_state_rotate = 2131296759;
    public static final int image_view_state_scale = 2131296760;
    public static final int info = 2131296767;
    public static final int invisible = 2131296775;
    public static final int italic = 2131296778;
    public static final int item_touch_helper_previous_elevation = 2131296781;
    public static final int iv_close = 2131296787;
    public static final int iv_icon = 2131296793;
    /**
     * iv_lefticon, iv_righticon and iv_shadow are blank finals set to 2131296794, 2131296800 and
     * 2131296801 in the static block. Together with iv_icon at 2131296793 the values still rise in
     * name order, but these three cannot appear as case labels while iv_icon can.
     */
    public static final int iv_lefticon;
    public static final int iv_righticon;
    public static final int iv_shadow;
    public static final int labeled = 2131296814;
    public static final int largeLabel = 2131296816;
    public static final int layout_aspect_ratio = 2131296822;
    /**
     * Blank final set to 2131296824 in the static block, between layout_aspect_ratio at 2131296822
     * and layout_root at 2131296830.
     */
    public static final int layout_content;
    public static final int layout_root = 2131296830;
    public static final int layout_rotate_wheel = 2131296831;
    public static final int layout_scale_wheel = 2131296832;
    public static final int layout_swipe = 2131296835;
    public static final int left = 2131296842;
    public static final int line1 = 2131296845;
    public static final int line3 = 2131296846;
    public static final int listMode = 2131296847;
    public static final int list_item = 2131296849;
    /**
     * The three load_more ids are consecutive, 2131296853 to 2131296855, and all have
     * initializers, so they are inlined wherever they are read.
     */
    public static final int load_more_load_end_view = 2131296853;
    public static final int load_more_load_fail_view = 2131296854;
    public static final int load_more_loading_view = 2131296855;
    public static final int loading_progress = 2131296857;
    public static final int loading_text = 2131296858;
    public static final int masked = 2131296870;
    public static final int media_actions = 2131296872;
    public static final int media_thumbnail = 2131296873;
    public static final int menu_crop = 2131296874;
    public static final int menu_loader = 2131296875;
    public static final int message = 2131296876;
    public static final int middle = 2131296879;
    public static final int mini = 2131296901;
    public static final int month_grid = 2131296902;
    public static final int month_navigation_bar = 2131296903;
    public static final int month_navigation_fragment_toggle = 2131296904;
    public static final int month_navigation_next = 2131296905;
    public static final int month_navigation_previous = 2131296906;
    public static final int month_title = 2131296907;
    /**
     * The mtrl_ ids form one consecutive run of 19 values, 2131296914 to 2131296932, ending just
     * before multiply at 2131296934.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296914;
    public static final int mtrl_calendar_days_of_week = 2131296915;
    public static final int mtrl_calendar_frame = 2131296916;
    public static final int mtrl_calendar_selection_frame = 2131296917;
    public static final int mtrl_calendar_text_input_frame = 2131296918;
    public static final int mtrl_calendar_viewpager = 2131296919;
    public static final int mtrl_calendar_year_selector_frame = 2131296920;
    public static final int mtrl_card_checked_layer_id = 2131296921;
    public static final int mtrl_child_content_container = 2131296922;
    public static final int mtrl_internal_children_alpha_tag = 2131296923;
    public static final int mtrl_picker_fullscreen = 2131296924;
    public static final int mtrl_picker_header = 2131296925;
    public static final int mtrl_picker_header_selection_text = 2131296926;
    public static final int mtrl_picker_header_title_and_selection = 2131296927;
    public static final int mtrl_picker_header_toggle = 2131296928;
    public static final int mtrl_picker_text_input_date = 2131296929;
    public static final int mtrl_picker_text_input_range_end = 2131296930;
    public static final int mtrl_picker_text_input_range_start = 2131296931;
    public static final int mtrl_picker_title_text = 2131296932;
    public static final int multiply = 2131296934;
    /**
     * Blank final set to 2131296936 in the static block, directly below
     * navigation_header_container at 2131296937, which sorts after it because 'e' comes before
     * 'i'.
     */
    public static final int navigate_back;
    public static final int navigation_header_container = 2131296937;
    public static final int never = 2131296938;
    public static final int none = 2131296966;
    public static final int normal = 2131296967;
    public static final int notification_background = 2131296970;
    public static final int notification_main_column = 2131296971;
    public static final int notification_main_column_container = 2131296972;
    public static final int off = 2131296978;
    public static final int on = 2131296979;
    public static final int original = 2131296980;
    public static final int originalLayout = 2131296981;
    public static final int outline = 2131296984;
    public static final int packed = 2131296985;
    public static final int pager = 2131296994;
    public static final int parallax = 2131296995;
    public static final int parent = 2131296996;
    public static final int parentPanel = 2131296997;
    public static final int parent_matrix = 2131296998;
    public static final int password_toggle = 2131296999;
    public static final int percent = 2131297002;
    public static final int pin = 2131297007;
    /**
     * Blank final set to 2131297018 in the static block; the next field, progress_circular at
     * 2131297022, sorts after it because the shorter name is a prefix of the longer one.
     */
    public static final int progress;
    public static final int progress_circular = 2131297022;
    public static final int progress_horizontal = 2131297023;
    public static final int radio = 2131297029;
    public static final int recyclerview = 2131297045;
    public static final int right = 2131297057;
    public static final int right_icon = 2131297060;
    public static final int right_side = 2131297061;
    /**
     * rightlayout (2131297064) and rootLayout (2131297066) are blank finals that bracket root at
     * 2131297065, so a read of root is inlined, while reads of its two neighbours go through class
     * initialization.
     */
    public static final int rightlayout;
    public static final int root = 2131297065;
    public static final int rootLayout;
    public static final int rotate_scroll_wheel = 2131297069;
    public static final int rounded = 2131297070;
    public static final int save_non_transition_alpha = 2131297072;
    public static final int save_overlay_view = 2131297073;
    public static final int scale = 2131297074;
    public static final int scale_scroll_wheel = 2131297075;
    public static final int screen = 2131297076;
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
    public static final int select_dialog_listview = 2131297094;
    public static final int selected = 2131297096;
    public static final int selected_album = 2131297097;
    public static final int shortcut = 2131297107;
    public static final int showCustom = 2131297108;
    public static final int showHome = 2131297109;
    public static final int showTitle = 2131297110;
    public static final int size = 2131297114;
    public static final int slide = 2131297116;
    public static final int smallLabel = 2131297118;
    public static final int snackbar_action = 2131297122;
    public static final int snackbar_text = 2131297123;
    public static final int spacer = 2131297128;
    public static final int split_action_bar = 2131297130;
    public static final int spread = 2131297131;
    public static final int spread_inside = 2131297132;
    public static final int src_atop = 2131297133;
    public static final int src_in = 2131297134;
    public static final int src_over = 2131297135;
    /**
     * The srl_classics ids run consecutively from 2131297136 to 2131297140, followed by start at
     * 2131297142.
     */
    public static final int srl_classics_arrow = 2131297136;
    public static final int srl_classics_center = 2131297137;
    public static final int srl_classics_progress = 2131297138;
    public static final int srl_classics_title = 2131297139;
    public static final int srl_classics_update = 2131297140;
    public static final int start = 2131297142;
    public static final int state_aspect_ratio = 2131297144;
    public static final int state_rotate = 2131297145;
    public static final int state_scale = 2131297146;
    public static final int status_bar_latest_event_content = 2131297147;
    /**
     * Blank final set to 2131297148 in the static block, filling the single gap between
     * status_bar_latest_event_content at 2131297147 and statusbarutil_translucent_view at
     * 2131297149.
     */
    public static final int statusbarutil_fake_status_bar_view;
    public static final int statusbarutil_translucent_view = 2131297149;
    public static final int stretch = 2131297150;
    public static final int submenuarrow = 2131297151;
    public static final int submit_area = 2131297152;
    public static final int tabMode = 2131297158;
    public static final int tag_accessibility_actions = 2131297165;
    public static final int tag_accessibility_clickable_spans = 2131297166;
    public static final int tag_accessibility_heading = 2131297167;
    public static final int tag_accessibility_pane_title = 2131297168;
    public static final int tag_screen_reader_focusable = 2131297170;
    public static final int tag_transition_group = 2131297171;
    public static final int tag_unhandled_key_event_manager = 2131297172;
    public static final int tag_unhandled_key_listeners = 2131297173;
    public static final int text = 2131297174;
    public static final int text2 = 2131297175;
    public static final int textSpacerNoButtons = 2131297178;
    public static final int textSpacerNoTitle = 2131297179;
    public static final int text_input_end_icon = 2131297185;
    public static final int text_input_start_icon = 2131297186;
    public static final int text_view_crop = 2131297187;
    public static final int text_view_rotate = 2131297188;
    public static final int text_view_scale = 2131297189;
    public static final int textinput_counter = 2131297190;
    public static final int textinput_error = 2131297191;
    public static final int textinput_helper_text = 2131297192;
    public static final int time = 2131297197;
    public static final int title = 2131297199;
    public static final int titleDividerNoCustom = 2131297200;
    /**
     * Blank final set to 2131297203 in the static block; title_template, declared next with
     * 2131297204, is a constant variable, so of these two names only title_right needs this class
     * initialized at run time.
     */
    public static final int title_right;
    public static final int title_template = 2131297204;
    public static final int toolbar = 2131297209;
    /**
     * toolbar_left, toolbar_mid and toolbar_right are blank finals with the consecutive values
     * 2131297211 to 2131297213, while toolbar above and toolbar_title below carry the initializers
     * 2131297209 and 2131297216.
     */
    public static final int toolbar_left;
    public static final int toolbar_mid;
    public static final int toolbar_right;
    public static final int toolbar_title = 2131297216;
    public static final int top = 2131297217;
    public static final int topPanel = 2131297218;
    public static final int top_toolbar = 2131297220;
    public static final int touch_outside = 2131297222;
    public static final int transition_current_scene = 2131297223;
    public static final int transition_layout_save = 2131297224;
    public static final int transition_position = 2131297225;
    public static final int transition_scene_layoutid_cache = 2131297226;
    public static final int transition_transform = 2131297227;
    /**
     * Of the seven tv_ ids only tv_prompt, at 2131297382, has an initializer. The other six get
     * their values in the static block, from 2131297348 for tv_cancel to 2131297392 for tv_title,
     * so a switch over tv_ ids can use only tv_prompt as a case label.
     */
    public static final int tv_cancel;
    public static final int tv_content;
    public static final int tv_lefttext;
    public static final int tv_prompt = 2131297382;
    public static final int tv_righttext;
    public static final int tv_sure;
    public static final int tv_title;
    /**
     * The three ucrop ids are consecutive, 2131297404 to 2131297406, starting 12 above tv_title at
     * 2131297392.
     */
    public static final int ucrop = 2131297404;
    public static final int ucrop_frame = 2131297405;
    public static final int ucrop_photobox = 2131297406;
    public static final int unchecked = 2131297408;
    public static final int uniform = 2131297409;
    public static final int unlabeled = 2131297410;
    public static final int up = 2131297411;
    public static final int useLogo = 2131297412;
    public static final int video_duration = 2131297421;
    public static final int video_play_button = 2131297426;
    public static final int view_offset_helper = 2131297437;
    public static final int view_overlay = 2131297439;
    public static final int visible = 2131297442;
    public static final int withText = 2131297458;
    public static final int wrap = 2131297459;
    public static final int wrap_content = 2131297460;
    public static final int wrapper_controls = 2131297461;
    public static final int wrapper_reset_rotate = 2131297462;
    public static final int wrapper_rotate_by_angle = 2131297463;
    /**
     * wrapper_states at 2131297464 is the largest value here, 16186183 below Integer.MAX_VALUE
     * (2147483647), so every value fits in a positive int; the smallest is BOTTOM_END at
     * 2131296260, a span of 1204.
     */
    public static final int wrapper_states = 2131297464;

    static {
        cancel_down = 2131296431;
        divider = 2131296539;
        icon_right = 2131296748;
        iv_lefticon = 2131296794;
        iv_righticon = 2131296800;
        iv_shadow = 2131296801;
        layout_content = 2131296824;
        navigate_back = 2131296936;
        progress = 2131297018;
        rightlayout = 2131297064;
        rootLayout = 2131297066;
        statusbarutil_fake_status_bar_view = 2131297148;
        title_right = 2131297203;
        toolbar_left = 2131297211;
        toolbar_mid = 2131297212;
        toolbar_right = 2131297213;
        // tv_cancel and tv_content take the consecutive values 2131297348 and 2131297349, 121
        // above transition_transform at 2131297227, the field declared just before them.
        tv_cancel = 2131297348;
        tv_content = 2131297349;
        tv_lefttext = 2131297362;
        tv_righttext = 2131297384;
        tv_sure = 2131297389;
        // tv_title receives the largest value assigned in this block, 2131297392, still below
        // ucrop at 2131297404, the next declared field.
        tv_title = 2131297392;
    }

}
