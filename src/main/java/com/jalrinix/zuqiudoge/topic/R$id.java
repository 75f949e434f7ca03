/*
 * Maps names to int ids through static fields of a class that is final and has a private
 * constructor, so other classes can neither create nor extend it. Most fields are compile-time
 * constants, and javac copies their values into each class that reads them. The fields at the end
 * are blank finals set in a static initializer, so reading one goes through this class and first
 * triggers its initialization. Both groups draw from one rising sequence of numbers ordered by
 * name, and the static-block ids fill gaps between the constants. No field changes after
 * initialization, so the class holds no mutable state and needs no call order.
 */
package com.jalrinix.zuqiudoge.topic;

/**
 * The dollar sign is a legal identifier character, so callers write R$id.name. A top-level class
 * with this name would compile to the same binary name as a nested class id inside a class R in
 * this package, so the two cannot exist side by side.
 */
public final class R$id {
  /**
   * This field and each one through the last before the blank finals has a constant initializer,
   * which makes it a compile-time constant. Javac writes its number directly into every class that
   * reads it, so changing a value here has no effect on callers until they are recompiled, and
   * such reads never trigger initialization of this class.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230721;

  public static final int BaseQuickAdapter_dragging_support = 2131230722;

  public static final int BaseQuickAdapter_swiping_support = 2131230723;

  public static final int BaseQuickAdapter_viewholder_support = 2131230724;

  /**
   * Values rise by one from 2131230721 to 2131230724, but this field jumps to 2131230727. Ids are
   * not contiguous, so an id cannot be derived by adding one to a neighbour's value; read each by
   * its own field.
   */
  public static final int ImageButton = 2131230727;

  public static final int TextView = 2131230731;

  /**
   * Names are ordered by character code: uppercase letters, then the underscore, then lowercase
   * letters. That is why ImageButton and TextView come before this field, and the numbers rise in
   * that same order.
   */
  public static final int accessibility_action_clickable_span = 2131230732;

  /**
   * The 32 fields from here through accessibility_custom_action_9 hold the contiguous values
   * 2131230733 to 2131230764 in name order, not index order. Index 1 is 2131230734, but index 10
   * is 2131230735 and index 2 is 2131230745. The id for index n is therefore not index 0 plus n:
   * for n = 2 that sum gives 2131230735, which is index 10.
   */
  public static final int accessibility_custom_action_0 = 2131230733;

  public static final int accessibility_custom_action_1 = 2131230734;

  public static final int accessibility_custom_action_10 = 2131230735;

  public static final int accessibility_custom_action_11 = 2131230736;

  public static final int accessibility_custom_action_12 = 2131230737;

  public static final int accessibility_custom_action_13 = 2131230738;

  public static final int accessibility_custom_action_14 = 2131230739;

  public static final int accessibility_custom_action_15 = 2131230740;

  public static final int accessibility_custom_action_16 = 2131230741;

  public static final int accessibility_custom_action_17 = 2131230742;

  public static final int accessibility_custom_action_18 = 2131230743;

  public static final int accessibility_custom_action_19 = 2131230744;

  /**
   * Index 2 sorts after index 19 because the character 2 comes after the 1 that starts 19, so its
   * value 2131230745 follows the 2131230744 of index 19.
   */
  public static final int accessibility_custom_action_2 = 2131230745;

  public static final int accessibility_custom_action_20 = 2131230746;

  public static final int accessibility_custom_action_21 = 2131230747;

  public static final int accessibility_custom_action_22 = 2131230748;

  public static final int accessibility_custom_action_23 = 2131230749;

  public static final int accessibility_custom_action_24 = 2131230750;

  public static final int accessibility_custom_action_25 = 2131230751;

  public static final int accessibility_custom_action_26 = 2131230752;

  public static final int accessibility_custom_action_27 = 2131230753;

  public static final int accessibility_custom_action_28 = 2131230754;

  public static final int accessibility_custom_action_29 = 2131230755;

  public static final int accessibility_custom_action_3 = 2131230756;

  public static final int accessibility_custom_action_30 = 2131230757;

  public static final int accessibility_custom_action_31 = 2131230758;

  public static final int accessibility_custom_action_4 = 2131230759;

