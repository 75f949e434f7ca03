/*
 * Maps names to fixed int identifiers that code can hand to Android APIs taking an id resource, so
 * callers write a symbol instead of a raw number. Every field is a public static final int set
 * from a literal, which makes each one a Java constant variable. The compiler copies its value
 * into any class that reads it, and such a read does not even initialise this class. Declarations
 * follow the ASCII order of their names, uppercase before lowercase and digits before underscore.
 * Values rise strictly in that same order, so no two names share a value. The class keeps no other
 * state, has no methods, and cannot be instantiated or subclassed.
 */
package com.renvato.go.find;

/**
 * Callers reach each value as R$id.name, since the dollar sign is an ordinary identifier character
 * here and this is a top-level class, not a nested one. Because every field is a constant
 * variable, a change to any value only reaches classes compiled against the new value; stale
 * compiled readers keep the old number. The same property lets these names appear as case labels
 * in a switch over an int. Reflection through getField still sees the current values.
 */
public final class R$id {
  /**
   * Lowest value in the table. Numbers are not dense: this field is 0x7f080001 and the next is
   * 0x7f080002, but ImageButton further down is 0x7f080007, three above
   * BaseQuickAdapter_viewholder_support at 0x7f080004. Code must therefore never derive one id
   * from another by adding an offset; it has to name each field it needs.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f080001;

  public static final int BaseQuickAdapter_dragging_support = 0x7f080002;

  public static final int BaseQuickAdapter_swiping_support = 0x7f080003;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f080004;

  /**
   * Names starting with an uppercase letter come first because ASCII orders 'A'-'Z' before
   * 'a'-'z'. ImageButton is 0x7f080007 and TextView is 0x7f08000b, both below
   * accessibility_action_clickable_span at 0x7f08000c.
   */
  public static final int ImageButton = 0x7f080007;

  /**
   * TextView here (0x7f08000b) and text_view further down (0x7f08020a) are separate ids. A lookup
   * only matches the one actually assigned, so picking the wrong spelling finds a different view
   * or none.
   */
  public static final int TextView = 0x7f08000b;

  public static final int accessibility_action_clickable_span = 0x7f08000c;

  /**
   * These thirty-two numbered names, suffixes 0 to 31, take the contiguous range 0x7f08000d to
   * 0x7f08002c, but in string order, not numeric order. That puts _10 through _19 between _1 and
   * _2. Worked example: _0 is 0x7f08000d and _1 is 0x7f08000e, but _2 is 0x7f080019 rather than
   * 0x7f08000f, which belongs to _10. Turning an index into one of these ids needs an explicit
   * table of the fields, not base plus index.
   */
  public static final int accessibility_custom_action_0 = 0x7f08000d;

  public static final int accessibility_custom_action_1 = 0x7f08000e;

  public static final int accessibility_custom_action_10 = 0x7f08000f;

  public static final int accessibility_custom_action_11 = 0x7f080010;

  public static final int accessibility_custom_action_12 = 0x7f080011;

  public static final int accessibility_custom_action_13 = 0x7f080012;

  public static final int accessibility_custom_action_14 = 0x7f080013;

  public static final int accessibility_custom_action_15 = 0x7f080014;

  public static final int accessibility_custom_action_16 = 0x7f080015;

  public static final int accessibility_custom_action_17 = 0x7f080016;

  public static final int accessibility_custom_action_18 = 0x7f080017;

  public static final int accessibility_custom_action_19 = 0x7f080018;

  public static final int accessibility_custom_action_2 = 0x7f080019;

  public static final int accessibility_custom_action_20 = 0x7f08001a;

  public static final int accessibility_custom_action_21 = 0x7f08001b;

  public static final int accessibility_custom_action_22 = 0x7f08001c;

  public static final int accessibility_custom_action_23 = 0x7f08001d;

  public static final int accessibility_custom_action_24 = 0x7f08001e;

  public static final int accessibility_custom_action_25 = 0x7f08001f;

  public static final int accessibility_custom_action_26 = 0x7f080020;

  public static final int accessibility_custom_action_27 = 0x7f080021;

  public static final int accessibility_custom_action_28 = 0x7f080022;

  public static final int accessibility_custom_action_29 = 0x7f080023;

