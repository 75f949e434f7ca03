/*
 * Holds integer IDs for layout resources as public static final int constants in a class that
 * can't be instantiated, so callers only ever read them as R$layout.NAME. Every value has the high
 * 16 bits 0x7F0B, with base 2131427328 equal to 0x7F0B0000. The low 16 bits are an offset that
 * rises with the alphabetical order of the names. There are gaps where no constant here takes an
 * offset, so an ID can't be computed from a name's position in the list. No two constants share a
 * value, because the values strictly ascend from top to bottom.
 */
package com.renvato.go.main;

/**
 * The class is final and has a private constructor, so it serves only to group the constants.
 * Being compile-time constants, their values are copied into each class that reads them when that
 * class is compiled. A changed number here therefore takes effect elsewhere only after those
 * classes are recompiled. The constants can also be used directly as switch case labels.
 */
public final class R$layout {
    /**
     * This first entry is offset 0 from the 0x7F0B0000 base. The underscore sorts before lowercase
     * letters in ASCII, which is why these names lead the list and hold the lowest offsets.
     */
    public static final int _xpopup_adapter_text = 2131427328;
    public static final int _xpopup_attach_impl_list = 2131427329;
    public static final int _xpopup_attach_popup_view = 2131427330;
    public static final int _xpopup_bottom_popup_view = 2131427331;
    public static final int _xpopup_center_impl_confirm = 2131427332;
    public static final int _xpopup_center_impl_list = 2131427333;
    public static final int _xpopup_center_impl_loading = 2131427334;
    public static final int _xpopup_center_popup_view = 2131427335;
    public static final int _xpopup_divider = 2131427336;
    public static final int _xpopup_drawer_popup_view = 2131427337;
    public static final int _xpopup_image_viewer_popup_view = 2131427338;
    public static final int _xpopup_part_shadow_popup_view = 2131427339;
    /**
     * The abc_ run is contiguous. Here 2131427340 is offset 12 (0x7F0B000C), and abc_tooltip at
     * 2131427367 is offset 39, one step per line.
     */
    public static final int abc_action_bar_title_item = 2131427340;
    public static final int abc_action_bar_up_container = 2131427341;
    public static final int abc_action_menu_item_layout = 2131427342;
    public static final int abc_action_menu_layout = 2131427343;
    public static final int abc_action_mode_bar = 2131427344;
    public static final int abc_action_mode_close_item_material = 2131427345;
    public static final int abc_activity_chooser_view = 2131427346;
    public static final int abc_activity_chooser_view_list_item = 2131427347;
    public static final int abc_alert_dialog_button_bar_material = 2131427348;
    public static final int abc_alert_dialog_material = 2131427349;
    public static final int abc_alert_dialog_title_material = 2131427350;
    public static final int abc_cascading_menu_item_layout = 2131427351;
    public static final int abc_dialog_title_material = 2131427352;
    public static final int abc_expanded_menu_layout = 2131427353;
    public static final int abc_list_menu_item_checkbox = 2131427354;
    public static final int abc_list_menu_item_icon = 2131427355;
    public static final int abc_list_menu_item_layout = 2131427356;
    public static final int abc_list_menu_item_radio = 2131427357;
    public static final int abc_popup_menu_header_item_layout = 2131427358;
    public static final int abc_popup_menu_item_layout = 2131427359;
    public static final int abc_screen_content_include = 2131427360;
    public static final int abc_screen_simple = 2131427361;
    public static final int abc_screen_simple_overlay_action_mode = 2131427362;
    public static final int abc_screen_toolbar = 2131427363;
    public static final int abc_search_dropdown_item_icons_2line = 2131427364;
    public static final int abc_search_view = 2131427365;
    public static final int abc_select_dialog_material = 2131427366;
    public static final int abc_tooltip = 2131427367;
    /**
     * The offset jumps from 39 to 43 here: 2131427371 − 2131427328 = 43, i.e. 0x7F0B002B. No
     * constant in this class holds 2131427368 through 2131427370.
     */
    public static final int activity_main = 2131427371;
    /**
     * Another value is skipped here: 2131427372 lies between activity_main and activity_root and
     * belongs to no constant in this class.
     */
    public static final int activity_root = 2131427373;
    /**
     * This name differs from activity_root only by its trailing digit, but it is a separate ID one
     * above it (2131427374 vs 2131427373).
     */
    public static final int activity_root1 = 2131427374;
    public static final int activity_search = 2131427375;
    /**
     * The value 2131427376 is skipped, so this is offset 49 rather than the 48 that its position
     * would suggest.
     */
    public static final int activity_single_video_list = 2131427377;
    public static final int activity_splash = 2131427378;
    public static final int activity_switch_environment = 2131427379;
    /**
     * Three values, 2131427380 to 2131427382, are skipped before this one, which is offset 55.
     */
    public static final int activity_webview = 2131427383;
    /**
     * From here to downloading_layout the offsets run without a gap, 56 through 92, one per line.
     */
    public static final int base_loading_dialog = 2131427384;
    public static final int base_toast_layout = 2131427385;
    public static final int bottom_sheet_dialog = 2131427386;
    public static final int brvah_quick_view_load_more = 2131427387;
    public static final int button_network_err = 2131427388;
    public static final int common_toolbar = 2131427389;
    public static final int common_toolbar_leftbtn = 2131427390;
    public static final int custom_dialog = 2131427391;
    public static final int design_bottom_navigation_item = 2131427392;
    public static final int design_bottom_sheet_dialog = 2131427393;
    public static final int design_layout_snackbar = 2131427394;
    public static final int design_layout_snackbar_include = 2131427395;
    public static final int design_layout_tab_icon = 2131427396;
    public static final int design_layout_tab_text = 2131427397;
    public static final int design_menu_item_action_area = 2131427398;
    public static final int design_navigation_item = 2131427399;
    public static final int design_navigation_item_header = 2131427400;
    public static final int design_navigation_item_separator = 2131427401;
    public static final int design_navigation_item_subheader = 2131427402;
    public static final int design_navigation_menu = 2131427403;
    public static final int design_navigation_menu_item = 2131427404;
    public static final int design_text_input_password_icon = 2131427405;
    public static final int dialog_auth = 2131427406;
    public static final int dialog_bottom_more = 2131427407;
    public static final int dialog_fragment_webview = 2131427408;
    public static final int dialog_privacy = 2131427409;
    public static final int dialog_public = 2131427410;
    public static final int dialog_video_publish = 2131427411;
    public static final int dkplayer_layout_complete_view = 2131427412;
    public static final int dkplayer_layout_error_view = 2131427413;
    public static final int dkplayer_layout_gesture_control_view = 2131427414;
    public static final int dkplayer_layout_live_control_view = 2131427415;
    public static final int dkplayer_layout_prepare_view = 2131427416;
    public static final int dkplayer_layout_standard_controller = 2131427417;
    public static final int dkplayer_layout_title_view = 2131427418;
    public static final int dkplayer_layout_vod_control_view = 2131427419;
    public static final int downloading_layout = 2131427420;
    public static final int fragment_common_dialog = 2131427421;
    /**
     * The value 2131427422 is skipped after fragment_common_dialog, so this is offset 95.
     */
    public static final int fragment_list_video = 2131427423;
    public static final int fragment_main = 2131427424;
    /**
     * Two values, 2131427425 and 2131427426, are skipped after fragment_main.
     */
    public static final int fragment_photo_select = 2131427427;
    public static final int fragment_root = 2131427428;
    