  public static final int accessibility_custom_action_5 = 2131230760;

  public static final int accessibility_custom_action_6 = 2131230761;

  public static final int accessibility_custom_action_7 = 2131230762;

  public static final int accessibility_custom_action_8 = 2131230763;

  public static final int accessibility_custom_action_9 = 2131230764;

  /**
   * The digit 0 sorts before the underscore, so action0 gets 2131230765 and action_bar follows
   * with 2131230766.
   */
  public static final int action0 = 2131230765;

  public static final int action_bar = 2131230766;

  public static final int action_bar_activity_content = 2131230767;

  public static final int action_bar_container = 2131230768;

  public static final int action_bar_root = 2131230769;

  public static final int action_bar_spinner = 2131230770;

  public static final int action_bar_subtitle = 2131230771;

  public static final int action_bar_title = 2131230772;

  public static final int action_container = 2131230773;

  public static final int action_context_bar = 2131230774;

  public static final int action_divider = 2131230775;

  public static final int action_image = 2131230776;

  public static final int action_menu_divider = 2131230777;

  public static final int action_menu_presenter = 2131230778;

  public static final int action_mode_bar = 2131230779;

  public static final int action_mode_bar_stub = 2131230780;

  public static final int action_mode_close_button = 2131230781;

  public static final int action_text = 2131230782;

  /**
   * The underscore sorts before a lowercase b, so this name lands after action_text (2131230782)
   * rather than next to action0.
   */
  public static final int actionbarLayoutId = 2131230783;

  public static final int actions = 2131230784;

  public static final int activity_chooser_view_content = 2131230785;

  public static final int add = 2131230786;

  public static final int alertTitle = 2131230787;

  /**
   * No field in this class holds 2131230788, the value between alertTitle and this field. Two
   * names that sort next to each other do not necessarily hold adjacent values.
   */
  public static final int always = 2131230789;

  public static final int async = 2131230790;

  public static final int attachPopupContainer = 2131230791;

  public static final int auto = 2131230792;

  public static final int back = 2131230793;

  public static final int beginning = 2131230795;

  public static final int bevel = 2131230796;

  public static final int blocking = 2131230800;

  public static final int bottom = 2131230801;

  public static final int bottomPopupContainer = 2131230802;

  public static final int bottom_container = 2131230803;

  public static final int bottom_progress = 2131230805;

  public static final int bt_toolbar_left = 2131230806;

  public static final int btn_back = 2131230808;

  public static final int btn_cancel = 2131230809;

  public static final int btn_common_dialog_left = 2131230811;

  public static final int btn_common_dialog_right = 2131230812;

  public static final int btn_net_refresh = 2131230813;

  public static final int btn_select_photo = 2131230814;

  public static final int btn_take_photo = 2131230816;

  public static final int buttonPanel = 2131230818;

  public static final int cancel_action = 2131230819;

  public static final int category_btn = 2131230820;

  public static final int center = 2131230823;

  public static final int centerPopupContainer = 2131230824;

  public static final int center_container = 2131230825;

  public static final int check_view = 2131230829;

  public static final int checkbox = 2131230830;

  public static final int checked = 2131230831;

  public static final int checkmark = 2131230832;

  public static final int chronometer = 2131230833;

  public static final int circle = 2131230834;

  public static final int collapseActionView = 2131230837;

  public static final int collect = 2131230838;

  public static final int comet = 2131230839;

  public static final int commit = 2131230843;

  public static final int complete_container = 2131230844;

  public static final int container = 2131230845;

  public static final int content = 2131230846;

  public static final int contentPanel = 2131230847;

  public static final int coordinator = 2131230848;

  public static final int copy_url = 2131230849;

  public static final int cover = 2131230850;

  public static final int curr_time = 2131230851;

  public static final int custom = 2131230852;

  public static final int customPanel = 2131230853;

  public static final int dataBinding = 2131230856;

  public static final int decor_content_parent = 2131230857;

  public static final int default_activity_button = 2131230858;

  public static final int design_bottom_sheet = 2131230859;

  public static final int design_menu_item_action_area = 2131230860;

  public static final int design_menu_item_action_area_stub = 2131230861;

  public static final int design_menu_item_text = 2131230862;

  public static final int design_navigation_view = 2131230863;