  public static final int accessibility_custom_action_3 = 0x7f080024;

  public static final int accessibility_custom_action_30 = 0x7f080025;

  public static final int accessibility_custom_action_31 = 0x7f080026;

  public static final int accessibility_custom_action_4 = 0x7f080027;

  public static final int accessibility_custom_action_5 = 0x7f080028;

  public static final int accessibility_custom_action_6 = 0x7f080029;

  public static final int accessibility_custom_action_7 = 0x7f08002a;

  public static final int accessibility_custom_action_8 = 0x7f08002b;

  public static final int accessibility_custom_action_9 = 0x7f08002c;

  /**
   * action0 sorts before action_bar because the digit '0' (0x30) precedes '_' (0x5f). That is why
   * it holds 0x7f08002d, just below action_bar at 0x7f08002e.
   */
  public static final int action0 = 0x7f08002d;

  public static final int action_bar = 0x7f08002e;

  public static final int action_bar_activity_content = 0x7f08002f;

  public static final int action_bar_container = 0x7f080030;

  public static final int action_bar_root = 0x7f080031;

  public static final int action_bar_spinner = 0x7f080032;

  public static final int action_bar_subtitle = 0x7f080033;

  public static final int action_bar_title = 0x7f080034;

  public static final int action_container = 0x7f080035;

  public static final int action_context_bar = 0x7f080036;

  public static final int action_divider = 0x7f080037;

  public static final int action_image = 0x7f080038;

  public static final int action_menu_divider = 0x7f080039;

  public static final int action_menu_presenter = 0x7f08003a;

  public static final int action_mode_bar = 0x7f08003b;

  public static final int action_mode_bar_stub = 0x7f08003c;

  public static final int action_mode_close_button = 0x7f08003d;

  public static final int action_text = 0x7f08003e;

  /**
   * actionbarLayoutId comes after every action_ name, including action_text at 0x7f08003e, because
   * 'b' (0x62) sorts after '_' (0x5f). It therefore gets the next value, 0x7f08003f.
   */
  public static final int actionbarLayoutId = 0x7f08003f;

  public static final int actions = 0x7f080040;

  public static final int activity_chooser_view_content = 0x7f080041;

  public static final int add = 0x7f080042;

  public static final int alertTitle = 0x7f080043;

  public static final int always = 0x7f080045;

  public static final int async = 0x7f080046;

  public static final int attachPopupContainer = 0x7f080047;

  public static final int auto = 0x7f080048;

  public static final int back = 0x7f080049;

  public static final int beginning = 0x7f08004b;

  public static final int bevel = 0x7f08004c;

  public static final int blocking = 0x7f080050;

  public static final int bottom = 0x7f080051;

  /**
   * bottomPopupContainer (0x7f080052) sorts between bottom and bottom_container because 'P' (0x50)
   * precedes '_' (0x5f). The same rule places centerPopupContainer between center and
   * center_container further down.
   */
  public static final int bottomPopupContainer = 0x7f080052;

  public static final int bottom_container = 0x7f080053;

  public static final int bottom_progress = 0x7f080055;

  public static final int bt_toolbar_left = 0x7f080056;

  public static final int btn_back = 0x7f080058;

  public static final int btn_cancel = 0x7f080059;

  public static final int btn_common_dialog_left = 0x7f08005b;

  public static final int btn_common_dialog_right = 0x7f08005c;

  public static final int btn_net_refresh = 0x7f08005d;

  public static final int btn_select_photo = 0x7f08005e;

  public static final int btn_take_photo = 0x7f080060;

  public static final int buttonPanel = 0x7f080062;

  public static final int cancel_action = 0x7f080063;

  public static final int category_btn = 0x7f080064;

  public static final int center = 0x7f080067;

  public static final int centerPopupContainer = 0x7f080068;

  public static final int center_container = 0x7f080069;

  /**
   * check_view (0x7f08006d) precedes checkbox (0x7f08006e) since '_' sorts below every lowercase
   * letter. Nearby names can therefore sit far apart in meaning while adjacent in value, and
   * adjacency says nothing about how they are used.
   */
  public static final int check_view = 0x7f08006d;

  public static final int checkbox = 0x7f08006e;

  public static final int checked = 0x7f08006f;

