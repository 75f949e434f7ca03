package com.renvato.go;

/**
 * Table of int constants naming view ids, one per field, with no methods and no instances in use.
 * The values run without gaps from 2131230720 (0x7F080000) to 2131231424 (0x7F0802C0), which is
 * 705 names, and each name is exactly one above the name before it. Every field is a static final
 * int with a constant initializer, so javac copies the number into each class that reads it.
 * Changing a value here leaves already compiled callers holding the old number until they are
 * rebuilt too. Every value must stay unique. If two names shared a number, a lookup such as
 * findViewById could not tell them apart and would return whichever matching view it meets first.
 */
public final class R$id {
	
	/**
	 * Names are ordered by plain character code, not by dictionary order. Upper-case letters (65
	 * to 90) sort before lower-case ones (97 to 122), so ALT, BaseQuickAdapter_*, CTRL, FUNCTION,
	 * ImageButton, META, SHIFT, SYM and TextView all come before accessibility_*. Because there
	 * are no gaps, a new name slotted into this order has no free number. Keeping the order means
	 * moving every later value up by one, and callers compiled against the old numbers would then
	 * read a different name's id.
	 */
	public final static int ALT = 2131230720;
	public final static int BaseQuickAdapter_databinding_support = 2131230721;
	public final static int BaseQuickAdapter_dragging_support = 2131230722;
	public final static int BaseQuickAdapter_swiping_support = 2131230723;
	public final static int BaseQuickAdapter_viewholder_support = 2131230724;
	public final static int CTRL = 2131230725;
	public final static int FUNCTION = 2131230726;
	/**
	 * This is an int id, not the platform ImageButton class. Code reading R$id.ImageButton gets
	 * 2131230727 and nothing more.
	 */
	public final static int ImageButton = 2131230727;
	public final static int META = 2131230728;
	public final static int SHIFT = 2131230729;
	public final static int SYM = 2131230730;
	public final static int TextView = 2131230731;
	public final static int accessibility_action_clickable_span = 2131230732;
	/**
	 * The suffixes sort as text, not as numbers, so _0, _1, _10 to _19, _2, _20 to _29, _3, _30,
	 * _31, _4 up to _9 follow each other here. Worked numbers: _0 = 2131230733, _1 = 2131230734,
	 * _10 = 2131230735, but _2 = 2131230745, which is 12 above _0. Code must never reach action n
	 * as accessibility_custom_action_0 + n. Each index has to be named directly or looked up from
	 * a table.
	 */
	public final static int accessibility_custom_action_0 = 2131230733;
	public final static int accessibility_custom_action_1 = 2131230734;
	public final static int accessibility_custom_action_10 = 2131230735;
	public final static int accessibility_custom_action_11 = 2131230736;
	public final static int accessibility_custom_action_12 = 2131230737;
	public final static int accessibility_custom_action_13 = 2131230738;
	public final static int accessibility_custom_action_14 = 2131230739;
	public final static int accessibility_custom_action_15 = 2131230740;
	public final static int accessibility_custom_action_16 = 2131230741;
	public final static int accessibility_custom_action_17 = 2131230742;
	public final static int accessibility_custom_action_18 = 2131230743;
	public final static int accessibility_custom_action_19 = 2131230744;
	/**
	 * 2131230745 is twelve above accessibility_custom_action_0, because _10 through _19 sort ahead
	 * of this name.
	 */
	public final static int accessibility_custom_action_2 = 2131230745;
	public final static int accessibility_custom_action_20 = 2131230746;
	public final static int accessibility_custom_action_21 = 2131230747;
	public final static int accessibility_custom_action_22 = 2131230748;
	public final static int accessibility_custom_action_23 = 2131230749;
	public final static int accessibility_custom_action_24 = 2131230750;
	public final static int accessibility_custom_action_25 = 2131230751;
	public final static int accessibility_custom_action_26 = 2131230752;
	public final static int accessibility_custom_action_27 = 2131230753;
	public final static int accessibility_custom_action_28 = 2131230754;
	public final static int accessibility_custom_action_29 = 2131230755;
	public final static int accessibility_custom_action_3 = 2131230756;
	public final static int accessibility_custom_action_30 = 2131230757;
	public final static int accessibility_custom_action_31 = 2131230758;
	/**
	 * From here _4 to _9 take 2131230759 to 2131230764, after _30 and _31.
	 */
	public final static int accessibility_custom_action_4 = 2131230759;
	public final static int accessibility_custom_action_5 = 2131230760;
	public final static int accessibility_custom_action_6 = 2131230761;
	public final static int accessibility_custom_action_7 = 2131230762;
	public final static int accessibility_custom_action_8 = 2131230763;
	public final static int accessibility_custom_action_9 = 2131230764;
	public final static int action0 = 2131230765;
	public final static int action_bar = 2131230766;
	public final static int action_bar_activity_content = 2131230767;
	public final static int action_bar_container = 2131230768;
	public final static int action_bar_root = 2131230769;
	public final static int action_bar_spinner = 2131230770;
	public final static int action_bar_subtitle = 2131230771;
	public final static int action_bar_title = 2131230772;
	public final static int action_container = 2131230773;
	public final static int action_context_bar = 2131230774;
	public final static int action_divider = 2131230775;
	public final static int action_image = 2131230776;
	public final static int action_menu_divider = 2131230777;
	public final static int action_menu_presenter = 2131230778;
	public final static int action_mode_bar = 2131230779;
	public final static int action_mode_bar_stub = 2131230780;
	public final static int action_mode_close_button = 2131230781;
	public final static int action_text = 2131230782;
	public final static int actionbarLayoutId = 2131230783;
	public final static int actions = 2131230784;
	public final static int activity_chooser_view_content = 2131230785;
	public final static int add = 2131230786;
	public final static int alertTitle = 2131230787;
	public final static int all = 2131230788;
	public final static int always = 2131230789;
	public final static int async = 2131230790;
	public final static int attachPopupContainer = 2131230791;
	public final static int auto = 2131230792;
	public final static int back = 2131230793;
	public final static int barrier = 2131230794;
	public final static int beginning = 2131230795;
	public final static int bevel = 2131230796;
	public final static int bind_mobile_complete = 2131230797;
	public final static int bind_mobile_country_code = 2131230798;
	public final static int bind_mobile_room = 2131230799;
	public final static int blocking = 2131230800;
	public final static int bottom = 2131230801;
	public final static int bottomPopupContainer = 2131230802;
	public final static int bottom_container = 2131230803;
	public final static int bottom_linear = 2131230804;
	public final static int bottom_progress = 2131230805;
	public final static int bt_toolbar_left = 2131230806;
	public final static int btn_at = 2131230807;
	public final static int btn_back = 2131230808;
	public final static int btn_cancel = 2131230809;
	public final static int btn_close = 2131230810;
	public final static int btn_common_dialog_left = 2131230811;
	public final static int btn_common_dialog_right = 2131230812;
	public final static int btn_net_refresh = 2131230813;
	public final static int btn_select_photo = 2131230814;
	public final static int btn_skip = 2131230815;
	public final static int btn_take_photo = 2131230816;
	public final static int button = 2131230817;
	public final static int buttonPanel = 2131230818;
	public final static int cancel_action = 2131230819;
	public final static int category_btn = 2131230820;
	public final static int cb_once_more_password = 2131230821;
	public final static int cb_password = 2131230822;
	public final static int center = 2131230823;
	public final static int centerPopupContainer = 2131230824;
	public final static int center_container = 2131230825;
	public final static int center_horizontal = 2131230826;
	public final static int center_vertical = 2131230827;
	public final static int chains = 2131230828;
	public final static int check_view = 2131230829;
	public final static int checkbox = 2131230830;
	public final static int checked = 2131230831;
	public final static int checkmark = 2131230832;
	public final static int chronometer = 2131230833;
	public final static int circle = 2131230834;
	public final static int clip_horizontal = 2131230835;
	public final static int clip_vertical = 2131230836;
	public final static int collapseActionView = 2131230837;
	public final static int collect = 2131230838;
	public final static int comet = 2131230839;
	public final static int comment = 2131230840;
	public final static int commentLinear = 2131230841;
	public final static int comment_count = 2131230842;
	public final static int commit = 2131230843;
	public final static int complete_container = 2131230844;
	public final static int container = 2131230845;
	public final static int content = 2131230846;
	public final static int contentPanel = 2131230847;
	public final static int coordinator = 2131230848;
	public final static int copy_url = 2131230849;
	public final static int cover = 2131230850;
	public final static int curr_time = 2131230851;
	public final static int custom = 2131230852;
	public final static int customPanel = 2131230853;
	public final static int cv_bind_mobile_sms = 2131230854;
	public final static int cv_sms = 2131230855;
	public final static int dataBinding = 2131230856;
	public final static int decor_content_parent = 2131230857;
	public final static int default_activity_button = 2131230858;
	public final static int design_bottom_sheet = 2131230859;
	public final static int design_menu_item_action_area = 2131230860;
	public final static int design_menu_item_action_area_stub = 2131230861;
	public final static int design_menu_item_text = 2131230862;
	public final static int design_navigation_view = 2131230863;
	public final static int dialog_button = 2131230864;
	public final static int dialog_cancle = 2131230865;
	public final static int dialog_left = 2131230866;
	public final static int dialog_right = 2131230867;
	public final static int dialog_right_one = 2131230868;
	public final static int dialog_right_two = 2131230869;
	public final static int dialog_title = 2131230870;
	public final static int dialog_view = 2131230871;
	public final static int dimensions = 2131230872;
	public final static int direct = 2131230873;
	public final static int disableHome = 2131230874;
	public final static int dividerView = 2131230875;
	public final static int dots = 2131230876;
	public final static int drawerContentContainer = 2131230877;
	public final static int drawerLayout = 2131230878;
	public final static int edit = 2131230879;
	public final static int editLinear = 2131230880;
	public final static int editNoFocus = 2131230881;
	public final static int edit_query = 2131230882;
	public final static int end = 2131230883;
	public final static int end_padder = 2131230884;
	public final static int enterAlways = 2131230885;
	public final static int enterAlwaysCollapsed = 2131230886;
	public final static int et_bind_mobile_phone = 2131230887;
	public final static int et_bind_mobile_sms = 2131230888;
	public final static int et_input = 2131230889;
	/**
	 * Callers must spell this name exactly as it stands, double underscore included. A name that
	 * differs by one character is a different field and does not compile against this one.
	 */
	public final static int et_once_more__password = 2131230890;
	public final static int et_password = 2131230891;
	public final static int et_phone = 2131230892;
	public final static int et_search = 2131230893;
	public final static int et_sms = 2131230894;
	public final static int exitUntilCollapsed = 2131230895;
	public final static int expand_activities_button = 2131230896;
	public final static int expand_collapse = 2131230897;
	public final static int expandable_text = 2131230898;
	public final static int expanded_menu = 2131230899;
	public final static int fill = 2131230900;
	public final static int fill_horizontal = 2131230901;
	public final static int fill_vertical = 2131230902;
	public final static int filled = 2131230903;
	public final static int fixed = 2131230904;
	public final static int fl_hot_label = 2131230905;
	public final static int fl_tag = 2131230906;
	public final static int footer = 2131230907;
	public final static int forever = 2131230908;
	public final static int fragment_content = 2131230909;
	public final static int frame_content = 2131230910;
	public final static int fullWebView = 2131230911;
	public final static int fullscreen = 2131230912;
	public final static int ghost_view = 2131230913;
	/**
	 * Any of these values used as a key for View.setTag(int, Object) passes the platform check
	 * that key >>> 24 is at least 2. For 2131230914 the shift gives 127. A key made up at run
	 * time, such as a small literal like 5 (5 >>> 24 = 0), would make that call throw
	 * IllegalArgumentException.
	 */
	public final static int glide_custom_view_target_tag = 2131230914;
	/**
	 * Distinct from glide_custom_view_target_tag (one below). The two keys keep separate tag slots
	 * on the same view and must not be swapped.
	 */
	public final static int glide_tag = 2131230915;
	public final static int gone = 2131230916;
	public final static int grid = 2131230917;
	public final static int group_divider = 2131230918;
	public final static int groups = 2131230919;
	public final static int head_container = 2131230920;
	public final static int home = 2131230921;
	public final static int homeAsUp = 2131230922;
	public final static int horizontal = 2131230923;
	public final static int hotRelative = 2131230924;
	public final static int icon = 2131230925;
	public final static int icon_group = 2131230926;
	public final static int ifRoom = 2131230927;
	public final static int image = 2131230928;
	public final static int image_grid = 2131230929;
	public final static int image_view = 2131230930;
	public final static int image_view_crop = 2131230931;
	public final static int image_view_logo = 2131230932;
	public final static int image_view_state_aspect_ratio = 2131230933;
	public final static int image_view_state_rotate = 2131230934;
	public final static int image_view_state_scale = 2131230935;
	public final static int imgRichpushBtnBack = 2131230936;
	public final static int imgView = 2131230937;
	public final static int img_daisy = 2131230938;
	public final static int img_err = 2131230939;
	public final static int img_init_loading = 2131230940;
	public final static int img_left_icon = 2131230941;
	public final static int img_no_data = 2131230942;
	public final static int img_progress = 2131230943;
	public final static int img_right_icon = 2131230944;
	public final static int img_toast_picture = 2131230945;
	public final static int img_trans_loading = 2131230946;
	public final static int immersion_fits_layout_overlap = 2131230947;
	public final static int immersion_navigation_bar_view = 2131230948;
	public final static int immersion_status_bar_view = 2131230949;
	public final static int include_error = 2131230950;
	public final static int indicator = 2131230951;
	public final static int indicator_container = 2131230952;
	public final static int info = 2131230953;
	public final static int input = 2131230954;
	public final static int invisible = 2131230955;
	public final static int italic = 2131230956;
	public final static int item_comment_count = 2131230957;
	public final static int item_play_count = 2131230958;
	public final static int item_tag_heat = 2131230959;
	public final static int item_tag_img = 2131230960;
	public final static int item_tag_title = 2131230961;
	public final static int item_tag_video_count = 2131230962;
	public final static int item_thumb_count = 2131230963;
	public final static int item_topic_hot_label_title = 2131230964;
	public final static int item_topic_hot_tag_heat = 2131230965;
	public final static int item_topic_hot_tag_img = 2131230966;
	public final static int item_topic_hot_vote_count = 2131230967;
	public final static int item_topic_hot_vote_more = 2131230968;
	public final static int item_topic_hot_vote_title = 2131230969;
	public final static int item_topic_video_img = 2131230970;
	public final static int item_topic_video_play_count = 2131230971;
	public final static int item_topic_video_title = 2131230972;
	public final static int item_touch_helper_previous_elevation = 2131230973;
	public final static int item_video_img = 2131230974;
	public final static int item_video_play = 2131230975;
	public final static int item_video_play_count = 2131230976;
	public final static int item_video_publish_tv = 2131230977;
	public final static int item_video_title = 2131230978;
	public final static int item_video_user_avatar = 2131230979;
	public final static int item_video_user_name = 2131230980;
	public final static int iv_back = 2131230981;
	public final static int iv_battery = 2131230982;
	public final static int iv_clear = 2131230983;
	public final static int iv_clear_sms = 2131230984;
	public final static int iv_delete = 2131230985;
	public final static int iv_head = 2131230986;
	public final static int iv_icon = 2131230987;
	public final static int iv_image = 2131230988;
	public final static int iv_logo = 2131230989;
	public final static int iv_mask = 2131230990;
	public final static int iv_phone_clear = 2131230991;
	public final static int iv_play = 2131230992;
	public final static int iv_refresh = 2131230993;
	public final static int iv_replay = 2131230994;
	public final static int iv_sms_clear = 2131230995;
	public final static int iv_thumb = 2131230996;
	public final static int labeled = 2131230997;
	public final static int largeLabel = 2131230998;
	public final static int lay_down = 2131230999;
	public final static int layout_agreement = 2131231000;
	public final static int layout_aspect_ratio = 2131231001;
	public final static int layout_hot_vote = 2131231002;
	public final static int layout_rotate_wheel = 2131231003;
	public final static int layout_scale_wheel = 2131231004;
	public final static int layout_set_pas_txt = 2131231005;
	public final static int layout_setting_bar = 2131231006;
	public final static int layout_toast = 2131231007;
	public final static int left = 2131231008;
	public final static int line1 = 2131231009;
	public final static int line3 = 2131231010;
	public final static int listMode = 2131231011;
	public final static int list_item = 2131231012;
	public final static int ll_agree = 2131231013;
	public final static int ll_agreement = 2131231014;
	public final static int ll_back_agree = 2131231015;
	public final static int ll_bottom = 2131231016;
	public final static int ll_error = 2131231017;
	public final static int ll_exit = 2131231018;
	public final static int ll_hot_label = 2131231019;
	public final static int ll_layout_password = 2131231020;
	public final static int ll_layout_sms = 2131231021;
	public final static int ll_not_agree = 2131231022;
	public final static int ll_once_more_password = 2131231023;
	public final static int ll_register = 2131231024;
	public final static int ll_sms_and_password = 2131231025;
	public final static int ll_top = 2131231026;
	public final static int load_more_load_end_view = 2131231027;
	public final static int load_more_load_fail_view = 2131231028;
	public final static int load_more_loading_view = 2131231029;
	public final static int loading = 2131231030;
	public final static int loading_progress = 2131231031;
	public final static int loading_text = 2131231032;
	public final static int lock = 2131231033;
	public final static int login_content_layout = 2131231034;
	public final static int login_view_sms = 2131231035;
	public final static int mPbUpdate = 2131231036;
	public final static int mTvProgress = 2131231037;
	public final static int main_indicator = 2131231038;
	public final static int main_linear = 2131231039;
	public final static int main_tab = 2131231040;
	public final static int main_title = 2131231041;
	public final static int mask = 2131231042;
	public final static int masked = 2131231043;
	public final static int me_indicator = 2131231044;
	public final static int me_linear = 2131231045;
	public final static int me_title = 2131231046;
	public final static int media_actions = 2131231047;
	public final static int menu_add = 2131231048;
	public final static int menu_crop = 2131231049;
	public final static int menu_loader = 2131231050;
	public final static int message = 2131231051;
	public final static int middle = 2131231052;
	public final static int mini = 2131231053;
	public final static int miter = 2131231054;
	public final static int mtrl_child_content_container = 2131231055;
	public final static int mtrl_internal_children_alpha_tag = 2131231056;
	public final static int multiply = 2131231057;
	public final static int name = 2131231058;
	public final static int navigation_discover = 2131231059;
	public final static int navigation_header_container = 2131231060;
	public final static int navigation_me = 2131231061;
	public final static int navigation_trip = 2131231062;
	public final static int net_warning_layout = 2131231063;
	public final static int network_error_retry = 2131231064;
	public final static int never = 2131231065;
	public final static int none = 2131231066;
	public final static int normal = 2131231067;
	public final static int notification_background = 2131231068;
	public final static int notification_main_column = 2131231069;
	public final static int notification_main_column_container = 2131231070;
	public final static int nums = 2131231071;
	public final static int off = 2131231072;
	public final static int on = 2131231073;
	public final static int onAttachStateChangeListener = 2131231074;
	public final static int onDateChanged = 2131231075;
	public final static int othersScrollView = 2131231076;
	public final static int outline = 2131231077;
	public final static int packed = 2131231078;
	public final static int pager = 2131231079;
	public final static int parallax = 2131231080;
	public final static int parent = 2131231081;
	public final static int parentPanel = 2131231082;
	public final static int parent_matrix = 2131231083;
	public final static int path = 2131231084;
	public final static int pb = 2131231085;
	public final static int pb_view = 2131231086;
	public final static int percent = 2131231087;
	public final static int photoViewContainer = 2131231088;
	public final static int pin = 2131231089;
	public final static int placeholderView = 2131231090;
	public final static int play_btn = 2131231091;
	public final static int popLayoutId = 2131231092;
	public final static int pro_percent = 2131231093;
	public final static int progress = 2131231094;
	public final static int progressBar = 2131231095;
	public final static int progress_bar_parent = 2131231096;
	public final static int progress_circular = 2131231097;
	public final static int progress_horizontal = 2131231098;
	public final static int progress_iv = 2131231099;
	public final static int progress_v = 2131231100;
	public final static int publish_progress = 2131231101;
	public final static int publish_progress_layout = 2131231102;
	public final static int publish_progress_text = 2131231103;
	public final static int publish_video_cover = 2131231104;
	public final static int pull_out = 2131231105;
	public final static int pushPrograssBar = 2131231106;
	public final static int push_notification_bg = 2131231107;
	public final static int push_notification_big_icon = 2131231108;
	public final static int push_notification_content = 2131231109;
	public final static int push_notification_content_one_line = 2131231110;
	public final static int push_notification_date = 2131231111;
	public final static int push_notification_dot = 2131231112;
	public final static int push_notification_layout_lefttop = 2131231113;
	public final static int push_notification_small_icon = 2131231114;
	public final static int push_notification_style_1 = 2131231115;
	public final static int push_notification_style_1_big_icon = 2131231116;
	public final static int push_notification_style_1_content = 2131231117;
	public final static int push_notification_style_1_date = 2131231118;
	public final static int push_notification_style_1_title = 2131231119;
	public final static int push_notification_style_default = 2131231120;
	public final static int push_notification_sub_title = 2131231121;
	public final static int push_notification_title = 2131231122;
	public final static int push_root_view = 2131231123;
	public final static int qq_share = 2131231124;
	public final static int qq_space_share = 2131231125;
	public final static int radio = 2131231126;
	public final static int rb_dev = 2131231127;
	public final static int rb_release = 2131231128;
	public final static int rb_test = 2131231129;
	public final static int recommend_count = 2131231130;
	public final static int recommentBtn = 2131231131;
	public final static int recview = 2131231132;
	public final static int recyclerView = 2131231133;
	public final static int refresh_layout = 2131231134;
	public final static int refview_news_type = 2131231135;
	public final static int register_country_code = 2131231136;
	public final static int register_once_more_password_divider = 2131231137;
	public final static int register_password_ll = 2131231138;
	public final static int register_phone_ll = 2131231139;
	public final static int report_video = 2131231140;
	public final static int rgb = 2131231141;
	public final static int right = 2131231142;
	public final static int right_icon = 2131231143;
	public final static int right_side = 2131231144;
	public final static int rlRichpushTitleBar = 2131231145;
	public final static int rl_all = 2131231146;
	public final static int rl_net_error_root = 2131231147;
	public final static int rl_no_data_root = 2131231148;
	public final static int rl_parent = 2131231149;
	public final static int rl_password = 2131231150;
	public final static int rl_webview_tile = 2131231151;
	public final static int room_indicator = 2131231152;
	public final static int root = 2131231153;
	public final static int rotate_scroll_wheel = 2131231154;
	public final static int round = 2131231155;
	public final static int rv_search = 2131231156;
	public final static int rv_search_history = 2131231157;
	public final static int saveText = 2131231158;
	public final static int save_gif = 2131231159;
	public final static int save_image_matrix = 2131231160;
	public final static int save_local = 2131231161;
	public final static int save_non_transition_alpha = 2131231162;
	public final static int save_scale_type = 2131231163;
	public final static int save_video = 2131231164;
	public final static int scale_scroll_wheel = 2131231165;
	public final static int screen = 2131231166;
	public final static int scroll = 2131231167;
	public final static int scrollIndicatorDown = 2131231168;
	public final static int scrollIndicatorUp = 2131231169;
	/**
	 * scrollView (2131231170) and scroll_view (2131231171) are two separate ids one apart. A
	 * lookup with the wrong spelling finds a different view, or none.
	 */
	public final static int scrollView = 2131231170;
	public final static int scroll_view = 2131231171;
	public final static int scrollable = 2131231172;
	public final static int search_badge = 2131231173;
	public final static int search_bar = 2131231174;
	public final static int search_button = 2131231175;
	public final static int search_close_btn = 2131231176;
	public final static int search_edit_frame = 2131231177;
	public final static int search_go_btn = 2131231178;
	public final static int search_mag_icon = 2131231179;
	public final static int search_plate = 2131231180;
	public final static int search_src_text = 2131231181;
	public final static int search_voice_btn = 2131231182;
	public final static int seekBar = 2131231183;
	public final static int select_dialog_listview = 2131231184;
	public final static int selected = 2131231185;
	public final static int send = 2131231186;
	public final static int share = 2131231187;
	public final static int shareLinear = 2131231188;
	public final static int share_count = 2131231189;
	public final static int shortcut = 2131231190;
	public final static int showCustom = 2131231191;
	public final static int showHome = 2131231192;
	public final static int showTitle = 2131231193;
	public final static int size = 2131231194;
	public final static int smallLabel = 2131231195;
	public final static int snackbar_action = 2131231196;
	public final static int snackbar_text = 2131231197;
	public final static int snap = 2131231198;
	public final static int snapMargins = 2131231199;
	public final static int socialize_image_view = 2131231200;
	public final static int socialize_text_view = 2131231201;
	public final static int spacer = 2131231202;
	public final static int split_action_bar = 2131231203;
	public final static int spread = 2131231204;
	public final static int spread_inside = 2131231205;
	public final static int src_atop = 2131231206;
	public final static int src_in = 2131231207;
	public final static int src_over = 2131231208;
	public final static int standard = 2131231209;
	public final static int start = 2131231210;
	public final static int start_play = 2131231211;
	public final static int state_aspect_ratio = 2131231212;
	public final static int state_rotate = 2131231213;
	public final static int state_scale = 2131231214;
	public final static int status_bar_latest_event_content = 2131231215;
	public final static int status_btn = 2131231216;
	public final static int stop_fullscreen = 2131231217;
	public final static int stretch = 2131231218;
	public final static int submenuarrow = 2131231219;
	public final static int submit_area = 2131231220;
	public final static int sv_privacy_policy = 2131231221;
	public final static int swipeRefreshLayout = 2131231222;
	public final static int sys_time = 2131231223;
	public final static int system = 2131231224;
	public final static int system_toolbar = 2131231225;
	public final static int tabMode = 2131231226;
	/**
	 * These tag_* values are plain ids like every other field. What makes them usable as tag keys
	 * is that they are unique within this table, not anything about their names.
	 */
	public final static int tag_accessibility_actions = 2131231227;
	public final static int tag_accessibility_clickable_spans = 2131231228;
	public final static int tag_accessibility_heading = 2131231229;
	public final static int tag_accessibility_pane_title = 2131231230;
	public final static int tag_screen_reader_focusable = 2131231231;
	public final static int tag_transition_group = 2131231232;
	public final static int tag_unhandled_key_event_manager = 2131231233;
	public final static int tag_unhandled_key_listeners = 2131231234;
	public final static int text = 2131231235;
	public final static int text2 = 2131231236;
	public final static int textSpacerNoButtons = 2131231237;
	public final static int textSpacerNoTitle = 2131231238;
	public final static int textStart = 2131231239;
	public final static int textWatcher = 2131231240;
	public final static int text_input_password_toggle = 2131231241;
	public final static int text_view = 2131231242;
	public final static int text_view_rotate = 2131231243;
	public final static int text_view_scale = 2131231244;
	public final static int textinput_counter = 2131231245;
	public final static int textinput_error = 2131231246;
	public final static int textinput_helper_text = 2131231247;
	public final static int thum_count = 2131231248;
	public final static int thumb = 2131231249;
	public final static int thumbBtn = 2131231250;
	public final static int thumbLinear = 2131231251;
	public final static int tiktok_View = 2131231252;
	public final static int time = 2131231253;
	public final static int title = 2131231254;
	public final static int titleDividerNoCustom = 2131231255;
	public final static int titleTop = 2131231256;
	public final static int title_container = 2131231257;
	public final static int title_template = 2131231258;
	public final static int toolbar = 2131231259;
	public final static int toolbar_back = 2131231260;
	public final static int toolbar_layout = 2131231261;
	public final static int toolbar_right_tv = 2131231262;
	public final static int toolbar_root = 2131231263;
	public final static int toolbar_share = 2131231264;
	public final static int toolbar_title = 2131231265;
	public final static int top = 2131231266;
	public final static int topPanel = 2131231267;
	public final static int topic_hot_img = 2131231268;
	public final static int topic_indicator = 2131231269;
	public final static int topic_linear = 2131231270;
	public final static int topic_search = 2131231271;
	public final static int topic_title = 2131231272;
	public final static int total_time = 2131231273;
	public final static int touch_outside = 2131231274;
	public final static int transition_current_scene = 2131231275;
	public final static int transition_layout_save = 2131231276;
	public final static int transition_position = 2131231277;
	public final static int transition_scene_layoutid_cache = 2131231278;
	public final static int transition_transform = 2131231279;
	public final static int tvRichpushTitle = 2131231280;
	public final static int tv_account_cancellation = 2131231281;
	public final static int tv_age = 2131231282;
	public final static int tv_album_title = 2131231283;
	public final static int tv_autograph = 2131231284;
	public final static int tv_birthday = 2131231285;
	public final static int tv_bottomsheet_cancel_com_takephoto = 2131231286;
	public final static int tv_bottomsheet_photolist_com_takephoto = 2131231287;
	public final static int tv_bottomsheet_takephoto_com_takephoto = 2131231288;
	public final static int tv_camara = 2131231289;
	public final static int tv_cancel = 2131231290;
	public final static int tv_confirm = 2131231291;
	public final static int tv_content = 2131231292;
	public final static int tv_context = 2131231293;
	public final static int tv_country_code = 2131231294;
	public final static int tv_forget_password = 2131231295;
	public final static int tv_history_name = 2131231296;
	public final static int tv_hot_vote = 2131231297;
	public final static int tv_id = 2131231298;
	public final static int tv_label_name = 2131231299;
	public final static int tv_label_number = 2131231300;
	public final static int tv_login = 2131231301;
	public final static int tv_login_password = 2131231302;
	public final static int tv_login_sms = 2131231303;
	public final static int tv_login_weixin = 2131231304;
	public final static int tv_name = 2131231305;
	public final static int tv_nickname = 2131231306;
	public final static int tv_pager_indicator = 2131231307;
	public final static int tv_percent = 2131231308;
	public final static int tv_play_count = 2131231309;
	public final static int tv_policy = 2131231310;
	public final static int tv_privacy_policy = 2131231311;
	public final static int tv_privacy_policy_title = 2131231312;
	public final static int tv_progress = 2131231313;
	public final static int tv_prompt = 2131231314;
	public final static int tv_register = 2131231315;
	public final static int tv_register_nextstep = 2131231316;
	public final static int tv_save = 2131231317;
	public final static int tv_sex = 2131231318;
	public final static int tv_sms_login_txt = 2131231319;
	public final static int tv_storage = 2131231320;
	public final static int tv_text = 2131231321;
	public final static int tv_time = 2131231322;
	public final static int tv_title = 2131231323;
	public final static int tv_user_agreement = 2131231324;
	public final static int tv_video_count = 2131231325;
	public final static int tv_weixin_txt = 2131231326;
	public final static int tv_zone = 2131231327;
	public final static int txt_common_dialog_describe = 2131231328;
	public final static int txt_common_dialog_title = 2131231329;
	public final static int txt_err_title = 2131231330;
	public final static int txt_loading = 2131231331;
	public final static int txt_net_error = 2131231332;
	public final static int txt_progress = 2131231333;
	public final static int txt_set_content = 2131231334;
	public final static int txt_set_title = 2131231335;
	public final static int txt_subtitle = 2131231336;
	public final static int txt_toast_descrip = 2131231337;
	public final static int txt_toast_title = 2131231338;
	/**
	 * Ordered by character code, so type_16_9 (2131231339) comes before type_4_3 (2131231340): the
	 * character 1 sorts before 4.
	 */
	public final static int type_16_9 = 2131231339;
	public final static int type_4_3 = 2131231340;
	public final static int type_center_crop = 2131231341;
	public final static int type_default = 2131231342;
	public final static int type_match_parent = 2131231343;
	public final static int type_original = 2131231344;
	public final static int ucrop = 2131231345;
	public final static int ucrop_frame = 2131231346;
	public final static int ucrop_photobox = 2131231347;
	public final static int ul_title = 2131231348;
	public final static int ul_upgrade_tips = 2131231349;
	public final static int umeng_back = 2131231350;
	public final static int umeng_del = 2131231351;
	public final static int umeng_image_edge = 2131231352;
	public final static int umeng_share_btn = 2131231353;
	public final static int umeng_share_icon = 2131231354;
	public final static int umeng_socialize_follow = 2131231355;
	public final static int umeng_socialize_follow_check = 2131231356;
	public final static int umeng_socialize_share_bottom_area = 2131231357;
	public final static int umeng_socialize_share_edittext = 2131231358;
	public final static int umeng_socialize_share_titlebar = 2131231359;
	public final static int umeng_socialize_share_word_num = 2131231360;
	public final static int umeng_socialize_titlebar = 2131231361;
	public final static int umeng_title = 2131231362;
	public final static int umeng_web_title = 2131231363;
	public final static int unchecked = 2131231364;
	public final static int uniform = 2131231365;
	public final static int unlabeled = 2131231366;
	public final static int up = 2131231367;
	public final static int useLogo = 2131231368;
	public final static int versionchecklib_failed_dialog_cancel = 2131231369;
	public final static int versionchecklib_failed_dialog_retry = 2131231370;
	public final static int versionchecklib_loading_dialog_cancel = 2131231371;
	public final static int versionchecklib_version_dialog_cancel = 2131231372;
	public final static int versionchecklib_version_dialog_commit = 2131231373;
	public final static int video_author = 2131231374;
	public final static int video_author_name = 2131231375;
	public final static int video_capture = 2131231376;
	public final static int video_delete = 2131231377;
	public final static int video_more = 2131231378;
	public final static int video_search = 2131231379;
	public final static int video_tags = 2131231380;
	public final static int video_title = 2131231381;
	public final static int view_divider = 2131231382;
	public final static int view_halving_line = 2131231383;
	public final static int view_init_loading = 2131231384;
	public final static int view_line = 2131231385;
	public final static int view_load_more_failed = 2131231386;
	public final static int view_load_more_load = 2131231387;
	public final static int view_load_more_loading_view = 2131231388;
	public final static int view_login_password = 2131231389;
	public final static int view_net_error = 2131231390;
	/**
	 * view_no_data (2131231391) and view_nodata (2131231392) are distinct ids, one apart, so code
	 * using one does not match a view carrying the other.
	 */
	public final static int view_no_data = 2131231391;
	public final static int view_nodata = 2131231392;
	public final static int view_offset_helper = 2131231393;
	public final static int view_overlay = 2131231394;
	public final static int view_pager = 2131231395;
	public final static int view_pager_refresh = 2131231396;
	public final static int view_setting_news_detail = 2131231397;
	public final static int view_setting_news_type = 2131231398;
	public final static int view_state_bar = 2131231399;
	public final static int view_stub_content = 2131231400;
	public final static int view_stub_error = 2131231401;
	public final static int view_stub_init_loading = 2131231402;
	public final static int view_stub_nodata = 2131231403;
	public final static int view_stub_toolbar = 2131231404;
	public final static int view_stub_trans_loading = 2131231405;
	public final static int view_trans_loading = 2131231406;
	public final static int visible = 2131231407;
	/**
	 * vvp is kept exactly as named. Its only meaning here is the value 2131231408.
	 */
	public final static int vvp = 2131231408;
	public final static int wave = 2131231409;
	public final static int wb_share = 2131231410;
	public final static int webView = 2131231411;
	public final static int webview_title = 2131231412;
	public final static int withText = 2131231413;
	public final static int wrap = 2131231414;
	public final static int wrap_content = 2131231415;
	public final static int wrapper_controls = 2131231416;
	public final static int wrapper_reset_rotate = 2131231417;
	public final static int wrapper_rotate_by_angle = 2131231418;
	public final static int wrapper_states = 2131231419;
	public final static int wvPopwin = 2131231420;
	public final static int wx_circle_share = 2131231421;
	public final static int wx_share = 2131231422;
	public final static int xpopup_divider = 2131231423;
	/**
	 * Last and largest value. 2131231424 is still 16252223 below Integer.MAX_VALUE (2147483647),
	 * so every id here is a positive int, and comparisons or sorting on these values never meet
	 * sign wraparound. 2131231424 - 2131230720 = 704, the zero-based position of this name in the
	 * table.
	 */
	public final static int xwebView = 2131231424;

}