  public static final int dialog_button = 2131230864;

  public static final int dialog_cancle = 2131230865;

  public static final int dialog_left = 2131230866;

  public static final int dialog_right = 2131230867;

  public static final int dialog_right_one = 2131230868;

  public static final int dialog_right_two = 2131230869;

  public static final int dialog_title = 2131230870;

  public static final int dialog_view = 2131230871;

  public static final int disableHome = 2131230874;

  public static final int dividerView = 2131230875;

  public static final int dots = 2131230876;

  public static final int drawerContentContainer = 2131230877;

  public static final int drawerLayout = 2131230878;

  /**
   * A shorter name sorts before its extensions: edit holds 2131230879, and editLinear, editNoFocus
   * and edit_query follow with 2131230880 to 2131230882, since L and N sort before the underscore.
   */
  public static final int edit = 2131230879;

  public static final int editLinear = 2131230880;

  public static final int editNoFocus = 2131230881;

  public static final int edit_query = 2131230882;

  public static final int end = 2131230883;

  public static final int end_padder = 2131230884;

  public static final int et_input = 2131230889;

  public static final int expand_activities_button = 2131230896;

  public static final int expand_collapse = 2131230897;

  public static final int expandable_text = 2131230898;

  public static final int expanded_menu = 2131230899;

  public static final int fill = 2131230900;

  public static final int filled = 2131230903;

  public static final int fixed = 2131230904;

  public static final int footer = 2131230907;

  public static final int forever = 2131230908;

  public static final int fullWebView = 2131230911;

  public static final int fullscreen = 2131230912;

  public static final int ghost_view = 2131230913;

  public static final int glide_custom_view_target_tag = 2131230914;

  public static final int glide_tag = 2131230915;

  public static final int gone = 2131230916;

  public static final int grid = 2131230917;

  public static final int group_divider = 2131230918;

  public static final int head_container = 2131230920;

  public static final int home = 2131230921;

  public static final int homeAsUp = 2131230922;

  public static final int horizontal = 2131230923;

  public static final int icon = 2131230925;

  public static final int icon_group = 2131230926;

  public static final int ifRoom = 2131230927;

  public static final int image = 2131230928;

  public static final int image_grid = 2131230929;

  public static final int image_view = 2131230930;

  public static final int image_view_crop = 2131230931;

  public static final int image_view_logo = 2131230932;

  public static final int image_view_state_aspect_ratio = 2131230933;

  public static final int image_view_state_rotate = 2131230934;

  public static final int image_view_state_scale = 2131230935;

  public static final int imgRichpushBtnBack = 2131230936;

  public static final int imgView = 2131230937;

  public static final int img_daisy = 2131230938;

  public static final int img_err = 2131230939;

  public static final int img_init_loading = 2131230940;

  public static final int img_left_icon = 2131230941;

  public static final int img_no_data = 2131230942;

  public static final int img_progress = 2131230943;

  public static final int img_right_icon = 2131230944;

  public static final int img_toast_picture = 2131230945;

  public static final int img_trans_loading = 2131230946;

  public static final int immersion_fits_layout_overlap = 2131230947;

  public static final int immersion_navigation_bar_view = 2131230948;

  public static final int immersion_status_bar_view = 2131230949;

  public static final int include_error = 2131230950;

  public static final int indicator = 2131230951;

  public static final int indicator_container = 2131230952;

  public static final int info = 2131230953;

  public static final int invisible = 2131230955;

  public static final int italic = 2131230956;

  /**
   * The values from 2131230957 to 2131230972, between italic (2131230956) and this field, are all
   * assigned to item_ fields in the static block. Within that range the two groups interleave in
   * one name-ordered sequence, and no constant here reuses any of those numbers.
   */
  public static final int item_touch_helper_previous_elevation = 2131230973;

  /**
   * item_video_img (2131230974) and item_video_play (2131230975) from the static block sit just
   * before this field. item_video_play, being a prefix of this name, sorts ahead of it.
   */
  public static final int item_video_play_count = 2131230976;

  /**
   * 2131230978 belongs to item_video_title in the static block, while no field in this class holds
   * 2131230977.
   */
  public static final int item_video_user_avatar = 2131230979;