  public static final int checkmark = 0x7f080070;

  public static final int chronometer = 0x7f080071;

  public static final int circle = 0x7f080072;

  public static final int collapseActionView = 0x7f080075;

  public static final int collect = 0x7f080076;

  public static final int comet = 0x7f080077;

  public static final int commit = 0x7f08007b;

  public static final int complete_container = 0x7f08007c;

  public static final int container = 0x7f08007d;

  public static final int content = 0x7f08007e;

  public static final int contentPanel = 0x7f08007f;

  public static final int coordinator = 0x7f080080;

  public static final int copy_url = 0x7f080081;

  public static final int cover = 0x7f080082;

  public static final int curr_time = 0x7f080083;

  public static final int custom = 0x7f080084;

  public static final int customPanel = 0x7f080085;

  public static final int dataBinding = 0x7f080088;

  public static final int decor_content_parent = 0x7f080089;

  public static final int default_activity_button = 0x7f08008a;

  public static final int design_bottom_sheet = 0x7f08008b;

  public static final int design_menu_item_action_area = 0x7f08008c;

  public static final int design_menu_item_action_area_stub = 0x7f08008d;

  public static final int design_menu_item_text = 0x7f08008e;

  public static final int design_navigation_view = 0x7f08008f;

  public static final int dialog_button = 0x7f080090;

  public static final int dialog_cancle = 0x7f080091;

  public static final int dialog_left = 0x7f080092;

  public static final int dialog_right = 0x7f080093;

  public static final int dialog_right_one = 0x7f080094;

  public static final int dialog_right_two = 0x7f080095;

  public static final int dialog_title = 0x7f080096;

  public static final int dialog_view = 0x7f080097;

  public static final int disableHome = 0x7f08009a;

  public static final int dividerView = 0x7f08009b;

  public static final int dots = 0x7f08009c;

  public static final int drawerContentContainer = 0x7f08009d;

  public static final int drawerLayout = 0x7f08009e;

  public static final int edit = 0x7f08009f;

  public static final int editLinear = 0x7f0800a0;

  public static final int editNoFocus = 0x7f0800a1;

  public static final int edit_query = 0x7f0800a2;

  public static final int end = 0x7f0800a3;

  public static final int end_padder = 0x7f0800a4;

  public static final int et_input = 0x7f0800a9;

  public static final int expand_activities_button = 0x7f0800b0;

  public static final int expand_collapse = 0x7f0800b1;

  public static final int expandable_text = 0x7f0800b2;

  public static final int expanded_menu = 0x7f0800b3;

  public static final int fill = 0x7f0800b4;

  public static final int filled = 0x7f0800b7;

  public static final int fixed = 0x7f0800b8;

  public static final int footer = 0x7f0800bb;

  public static final int forever = 0x7f0800bc;

  public static final int fullWebView = 0x7f0800bf;

  public static final int fullscreen = 0x7f0800c0;

  public static final int ghost_view = 0x7f0800c1;

  public static final int glide_custom_view_target_tag = 0x7f0800c2;

  public static final int glide_tag = 0x7f0800c3;

  public static final int gone = 0x7f0800c4;

  public static final int grid = 0x7f0800c5;

  public static final int group_divider = 0x7f0800c6;

  public static final int head_container = 0x7f0800c8;

  public static final int home = 0x7f0800c9;

  public static final int homeAsUp = 0x7f0800ca;

  public static final int horizontal = 0x7f0800cb;

  public static final int icon = 0x7f0800cd;

  public static final int icon_group = 0x7f0800ce;

  public static final int ifRoom = 0x7f0800cf;

  public static final int image = 0x7f0800d0;

  public static final int image_grid = 0x7f0800d1;

  public static final int image_view = 0x7f0800d2;

  public static final int image_view_crop = 0x7f0800d3;

  public static final int image_view_logo = 0x7f0800d4;

  public static final int image_view_state_aspect_ratio = 0x7f0800d5;

  public static final int image_view_state_rotate = 0x7f0800d6;

  public static final int image_view_state_scale = 0x7f0800d7;

  /**
   * Within the img prefix, imgRichpushBtnBack (0x7f0800d8) and imgView (0x7f0800d9) precede
   * img_daisy (0x7f0800da), because uppercase letters sort below '_'. imgView is also a different
   * id from image_view (0x7f0800d2).
   */
  public static final int imgRichpushBtnBack = 0x7f0800d8;