    /**  碎片布局文件id*/
    public static final int fragment_root1 = 2131427429;
    /**
     * Two values, 2131427430 and 2131427431, are skipped after fragment_root1 at 2131427429.
     */
    public static final int fragment_video_comment = 2131427432;
    public static final int fragment_video_share = 2131427433;
    public static final int fragment_web = 2131427434;
    public static final int input_bottom = 2131427435;
    public static final int item_search_history = 2131427436;
    public static final int item_search_hot_label = 2131427437;
    public static final int item_tik_tok = 2131427438;
    /**
     * This is the widest gap in the class. item_tik_tok is offset 110 and item_video is offset
     * 117, so no constant here uses 2131427439 to 2131427444.
     */
    public static final int item_video = 2131427445;
    public static final int item_video_commit = 2131427446;
    public static final int item_video_publish = 2131427447;
    public static final int jpush_popwin_layout = 2131427448;
    public static final int jpush_webview_layout = 2131427449;
    /**
     * The value 2131427450 is skipped. After it, the offsets are contiguous from 123 up to
     * socialize_share_menu_item at offset 162.
     */
    public static final int layout_daisy = 2131427451;
    public static final int layout_float_controller = 2131427452;
    public static final int layout_head = 2131427453;
    public static final int layout_load = 2131427454;
    public static final int layout_network_error = 2131427455;
    public static final int layout_tiktok_controller = 2131427456;
    public static final int likeview = 2131427457;
    public static final int mis_activity_default = 2131427458;
    public static final int mis_cmp_customer_actionbar = 2131427459;
    public static final int mis_fragment_multi_image = 2131427460;
    public static final int mis_list_item_camera = 2131427461;
    public static final int mis_list_item_folder = 2131427462;
    public static final int mis_list_item_image = 2131427463;
    public static final int mtrl_layout_snackbar = 2131427464;
    public static final int mtrl_layout_snackbar_include = 2131427465;
    /**
     * This name shares its ending with dkplayer_layout_vod_control_view but has its own ID,
     * 2131427466. It sorts under "m", so it sits far from that entry.
     */
    public static final int my_dkplayer_layout_vod_control_view = 2131427466;
    public static final int notification_action = 2131427467;
    public static final int notification_action_tombstone = 2131427468;
    public static final int notification_media_action = 2131427469;
    public static final int notification_media_cancel_action = 2131427470;
    public static final int notification_template_big_media = 2131427471;
    public static final int notification_template_big_media_custom = 2131427472;
    public static final int notification_template_big_media_narrow = 2131427473;
    public static final int notification_template_big_media_narrow_custom = 2131427474;
    public static final int notification_template_custom_big = 2131427475;
    public static final int notification_template_icon_group = 2131427476;
    public static final int notification_template_lines_media = 2131427477;
    public static final int notification_template_media = 2131427478;
    public static final int notification_template_media_custom = 2131427479;
    public static final int notification_template_part_chronometer = 2131427480;
    public static final int notification_template_part_time = 2131427481;
    public static final int pager_navigator_layout = 2131427482;
    public static final int pager_navigator_layout_no_scroll = 2131427483;
    public static final int pop_window_input = 2131427484;
    public static final int push_notification = 2131427485;
    public static final int rotate_progress_dialog_layout = 2131427486;
    public static final int select_dialog_item_material = 2131427487;
    public static final int select_dialog_multichoice_material = 2131427488;
    public static final int select_dialog_singlechoice_material = 2131427489;
    public static final int socialize_share_menu_item = 2131427490;
    /**
     * The value 2131427491 is skipped. From here to the end of the class, the offsets step by one.
     */
    public static final int stub_init_loading = 2131427492;
    public static final int stub_net_error = 2131427493;
    public static final int stub_no_car = 2131427494;
    public static final int stub_no_data = 2131427495;
    public static final int stub_trans_loading = 2131427496;
    public static final int support_simple_spinner_dropdown_item = 2131427497;
    public static final int ucrop_activity_photobox = 2131427498;
    public static final int ucrop_aspect_ratio = 2131427499;
    public static final int ucrop_controls = 2131427500;
    public static final int ucrop_fragment_photobox = 2131427501;
    public static final int ucrop_layout_rotate_wheel = 2131427502;
    public static final int ucrop_layout_scale_wheel = 2131427503;
    public static final int ucrop_view = 2131427504;
    public static final int umeng_socialize_oauth_dialog = 2131427505;
    public static final int umeng_socialize_share = 2131427506;
    public static final int upgrade_download_failed_dialog = 2131427507;
    public static final int upgrade_download_layout = 2131427508;
    public static final int upgrade_layout = 2131427509;
    public static final int view_init_loading = 2131427510;
    public static final int view_load_more = 2131427511;
    public static final int view_net_error = 2131427512;
    public static final int view_no_data = 2131427513;
    public static final int view_setting_bar = 2131427514;
    /**
     * This is the last and highest layout ID, offset 187 (0x7F0B00BB). Any value added with the
     * same high bits must not repeat one above, or one number would name two layouts.
     */
    public static final int view_trans_loading = 2131427515;

    /**
     * The constructor is private and empty, so no instance can be created outside this class;
     * every member is reached statically.
     */
    private R$layout() {
    }
}