  public static final int item_video_user_name = 2131230980;

  public static final int iv_back = 2131230981;

  public static final int iv_battery = 2131230982;

  public static final int iv_icon = 2131230987;

  public static final int iv_image = 2131230988;

  public static final int iv_mask = 2131230990;

  public static final int iv_play = 2131230992;

  public static final int iv_refresh = 2131230993;

  public static final int iv_replay = 2131230994;

  public static final int labeled = 2131230997;

  public static final int largeLabel = 2131230998;

  public static final int lay_down = 2131230999;

  public static final int layout_aspect_ratio = 2131231001;

  public static final int layout_rotate_wheel = 2131231003;

  public static final int layout_scale_wheel = 2131231004;

  public static final int layout_setting_bar = 2131231006;

  public static final int layout_toast = 2131231007;

  public static final int left = 2131231008;

  public static final int line1 = 2131231009;

  public static final int line3 = 2131231010;

  public static final int listMode = 2131231011;

  public static final int list_item = 2131231012;

  public static final int ll_error = 2131231017;

  public static final int load_more_load_end_view = 2131231027;

  public static final int load_more_load_fail_view = 2131231028;

  public static final int load_more_loading_view = 2131231029;

  public static final int loading = 2131231030;

  public static final int loading_progress = 2131231031;

  public static final int loading_text = 2131231032;

  public static final int lock = 2131231033;

  /**
   * Uppercase letters sort before lowercase, so mPbUpdate (2131231036) and mTvProgress
   * (2131231037) come before mask (2131231042).
   */
  public static final int mPbUpdate = 2131231036;

  public static final int mTvProgress = 2131231037;

  public static final int mask = 2131231042;

  public static final int masked = 2131231043;

  public static final int media_actions = 2131231047;

  public static final int menu_add = 2131231048;

  public static final int menu_crop = 2131231049;

  public static final int menu_loader = 2131231050;

  public static final int message = 2131231051;

  public static final int middle = 2131231052;

  public static final int mini = 2131231053;

  public static final int miter = 2131231054;

  public static final int mtrl_child_content_container = 2131231055;

  public static final int mtrl_internal_children_alpha_tag = 2131231056;

  public static final int multiply = 2131231057;

  public static final int name = 2131231058;

  public static final int navigation_header_container = 2131231060;

  public static final int net_warning_layout = 2131231063;

  public static final int network_error_retry = 2131231064;

  public static final int never = 2131231065;

  public static final int none = 2131231066;

  public static final int normal = 2131231067;

  public static final int notification_background = 2131231068;

  public static final int notification_main_column = 2131231069;

  public static final int notification_main_column_container = 2131231070;

  public static final int off = 2131231072;

  public static final int on = 2131231073;

  public static final int onAttachStateChangeListener = 2131231074;

  public static final int onDateChanged = 2131231075;

  public static final int othersScrollView = 2131231076;

  public static final int outline = 2131231077;

  public static final int packed = 2131231078;

  public static final int pager = 2131231079;

  public static final int parallax = 2131231080;

  public static final int parent = 2131231081;

  public static final int parentPanel = 2131231082;

  public static final int parent_matrix = 2131231083;

  public static final int path = 2131231084;

  public static final int pb = 2131231085;

  public static final int pb_view = 2131231086;

  public static final int percent = 2131231087;

  public static final int photoViewContainer = 2131231088;

  public static final int pin = 2131231089;

  public static final int placeholderView = 2131231090;

  public static final int popLayoutId = 2131231092;

  public static final int pro_percent = 2131231093;

  public static final int progressBar = 2131231095;

  public static final int progress_bar_parent = 2131231096;

  public static final int progress_circular = 2131231097;

  public static final int progress_horizontal = 2131231098;

  public static final int progress_iv = 2131231099;

  public static final int progress_v = 2131231100;

  public static final int pull_out = 2131231105;

  /**
   * The uppercase P sorts before the underscore, so this field takes 2131231106, just ahead of the
   * group that starts on the next line.
   */
  public static final int pushPrograssBar = 2131231106;

  /**
   * This field and the sixteen after it, through push_root_view, hold the contiguous values
   * 2131231107 to 2131231123.
   */
  public static final int push_notification_bg = 2131231107;