  public static final int imgView = 0x7f0800d9;

  public static final int img_daisy = 0x7f0800da;

  public static final int img_err = 0x7f0800db;

  public static final int img_init_loading = 0x7f0800dc;

  public static final int img_left_icon = 0x7f0800dd;

  public static final int img_no_data = 0x7f0800de;

  public static final int img_progress = 0x7f0800df;

  public static final int img_right_icon = 0x7f0800e0;

  public static final int img_toast_picture = 0x7f0800e1;

  public static final int img_trans_loading = 0x7f0800e2;

  public static final int immersion_fits_layout_overlap = 0x7f0800e3;

  public static final int immersion_navigation_bar_view = 0x7f0800e4;

  public static final int immersion_status_bar_view = 0x7f0800e5;

  public static final int include_error = 0x7f0800e6;

  public static final int indicator = 0x7f0800e7;

  public static final int indicator_container = 0x7f0800e8;

  public static final int info = 0x7f0800e9;

  public static final int invisible = 0x7f0800eb;

  public static final int italic = 0x7f0800ec;

  public static final int item_touch_helper_previous_elevation = 0x7f0800fd;

  public static final int item_video_img = 0x7f0800fe;

  public static final int item_video_play_count = 0x7f080100;

  public static final int item_video_title = 0x7f080102;

  public static final int item_video_user_avatar = 0x7f080103;

  public static final int item_video_user_name = 0x7f080104;

  public static final int iv_back = 0x7f080105;

  public static final int iv_battery = 0x7f080106;

  public static final int iv_icon = 0x7f08010b;

  public static final int iv_image = 0x7f08010c;

  public static final int iv_play = 0x7f080110;

  public static final int iv_refresh = 0x7f080111;

  public static final int iv_replay = 0x7f080112;

  public static final int labeled = 0x7f080115;

  public static final int largeLabel = 0x7f080116;

  public static final int lay_down = 0x7f080117;

  public static final int layout_aspect_ratio = 0x7f080119;

  public static final int layout_rotate_wheel = 0x7f08011b;

  public static final int layout_scale_wheel = 0x7f08011c;

  public static final int layout_setting_bar = 0x7f08011e;

  public static final int layout_toast = 0x7f08011f;

  public static final int left = 0x7f080120;

  public static final int line1 = 0x7f080121;

  public static final int line3 = 0x7f080122;

  public static final int listMode = 0x7f080123;

  public static final int list_item = 0x7f080124;

  public static final int ll_error = 0x7f080129;

  public static final int load_more_load_end_view = 0x7f080133;

  public static final int load_more_load_fail_view = 0x7f080134;

  public static final int load_more_loading_view = 0x7f080135;

  public static final int loading = 0x7f080136;

  public static final int loading_progress = 0x7f080137;

  public static final int loading_text = 0x7f080138;

  public static final int lock = 0x7f080139;

  public static final int mPbUpdate = 0x7f08013c;

  public static final int mTvProgress = 0x7f08013d;

  public static final int mask = 0x7f080142;

  public static final int masked = 0x7f080143;

  public static final int media_actions = 0x7f080147;

  public static final int menu_add = 0x7f080148;

  public static final int menu_crop = 0x7f080149;

  public static final int menu_loader = 0x7f08014a;

  public static final int message = 0x7f08014b;

  public static final int middle = 0x7f08014c;

  public static final int mini = 0x7f08014d;

  public static final int miter = 0x7f08014e;

  public static final int mtrl_child_content_container = 0x7f08014f;

  public static final int mtrl_internal_children_alpha_tag = 0x7f080150;

  public static final int multiply = 0x7f080151;

  public static final int name = 0x7f080152;

  public static final int navigation_header_container = 0x7f080154;

  public static final int net_warning_layout = 0x7f080157;

  public static final int network_error_retry = 0x7f080158;

  public static final int never = 0x7f080159;

  public static final int none = 0x7f08015a;

  public static final int normal = 0x7f08015b;

  public static final int notification_background = 0x7f08015c;

  public static final int notification_main_column = 0x7f08015d;

  public static final int notification_main_column_container = 0x7f08015e;

  public static final int off = 0x7f080160;

  public static final int on = 0x7f080161;

  /**
   * Despite the listener-like name this holds only an int, 0x7f080162. Whatever object is stored
   * or looked up under it belongs to the code that uses the number as a key, not to this class.
   */
  public static final int onAttachStateChangeListener = 0x7f080162;

  public static final int onDateChanged = 0x7f080163;

  public static final int othersScrollView = 0x7f080164;

  public static final int outline = 0x7f080165;

  public static final int packed = 0x7f080166;

  public static final int pager = 0x7f080167;

  public static final int parallax = 0x7f080168;

  public static final int parent = 0x7f080169;

  public static final int parentPanel = 0x7f08016a;

  public static final int parent_matrix = 0x7f08016b;

  public static final int path = 0x7f08016c;

  public static final int pb = 0x7f08016d;

  public static final int pb_view = 0x7f08016e;

  public static final int percent = 0x7f08016f;

  public static final int photoViewContainer = 0x7f080170;

  public static final int pin = 0x7f080171;

  public static final int placeholderView = 0x7f080172;

  public static final int popLayoutId = 0x7f080174;

  public static final int pro_percent = 0x7f080175;

  public static final int progressBar = 0x7f080177;

  public static final int progress_bar_parent = 0x7f080178;

  public static final int progress_circular = 0x7f080179;

  public static final int progress_horizontal = 0x7f08017a;

  public static final int progress_iv = 0x7f08017b;

  public static final int progress_v = 0x7f08017c;

  public static final int pull_out = 0x7f080181;

  public static final int pushPrograssBar = 0x7f080182;

  public static final int push_notification_bg = 0x7f080183;

  public static final int push_notification_big_icon = 0x7f080184;

  public static final int push_notification_content = 0x7f080185;

  public static final int push_notification_content_one_line = 0x7f080186;

  public static final int push_notification_date = 0x7f080187;

  public static final int push_notification_dot = 0x7f080188;

  public static final int push_notification_layout_lefttop = 0x7f080189;

  public static final int push_notification_small_icon = 0x7f08018a;

  public static final int push_notification_style_1 = 0x7f08018b;

  public static final int push_notification_style_1_big_icon = 0x7f08018c;

  public static final int push_notification_style_1_content = 0x7f08018d;

  public static final int push_notification_style_1_date = 0x7f08018e;

  public static final int push_notification_style_1_title = 0x7f08018f;

  public static final int push_notification_style_default = 0x7f080190;

  public static final int push_notification_sub_title = 0x7f080191;

  public static final int push_notification_title = 0x7f080192;

  public static final int push_root_view = 0x7f080193;

  public static final int qq_share = 0x7f080194;

  public static final int qq_space_share = 0x7f080195;

  public static final int radio = 0x7f080196;

  public static final int recyclerView = 0x7f08019d;

  public static final int report_video = 0x7f0801a4;

  public static final int right = 0x7f0801a6;

  public static final int right_icon = 0x7f0801a7;

  public static final int right_side = 0x7f0801a8;

  public static final int rlRichpushTitleBar = 0x7f0801a9;

  public static final int rl_net_error_root = 0x7f0801ab;

  public static final int rl_no_data_root = 0x7f0801ac;

  public static final int rl_parent = 0x7f0801ad;

  public static final int rl_webview_tile = 0x7f0801af;

  public static final int root = 0x7f0801b1;

  public static final int rotate_scroll_wheel = 0x7f0801b2;

  public static final int round = 0x7f0801b3;

  public static final int saveText = 0x7f0801b6;

  public static final int save_gif = 0x7f0801b7;

  public static final int save_image_matrix = 0x7f0801b8;

  public static final int save_local = 0x7f0801b9;

  public static final int save_non_transition_alpha = 0x7f0801ba;

  public static final int save_scale_type = 0x7f0801bb;

  public static final int save_video = 0x7f0801bc;

  public static final int scale_scroll_wheel = 0x7f0801bd;

  public static final int screen = 0x7f0801be;

  public static final int scrollIndicatorDown = 0x7f0801c0;

  public static final int scrollIndicatorUp = 0x7f0801c1;