  public static final int push_notification_big_icon = 2131231108;

  public static final int push_notification_content = 2131231109;

  public static final int push_notification_content_one_line = 2131231110;

  public static final int push_notification_date = 2131231111;

  public static final int push_notification_dot = 2131231112;

  public static final int push_notification_layout_lefttop = 2131231113;

  public static final int push_notification_small_icon = 2131231114;

  public static final int push_notification_style_1 = 2131231115;

  public static final int push_notification_style_1_big_icon = 2131231116;

  public static final int push_notification_style_1_content = 2131231117;

  public static final int push_notification_style_1_date = 2131231118;

  public static final int push_notification_style_1_title = 2131231119;

  public static final int push_notification_style_default = 2131231120;

  public static final int push_notification_sub_title = 2131231121;

  public static final int push_notification_title = 2131231122;

  public static final int push_root_view = 2131231123;

  public static final int qq_share = 2131231124;

  public static final int qq_space_share = 2131231125;

  public static final int radio = 2131231126;

  public static final int report_video = 2131231140;

  public static final int right = 2131231142;

  public static final int right_icon = 2131231143;

  public static final int right_side = 2131231144;

  public static final int rlRichpushTitleBar = 2131231145;

  public static final int rl_net_error_root = 2131231147;

  public static final int rl_no_data_root = 2131231148;

  public static final int rl_parent = 2131231149;

  public static final int rl_webview_tile = 2131231151;

  public static final int root = 2131231153;

  public static final int rotate_scroll_wheel = 2131231154;

  public static final int round = 2131231155;

  public static final int saveText = 2131231158;

  public static final int save_gif = 2131231159;

  public static final int save_image_matrix = 2131231160;

  public static final int save_local = 2131231161;

  public static final int save_non_transition_alpha = 2131231162;

  public static final int save_scale_type = 2131231163;

  public static final int save_video = 2131231164;

  public static final int scale_scroll_wheel = 2131231165;

  public static final int screen = 2131231166;

  public static final int scrollIndicatorDown = 2131231168;

  public static final int scrollIndicatorUp = 2131231169;

  public static final int scrollView = 2131231170;

  public static final int scroll_view = 2131231171;

  public static final int scrollable = 2131231172;

  /**
   * The ten search_ fields from here through search_voice_btn hold the contiguous values
   * 2131231173 to 2131231182.
   */
  public static final int search_badge = 2131231173;

  public static final int search_bar = 2131231174;

  public static final int search_button = 2131231175;

  public static final int search_close_btn = 2131231176;

  public static final int search_edit_frame = 2131231177;

  public static final int search_go_btn = 2131231178;

  public static final int search_mag_icon = 2131231179;

  public static final int search_plate = 2131231180;

  public static final int search_src_text = 2131231181;

  public static final int search_voice_btn = 2131231182;

  public static final int seekBar = 2131231183;

  public static final int select_dialog_listview = 2131231184;

  public static final int selected = 2131231185;

  public static final int send = 2131231186;

  public static final int shortcut = 2131231190;

  public static final int showCustom = 2131231191;

  public static final int showHome = 2131231192;

  public static final int showTitle = 2131231193;

  public static final int size = 2131231194;

  public static final int smallLabel = 2131231195;

  public static final int snackbar_action = 2131231196;

  public static final int snackbar_text = 2131231197;

  public static final int socialize_image_view = 2131231200;

  public static final int socialize_text_view = 2131231201;

  public static final int spacer = 2131231202;

  public static final int split_action_bar = 2131231203;

  public static final int spread = 2131231204;

  public static final int spread_inside = 2131231205;

  public static final int src_atop = 2131231206;

  public static final int src_in = 2131231207;

  public static final int src_over = 2131231208;

  public static final int start = 2131231210;

  public static final int start_play = 2131231211;

  public static final int state_aspect_ratio = 2131231212;

  public static final int state_rotate = 2131231213;

  public static final int state_scale = 2131231214;

  public static final int status_bar_latest_event_content = 2131231215;

  public static final int status_btn = 2131231216;

  public static final int stop_fullscreen = 2131231217;

  public static final int stretch = 2131231218;

  public static final int submenuarrow = 2131231219;