  /**
   * scrollView (0x7f0801c2) and scroll_view (0x7f0801c3) differ by one and are distinct ids. A
   * layout that declares one will not answer a lookup by the other. Renaming either without
   * updating every reference silently breaks the match.
   */
  public static final int scrollView = 0x7f0801c2;

  /**
   * scrollable (0x7f0801c4) follows scroll_view because '_' (0x5f) sorts below 'a' (0x61).
   */
  public static final int scroll_view = 0x7f0801c3;

  public static final int scrollable = 0x7f0801c4;

  public static final int search_badge = 0x7f0801c5;

  public static final int search_bar = 0x7f0801c6;

  public static final int search_button = 0x7f0801c7;

  public static final int search_close_btn = 0x7f0801c8;

  public static final int search_edit_frame = 0x7f0801c9;

  public static final int search_go_btn = 0x7f0801ca;

  public static final int search_mag_icon = 0x7f0801cb;

  public static final int search_plate = 0x7f0801cc;

  public static final int search_src_text = 0x7f0801cd;

  public static final int search_voice_btn = 0x7f0801ce;

  public static final int seekBar = 0x7f0801cf;

  public static final int select_dialog_listview = 0x7f0801d0;

  public static final int selected = 0x7f0801d1;

  public static final int send = 0x7f0801d2;

  public static final int shortcut = 0x7f0801d6;

  public static final int showCustom = 0x7f0801d7;

  public static final int showHome = 0x7f0801d8;

  public static final int showTitle = 0x7f0801d9;

  public static final int size = 0x7f0801da;

  public static final int smallLabel = 0x7f0801db;

  public static final int snackbar_action = 0x7f0801dc;

  public static final int snackbar_text = 0x7f0801dd;

  public static final int socialize_image_view = 0x7f0801e0;

  public static final int socialize_text_view = 0x7f0801e1;

  public static final int spacer = 0x7f0801e2;

  public static final int split_action_bar = 0x7f0801e3;

  public static final int spread = 0x7f0801e4;

  public static final int spread_inside = 0x7f0801e5;

  public static final int src_atop = 0x7f0801e6;

  public static final int src_in = 0x7f0801e7;

  public static final int src_over = 0x7f0801e8;

  public static final int start = 0x7f0801ea;

  public static final int start_play = 0x7f0801eb;

  public static final int state_aspect_ratio = 0x7f0801ec;

  public static final int state_rotate = 0x7f0801ed;

  public static final int state_scale = 0x7f0801ee;

  public static final int status_bar_latest_event_content = 0x7f0801ef;

  public static final int status_btn = 0x7f0801f0;

  public static final int stop_fullscreen = 0x7f0801f1;

  public static final int stretch = 0x7f0801f2;

  public static final int submenuarrow = 0x7f0801f3;

  public static final int submit_area = 0x7f0801f4;

  public static final int sv_privacy_policy = 0x7f0801f5;

  public static final int sys_time = 0x7f0801f7;

  public static final int system = 0x7f0801f8;

  public static final int tabMode = 0x7f0801fa;

  /**
   * If these tag_ values, or any others here, serve as keys for View.setTag(int, Object), they
   * satisfy the platform check that rejects keys whose top byte is below 2. The top byte of every
   * value in this class is 0x7f, that is 127.
   */
  public static final int tag_accessibility_actions = 0x7f0801fb;

  public static final int tag_accessibility_clickable_spans = 0x7f0801fc;

  public static final int tag_accessibility_heading = 0x7f0801fd;

  public static final int tag_accessibility_pane_title = 0x7f0801fe;

  public static final int tag_screen_reader_focusable = 0x7f0801ff;

  public static final int tag_transition_group = 0x7f080200;

  public static final int tag_unhandled_key_event_manager = 0x7f080201;

  public static final int tag_unhandled_key_listeners = 0x7f080202;

  /**
   * text (0x7f080203) and text2 (0x7f080204) come before textSpacerNoButtons, textWatcher and
   * text_input_password_toggle. The order follows the characters '2' (0x32), 'S' (0x53), 'W'
   * (0x57) and '_' (0x5f).
   */
  public static final int text = 0x7f080203;

  public static final int text2 = 0x7f080204;

  public static final int textSpacerNoButtons = 0x7f080205;

  public static final int textSpacerNoTitle = 0x7f080206;

  /**
   * textWatcher is just the int 0x7f080208; any watcher object kept under this key is managed by
   * the code that reads it.
   */
  public static final int textWatcher = 0x7f080208;

  public static final int text_input_password_toggle = 0x7f080209;

  public static final int text_view = 0x7f08020a;

  public static final int text_view_rotate = 0x7f08020b;

  public static final int text_view_scale = 0x7f08020c;

  public static final int textinput_counter = 0x7f08020d;

  public static final int textinput_error = 0x7f08020e;

  public static final int textinput_helper_text = 0x7f08020f;

  public static final int thumb = 0x7f080211;

  public static final int time = 0x7f080215;

  public static final int title = 0x7f080216;

  public static final int titleDividerNoCustom = 0x7f080217;

  public static final int title_container = 0x7f080219;

  public static final int title_template = 0x7f08021a;

  public static final int toolbar = 0x7f08021b;

  public static final int toolbar_root = 0x7f08021f;

  public static final int toolbar_title = 0x7f080221;

  public static final int top = 0x7f080222;

  public static final int topPanel = 0x7f080223;

  public static final int total_time = 0x7f080229;

  public static final int touch_outside = 0x7f08022a;

  public static final int transition_current_scene = 0x7f08022b;

  public static final int transition_layout_save = 0x7f08022c;

  public static final int transition_position = 0x7f08022d;

  public static final int transition_scene_layoutid_cache = 0x7f08022e;

  public static final int transition_transform = 0x7f08022f;

  public static final int tvRichpushTitle = 0x7f080230;

  public static final int tv_bottomsheet_cancel_com_takephoto = 0x7f080236;

  public static final int tv_bottomsheet_photolist_com_takephoto = 0x7f080237;

  public static final int tv_bottomsheet_takephoto_com_takephoto = 0x7f080238;

  public static final int tv_cancel = 0x7f08023a;

  public static final int tv_confirm = 0x7f08023b;

  public static final int tv_content = 0x7f08023c;

  public static final int tv_pager_indicator = 0x7f08024b;

  public static final int tv_percent = 0x7f08024c;

  public static final int tv_privacy_policy = 0x7f08024f;

  public static final int tv_privacy_policy_title = 0x7f080250;

  public static final int tv_progress = 0x7f080251;

  public static final int tv_prompt = 0x7f080252;

  public static final int tv_save = 0x7f080255;

  public static final int tv_text = 0x7f080259;

  public static final int tv_title = 0x7f08025b;

  public static final int txt_common_dialog_describe = 0x7f080260;

  public static final int txt_common_dialog_title = 0x7f080261;

  public static final int txt_err_title = 0x7f080262;

  public static final int txt_loading = 0x7f080263;

  public static final int txt_net_error = 0x7f080264;

  public static final int txt_progress = 0x7f080265;

  public static final int txt_set_content = 0x7f080266;

  public static final int txt_set_title = 0x7f080267;

  public static final int txt_subtitle = 0x7f080268;

  public static final int txt_toast_descrip = 0x7f080269;

  public static final int txt_toast_title = 0x7f08026a;

  /**
   * type_16_9 (0x7f08026b) precedes type_4_3 (0x7f08026c) because names compare character by
   * character, and '1' sorts before '4'. Numeric meaning in a name has no effect on its value.
   */
  public static final int type_16_9 = 0x7f08026b;

  public static final int type_4_3 = 0x7f08026c;

  public static final int type_center_crop = 0x7f08026d;

  public static final int type_default = 0x7f08026e;

  public static final int type_match_parent = 0x7f08026f;

  public static final int type_original = 0x7f080270;

  public static final int ucrop = 0x7f080271;

  public static final int ucrop_frame = 0x7f080272;

  public static final int ucrop_photobox = 0x7f080273;

  public static final int ul_title = 0x7f080274;

  public static final int ul_upgrade_tips = 0x7f080275;

  public static final int umeng_back = 0x7f080276;

  public static final int umeng_del = 0x7f080277;

  public static final int umeng_image_edge = 0x7f080278;

  public static final int umeng_share_btn = 0x7f080279;

  public static final int umeng_share_icon = 0x7f08027a;