  public static final int submit_area = 2131231220;

  public static final int sv_privacy_policy = 2131231221;

  public static final int sys_time = 2131231223;

  public static final int system = 2131231224;

  public static final int tabMode = 2131231226;

  public static final int tag_accessibility_actions = 2131231227;

  public static final int tag_accessibility_clickable_spans = 2131231228;

  public static final int tag_accessibility_heading = 2131231229;

  public static final int tag_accessibility_pane_title = 2131231230;

  public static final int tag_screen_reader_focusable = 2131231231;

  public static final int tag_transition_group = 2131231232;

  public static final int tag_unhandled_key_event_manager = 2131231233;

  public static final int tag_unhandled_key_listeners = 2131231234;

  /**
   * text (2131231235) precedes text2, textSpacerNoButtons, textSpacerNoTitle, textWatcher and the
   * text_ and textinput_ names. Digits sort before uppercase, uppercase before the underscore, and
   * the underscore before lowercase.
   */
  public static final int text = 2131231235;

  public static final int text2 = 2131231236;

  public static final int textSpacerNoButtons = 2131231237;

  public static final int textSpacerNoTitle = 2131231238;

  public static final int textWatcher = 2131231240;

  public static final int text_input_password_toggle = 2131231241;

  public static final int text_view = 2131231242;

  public static final int text_view_rotate = 2131231243;

  public static final int text_view_scale = 2131231244;

  public static final int textinput_counter = 2131231245;

  public static final int textinput_error = 2131231246;

  public static final int textinput_helper_text = 2131231247;

  public static final int thumb = 2131231249;

  public static final int time = 2131231253;

  public static final int title = 2131231254;

  public static final int titleDividerNoCustom = 2131231255;

  public static final int title_container = 2131231257;

  public static final int title_template = 2131231258;

  public static final int toolbar_root = 2131231263;

  public static final int toolbar_title = 2131231265;

  public static final int top = 2131231266;

  public static final int topPanel = 2131231267;

  public static final int total_time = 2131231273;

  public static final int touch_outside = 2131231274;

  public static final int transition_current_scene = 2131231275;

  public static final int transition_layout_save = 2131231276;

  public static final int transition_position = 2131231277;

  public static final int transition_scene_layoutid_cache = 2131231278;

  public static final int transition_transform = 2131231279;

  public static final int tvRichpushTitle = 2131231280;

  public static final int tv_bottomsheet_cancel_com_takephoto = 2131231286;

  public static final int tv_bottomsheet_photolist_com_takephoto = 2131231287;

  public static final int tv_bottomsheet_takephoto_com_takephoto = 2131231288;

  public static final int tv_cancel = 2131231290;

  public static final int tv_confirm = 2131231291;

  public static final int tv_content = 2131231292;

  public static final int tv_pager_indicator = 2131231307;

  public static final int tv_percent = 2131231308;

  public static final int tv_privacy_policy = 2131231311;

  public static final int tv_privacy_policy_title = 2131231312;

  public static final int tv_progress = 2131231313;

  public static final int tv_prompt = 2131231314;

  public static final int tv_save = 2131231317;

  public static final int tv_text = 2131231321;

  public static final int tv_title = 2131231323;

  public static final int txt_common_dialog_describe = 2131231328;

  public static final int txt_common_dialog_title = 2131231329;

  public static final int txt_err_title = 2131231330;

  public static final int txt_loading = 2131231331;

  public static final int txt_net_error = 2131231332;

  public static final int txt_progress = 2131231333;

  public static final int txt_set_content = 2131231334;

  public static final int txt_set_title = 2131231335;

  public static final int txt_subtitle = 2131231336;

  public static final int txt_toast_descrip = 2131231337;

  public static final int txt_toast_title = 2131231338;

  /**
   * The digit 1 sorts before 4, so type_16_9 holds 2131231339 and type_4_3 holds 2131231340,
   * whatever the numeric sizes of the two ratios.
   */
  public static final int type_16_9 = 2131231339;

  public static final int type_4_3 = 2131231340;

  public static final int type_center_crop = 2131231341;

  public static final int type_default = 2131231342;

  public static final int type_match_parent = 2131231343;

  public static final int type_original = 2131231344;

  public static final int ucrop = 2131231345;