  public static final int umeng_socialize_follow = 0x7f08027b;

  public static final int umeng_socialize_follow_check = 0x7f08027c;

  public static final int umeng_socialize_share_bottom_area = 0x7f08027d;

  public static final int umeng_socialize_share_edittext = 0x7f08027e;

  public static final int umeng_socialize_share_titlebar = 0x7f08027f;

  public static final int umeng_socialize_share_word_num = 0x7f080280;

  public static final int umeng_socialize_titlebar = 0x7f080281;

  public static final int umeng_title = 0x7f080282;

  public static final int umeng_web_title = 0x7f080283;

  public static final int unchecked = 0x7f080284;

  public static final int uniform = 0x7f080285;

  public static final int unlabeled = 0x7f080286;

  public static final int up = 0x7f080287;

  public static final int useLogo = 0x7f080288;

  public static final int versionchecklib_failed_dialog_cancel = 0x7f080289;

  public static final int versionchecklib_failed_dialog_retry = 0x7f08028a;

  public static final int versionchecklib_loading_dialog_cancel = 0x7f08028b;

  public static final int versionchecklib_version_dialog_cancel = 0x7f08028c;

  public static final int versionchecklib_version_dialog_commit = 0x7f08028d;

  public static final int video_delete = 0x7f080291;

  public static final int view_halving_line = 0x7f080297;

  public static final int view_init_loading = 0x7f080298;

  public static final int view_load_more_failed = 0x7f08029a;

  public static final int view_load_more_load = 0x7f08029b;

  public static final int view_load_more_loading_view = 0x7f08029c;

  public static final int view_net_error = 0x7f08029e;

  /**
   * view_no_data (0x7f08029f) and view_nodata (0x7f0802a0) are two separate ids. A lookup has to
   * use whichever one the target layout actually assigns.
   */
  public static final int view_no_data = 0x7f08029f;

  public static final int view_nodata = 0x7f0802a0;

  public static final int view_offset_helper = 0x7f0802a1;

  public static final int view_overlay = 0x7f0802a2;

  public static final int view_state_bar = 0x7f0802a7;

  public static final int view_stub_content = 0x7f0802a8;

  public static final int view_stub_error = 0x7f0802a9;

  public static final int view_stub_init_loading = 0x7f0802aa;

  public static final int view_stub_nodata = 0x7f0802ab;

  public static final int view_stub_toolbar = 0x7f0802ac;

  public static final int view_stub_trans_loading = 0x7f0802ad;

  public static final int view_trans_loading = 0x7f0802ae;

  public static final int visible = 0x7f0802af;

  public static final int wave = 0x7f0802b1;

  public static final int wb_share = 0x7f0802b2;

  /**
   * webView (0x7f0802b3) sorts before webview_title (0x7f0802b4) because 'V' (0x56) precedes 'v'
   * (0x76). fullWebView at 0x7f0800bf is a third, unrelated id.
   */
  public static final int webView = 0x7f0802b3;

  public static final int webview_title = 0x7f0802b4;

  public static final int withText = 0x7f0802b5;

  /**
   * wrap (0x7f0802b6) and wrap_content (0x7f0802b7) precede the wrapper_ names, since '_' (0x5f)
   * sorts below 'p' (0x70). The values follow the same sequence.
   */
  public static final int wrap = 0x7f0802b6;

  public static final int wrap_content = 0x7f0802b7;

  public static final int wrapper_controls = 0x7f0802b8;

  public static final int wrapper_reset_rotate = 0x7f0802b9;

  public static final int wrapper_rotate_by_angle = 0x7f0802ba;

  public static final int wrapper_states = 0x7f0802bb;

  public static final int wvPopwin = 0x7f0802bc;

  public static final int wx_circle_share = 0x7f0802bd;

  public static final int wx_share = 0x7f0802be;

  /**
   * Highest value in the table, 0x7f0802bf. Because values rise with declaration order, an int
   * array filled from these fields top to bottom is already sorted, so Arrays.binarySearch works
   * on it without sorting first.
   */
  public static final int xpopup_divider = 0x7f0802bf;

  /**
   * Private and never called inside the class, so no instance is created by ordinary code.
   * Together with final on the class, this keeps R$id a pure holder of constants.
   */
  private R$id() {}
}