  public static final int ucrop_frame = 2131231346;

  public static final int ucrop_photobox = 2131231347;

  public static final int ul_title = 2131231348;

  public static final int ul_upgrade_tips = 2131231349;

  public static final int umeng_back = 2131231350;

  public static final int umeng_del = 2131231351;

  public static final int umeng_image_edge = 2131231352;

  public static final int umeng_share_btn = 2131231353;

  public static final int umeng_share_icon = 2131231354;

  public static final int umeng_socialize_follow = 2131231355;

  public static final int umeng_socialize_follow_check = 2131231356;

  public static final int umeng_socialize_share_bottom_area = 2131231357;

  public static final int umeng_socialize_share_edittext = 2131231358;

  public static final int umeng_socialize_share_titlebar = 2131231359;

  public static final int umeng_socialize_share_word_num = 2131231360;

  public static final int umeng_socialize_titlebar = 2131231361;

  public static final int umeng_title = 2131231362;

  public static final int umeng_web_title = 2131231363;

  public static final int unchecked = 2131231364;

  public static final int uniform = 2131231365;

  public static final int unlabeled = 2131231366;

  public static final int up = 2131231367;

  public static final int useLogo = 2131231368;

  public static final int versionchecklib_failed_dialog_cancel = 2131231369;

  public static final int versionchecklib_failed_dialog_retry = 2131231370;

  public static final int versionchecklib_loading_dialog_cancel = 2131231371;

  public static final int versionchecklib_version_dialog_cancel = 2131231372;

  public static final int versionchecklib_version_dialog_commit = 2131231373;

  public static final int video_delete = 2131231377;

  public static final int view_halving_line = 2131231383;

  public static final int view_init_loading = 2131231384;

  public static final int view_load_more_failed = 2131231386;

  public static final int view_load_more_load = 2131231387;

  public static final int view_load_more_loading_view = 2131231388;

  /**
   * This field (2131231391) and view_nodata in the static block (2131231392) differ only by an
   * underscore, yet they hold different ids. Using one where the other is meant still compiles but
   * names a different id.
   */
  public static final int view_no_data = 2131231391;

  public static final int view_offset_helper = 2131231393;

  public static final int view_overlay = 2131231394;

  /**
   * The six view_stub_ fields from here hold 2131231400 to 2131231405, directly after
   * view_state_bar's 2131231399 from the static block.
   */
  public static final int view_stub_content = 2131231400;

  public static final int view_stub_error = 2131231401;

  public static final int view_stub_init_loading = 2131231402;

  public static final int view_stub_nodata = 2131231403;

  public static final int view_stub_toolbar = 2131231404;

  public static final int view_stub_trans_loading = 2131231405;

  public static final int view_trans_loading = 2131231406;

  public static final int visible = 2131231407;

  public static final int wave = 2131231409;

  public static final int wb_share = 2131231410;

  public static final int webView = 2131231411;

  public static final int webview_title = 2131231412;

  public static final int withText = 2131231413;

  public static final int wrap = 2131231414;

  public static final int wrap_content = 2131231415;

  public static final int wrapper_controls = 2131231416;

  public static final int wrapper_reset_rotate = 2131231417;

  public static final int wrapper_rotate_by_angle = 2131231418;

  public static final int wrapper_states = 2131231419;

  public static final int wvPopwin = 2131231420;

  public static final int wx_circle_share = 2131231421;

  public static final int wx_share = 2131231422;

  /**
   * This holds 2131231423, the largest value in the class. The static-block values stay below it
   * and top out at 2131231399.
   */
  public static final int xpopup_divider = 2131231423;

  /**
   * These fields are declared without initializers, so Java requires each to be assigned exactly
   * once in the static block below, and a missing or repeated assignment fails to compile. Because
   * they are not constant expressions, none can be a case label in a switch statement or an
   * annotation element value, unlike the fields above.
   */
  public static final int fl_tag;

  public static final int frame_content;

  public static final int hotRelative;

  public static final int item_comment_count;

  public static final int item_play_count;

  public static final int item_tag_heat;

  public static final int item_tag_img;

  public static final int item_tag_title;

  public static final int item_tag_video_count;

  public static final int item_thumb_count;

  public static final int item_topic_hot_label_title;

  public static final int item_topic_hot_tag_heat;

  public static final int item_topic_hot_tag_img;

  public static final int item_topic_hot_vote_count;

  public static final int item_topic_hot_vote_more;

  public static final int item_topic_hot_vote_title;

  public static final int item_topic_video_img;

  public static final int item_topic_video_play_count;

  public static final int item_topic_video_title;

  public static final int item_video_img;

  public static final int item_video_play;

  public static final int item_video_title;

  public static final int layout_hot_vote;

  public static final int recyclerView;

  public static final int swipeRefreshLayout;

  public static final int titleTop;

  public static final int toolbar;

  public static final int toolbar_share;

  public static final int topic_hot_img;

  public static final int topic_search;

  public static final int tv_album_title;

  public static final int tv_play_count;

  public static final int tv_video_count;

  public static final int view_net_error;

  public static final int view_nodata;

  public static final int view_state_bar;

  // Assigned at class init so these ids are not compile-time constants.
  static {
    // The static block only stores literals, so class initialization cannot throw, and assignment
    // order has no effect because no line reads another field. fl_tag's 2131230906 fits the
    // constants' name order, between fixed (2131230904) and footer (2131230907).
    fl_tag = 2131230906;
    // 2131230910 lies between forever (2131230908) and fullWebView (2131230911), matching where
    // frame_content sorts among the constant names.
    frame_content = 2131230910;
    // hotRelative fills the one-value gap between horizontal (2131230923) and icon (2131230925).
    hotRelative = 2131230924;
    item_comment_count = 2131230957;
    item_play_count = 2131230958;
    item_tag_heat = 2131230959;
    item_tag_img = 2131230960;
    item_tag_title = 2131230961;
    item_tag_video_count = 2131230962;
    item_thumb_count = 2131230963;
    item_topic_hot_label_title = 2131230964;
    item_topic_hot_tag_heat = 2131230965;
    item_topic_hot_tag_img = 2131230966;
    item_topic_hot_vote_count = 2131230967;
    item_topic_hot_vote_more = 2131230968;
    item_topic_hot_vote_title = 2131230969;
    item_topic_video_img = 2131230970;
    item_topic_video_play_count = 2131230971;
    item_topic_video_title = 2131230972;
    item_video_img = 2131230974;
    item_video_play = 2131230975;
    // This skips 2131230976, which the constant item_video_play_count holds, because that name
    // sorts between item_video_play and item_video_title.
    item_video_title = 2131230978;
    layout_hot_vote = 2131231002;
    // In the gap from 2131231127 to 2131231139, between radio and report_video, this is the only
    // value assigned by any field in this class.
    recyclerView = 2131231133;
    // The letter v sorts before w, and w before y, so swipeRefreshLayout falls between
    // sv_privacy_policy (2131231221) and sys_time (2131231223).
    swipeRefreshLayout = 2131231222;
    // The uppercase T sorts before the underscore, so titleTop takes 2131231256, between
    // titleDividerNoCustom (2131231255) and title_container (2131231257).
    titleTop = 2131231256;
    // toolbar is a prefix of toolbar_root, so it sorts first and takes 2131231259, ahead of
    // toolbar_root's 2131231263.
    toolbar = 2131231259;
    // toolbar_share fills 2131231264 between the constants toolbar_root (2131231263) and
    // toolbar_title (2131231265), since r, s and t sort in that order.
    toolbar_share = 2131231264;
    // An uppercase P sorts before a lowercase i, so topPanel (2131231267) precedes topic_hot_img
    // and topic_search, and total_time (2131231273) follows both.
    topic_hot_img = 2131231268;
    topic_search = 2131231271;
    tv_album_title = 2131231283;
    tv_play_count = 2131231309;
    tv_video_count = 2131231325;
    view_net_error = 2131231390;
    // view_nodata sorts after view_no_data because the underscore comes before d, which gives it
    // the next value, 2131231392.
    view_nodata = 2131231392;
    view_state_bar = 2131231399;
  }

  /**
   * Every field is static, so an instance would hold no state. Keeping the constructor private
   * stops other classes from creating one, and with final on the class it also stops them from
   * extending it.
   */
  private R$id() {}
}
