/*
 * Maps each layout resource name to the int ID that the Android resource system uses to locate and
 * inflate that layout, for calls such as setContentView or LayoutInflater.inflate. Each value
 * follows the standard 0xPPTTEEEE packing: 0x7f is the application package, 0x0b is the type slot
 * that every entry here shares, and the low 16 bits are the entry index. The class holds no state,
 * only static final int constants. The Java compiler inlines those constants into callers, so a
 * changed value takes effect only in classes that are recompiled against it.
 */
package com.renvato.go.me;

/**
 * Acts purely as a namespace of constants: it is final and its only constructor is private, so it
 * is never subclassed or instantiated.
 */
public final class R$layout {
  /**
   * Worked decoding: 0x7f0b0000 splits into package 0x7f, type 0x0b and entry 0x0000, which makes
   * this the first entry in the layout type.
   */
  public static final int _xpopup_adapter_text = 0x7f0b0000;
  /**
   * IDs are strictly ascending down the list, so no two names share a value and a reverse lookup
   * from ID to name is unambiguous.
   */
  public static final int _xpopup_attach_impl_list = 0x7f0b0001;
  public static final int _xpopup_attach_popup_view = 0x7f0b0002;
  public static final int _xpopup_bottom_popup_view = 0x7f0b0003;
  public static final int _xpopup_center_impl_confirm = 0x7f0b0004;
  public static final int _xpopup_center_impl_list = 0x7f0b0005;
  public static final int _xpopup_center_impl_loading = 0x7f0b0006;
  /**
   * Names sort in plain character order before IDs are assigned, which is why these
   * underscore-prefixed entries come first: '_' (0x5F) sorts before 'a' (0x61).
   */
  public static final int _xpopup_center_popup_view = 0x7f0b0007;
  public static final int _xpopup_divider = 0x7f0b0008;
  public static final int _xpopup_drawer_popup_view = 0x7f0b0009;
  public static final int _xpopup_image_viewer_popup_view = 0x7f0b000a;
  public static final int _xpopup_part_shadow_popup_view = 0x7f0b000b;
  /**
   * Entry indices keep rising across name groups, so each group's IDs follow on from the previous
   * group's: this one starts at 0x0c, right after 0x0b above.
   */
  public static final int abc_action_bar_title_item = 0x7f0b000c;
  public static final int abc_action_bar_up_container = 0x7f0b000d;
  public static final int abc_action_menu_item_layout = 0x7f0b000e;
  public static final int abc_action_menu_layout = 0x7f0b000f;
  public static final int abc_action_mode_bar = 0x7f0b0010;
  public static final int abc_action_mode_close_item_material = 0x7f0b0011;
  public static final int abc_activity_chooser_view = 0x7f0b0012;
  public static final int abc_activity_chooser_view_list_item = 0x7f0b0013;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0014;
  public static final int abc_alert_dialog_material = 0x7f0b0015;
  public static final int abc_alert_dialog_title_material = 0x7f0b0016;
  public static final int abc_cascading_menu_item_layout = 0x7f0b0017;
  public static final int abc_dialog_title_material = 0x7f0b0018;
  public static final int abc_expanded_menu_layout = 0x7f0b0019;
  public static final int abc_list_menu_item_checkbox = 0x7f0b001a;
  public static final int abc_list_menu_item_icon = 0x7f0b001b;
  public static final int abc_list_menu_item_layout = 0x7f0b001c;
  public static final int abc_list_menu_item_radio = 0x7f0b001d;
  public static final int abc_popup_menu_header_item_layout = 0x7f0b001e;
  public static final int abc_popup_menu_item_layout = 0x7f0b001f;
  public static final int abc_screen_content_include = 0x7f0b0020;
  public static final int abc_screen_simple = 0x7f0b0021;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0022;
  public static final int abc_screen_toolbar = 0x7f0b0023;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0024;
  public static final int abc_search_view = 0x7f0b0025;
  public static final int abc_select_dialog_material = 0x7f0b0026;
  public static final int abc_tooltip = 0x7f0b0027;
  /**
   * Each value is a plain int with no type tag at runtime, so passing one of these where a string
   * or drawable ID is expected compiles but fails only when the resource is looked up.
   */
  public static final int activity_bind_phone = 0x7f0b0028;
  public static final int activity_edit = 0x7f0b0029;
  public static final int activity_login = 0x7f0b002a;
  public static final int activity_main = 0x7f0b002b;
  public static final int activity_register = 0x7f0b002c;
  public static final int activity_root = 0x7f0b002d;
  public static final int activity_root1 = 0x7f0b002e;
  /**
   * The entry index jumps from 0x2e to 0x30 here, so an ID must never be derived from a neighbour
   * by arithmetic: activity_root1 + 1 would give 0x7f0b002f, which no field in this class holds.
   */
  public static final int activity_set_password = 0x7f0b0030;
  public static final int activity_system_permission = 0x7f0b0034;
  public static final int base_loading_dialog = 0x7f0b0038;
  public static final int base_toast_layout = 0x7f0b0039;
  public static final int bottom_sheet_dialog = 0x7f0b003a;
  public static final int brvah_quick_view_load_more = 0x7f0b003b;
  public static final int button_network_err = 0x7f0b003c;
  public static final int common_toolbar = 0x7f0b003d;
  public static final int common_toolbar_leftbtn = 0x7f0b003e;
  public static final int custom_dialog = 0x7f0b003f;
  public static final int design_bottom_navigation_item = 0x7f0b0040;
  public static final int design_bottom_sheet_dialog = 0x7f0b0041;
  public static final int design_layout_snackbar = 0x7f0b0042;
  public static final int design_layout_snackbar_include = 0x7f0b0043;
  public static final int design_layout_tab_icon = 0x7f0b0044;
  public static final int design_layout_tab_text = 0x7f0b0045;
  public static final int design_menu_item_action_area = 0x7f0b0046;
  public static final int design_navigation_item = 0x7f0b0047;
  public static final int design_navigation_item_header = 0x7f0b0048;
  public static final int design_navigation_item_separator = 0x7f0b0049;
  public static final int design_navigation_item_subheader = 0x7f0b004a;
  public static final int design_navigation_menu = 0x7f0b004b;
  public static final int design_navigation_menu_item = 0x7f0b004c;
  public static final int design_text_input_password_icon = 0x7f0b004d;
  /**
   * Another jump, from 0x4d to 0x4f, so the position of a field in this list is not the same as
   * its entry index.
   */
  public static final int dialog_bottom_more = 0x7f0b004f;
  public static final int dialog_privacy = 0x7f0b0051;
  public static final int dialog_public = 0x7f0b0052;
  public static final int dialog_video_publish = 0x7f0b0053;
  public static final int dkplayer_layout_complete_view = 0x7f0b0054;
  public static final int dkplayer_layout_error_view = 0x7f0b0055;
  public static final int dkplayer_layout_gesture_control_view = 0x7f0b0056;
  public static final int dkplayer_layout_live_control_view = 0x7f0b0057;
  public static final int dkplayer_layout_prepare_view = 0x7f0b0058;
  public static final int dkplayer_layout_standard_controller = 0x7f0b0059;
  public static final int dkplayer_layout_title_view = 0x7f0b005a;
  public static final int dkplayer_layout_vod_control_view = 0x7f0b005b;
  public static final int downloading_layout = 0x7f0b005c;
  public static final int fragment_common_dialog = 0x7f0b005d;
  /**
   * The index rises from 0x5d to 0x61, so fragment_me_main is the 0x61st entry even though fewer
   * fields lie above it.
   */
  public static final int fragment_me_main = 0x7f0b0061;
  public static final int fragment_my_collection = 0x7f0b0062;
  public static final int fragment_photo_select = 0x7f0b0063;
  public static final int fragment_root = 0x7f0b0064;
  public static final int fragment_root1 = 0x7f0b0065;
  public static final int fragment_thumbsup = 0x7f0b0066;
  public static final int fragment_video_share = 0x7f0b0069;
  public static final int fragment_web = 0x7f0b006a;
  public static final int input_bottom = 0x7f0b006b;
  /**
   * The index leaps by ten, from 0x6b to 0x75, which again shows that neighbouring fields here are
   * not neighbouring entries.
   */
  public static final int item_video = 0x7f0b0075;
  public static final int jpush_popwin_layout = 0x7f0b0078;
  public static final int jpush_webview_layout = 0x7f0b0079;
  public static final int layout_daisy = 0x7f0b007b;
  public static final int layout_head = 0x7f0b007d;
  public static final int layout_network_error = 0x7f0b007f;
  public static final int likeview = 0x7f0b0081;
  /**
   * Because every field is static final, a switch on a layout ID may use these names directly as
   * case labels; an R class whose fields are not final would not allow that.
   */
  public static final int mis_activity_default = 0x7f0b0082;
  public static final int mis_cmp_customer_actionbar = 0x7f0b0083;
  public static final int mis_fragment_multi_image = 0x7f0b0084;
  public static final int mis_list_item_camera = 0x7f0b0085;
  public static final int mis_list_item_folder = 0x7f0b0086;
  public static final int mis_list_item_image = 0x7f0b0087;
  public static final int mtrl_layout_snackbar = 0x7f0b0088;
  public static final int mtrl_layout_snackbar_include = 0x7f0b0089;
  public static final int notification_action = 0x7f0b008b;
  public static final int notification_action_tombstone = 0x7f0b008c;
  public static final int notification_media_action = 0x7f0b008d;
  public static final int notification_media_cancel_action = 0x7f0b008e;
  public static final int notification_template_big_media = 0x7f0b008f;
  public static final int notification_template_big_media_custom = 0x7f0b0090;
  public static final int notification_template_big_media_narrow = 0x7f0b0091;
  public static final int notification_template_big_media_narrow_custom = 0x7f0b0092;
  public static final int notification_template_custom_big = 0x7f0b0093;
  public static final int notification_template_icon_group = 0x7f0b0094;
  public static final int notification_template_lines_media = 0x7f0b0095;
  public static final int notification_template_media = 0x7f0b0096;
  public static final int notification_template_media_custom = 0x7f0b0097;
  public static final int notification_template_part_chronometer = 0x7f0b0098;
  public static final int notification_template_part_time = 0x7f0b0099;
  public static final int pager_navigator_layout = 0x7f0b009a;
  public static final int pager_navigator_layout_no_scroll = 0x7f0b009b;
  public static final int pop_window_input = 0x7f0b009c;
  public static final int push_notification = 0x7f0b009d;
  public static final int rotate_progress_dialog_layout = 0x7f0b009e;
  public static final int select_dialog_item_material = 0x7f0b009f;
  public static final int select_dialog_multichoice_material = 0x7f0b00a0;
  public static final int select_dialog_singlechoice_material = 0x7f0b00a1;
  public static final int socialize_share_menu_item = 0x7f0b00a2;
  /**
   * These stub_ names and the view_ names further down are separate entries with their own IDs,
   * even where the suffixes match, such as stub_init_loading (0xa4) and view_init_loading (0xb6).
   */
  public static final int stub_init_loading = 0x7f0b00a4;
  public static final int stub_net_error = 0x7f0b00a5;
  public static final int stub_no_car = 0x7f0b00a6;
  public static final int stub_no_data = 0x7f0b00a7;
  public static final int stub_trans_loading = 0x7f0b00a8;
  public static final int support_simple_spinner_dropdown_item = 0x7f0b00a9;
  public static final int ucrop_activity_photobox = 0x7f0b00aa;
  public static final int ucrop_aspect_ratio = 0x7f0b00ab;
  public static final int ucrop_controls = 0x7f0b00ac;
  public static final int ucrop_fragment_photobox = 0x7f0b00ad;
  public static final int ucrop_layout_rotate_wheel = 0x7f0b00ae;
  public static final int ucrop_layout_scale_wheel = 0x7f0b00af;
  public static final int ucrop_view = 0x7f0b00b0;
  public static final int umeng_socialize_oauth_dialog = 0x7f0b00b1;
  public static final int umeng_socialize_share = 0x7f0b00b2;
  public static final int upgrade_download_failed_dialog = 0x7f0b00b3;
  public static final int upgrade_download_layout = 0x7f0b00b4;
  public static final int upgrade_layout = 0x7f0b00b5;
  /**
   * Layout views are inflated from these IDs at runtime, so referring to one whose resource is
   * absent from the packaged build fails at lookup time rather than at compile time.
   */
  public static final int view_init_loading = 0x7f0b00b6;
  public static final int view_load_more = 0x7f0b00b7;
  public static final int view_net_error = 0x7f0b00b8;
  public static final int view_no_data = 0x7f0b00b9;
  public static final int view_setting_bar = 0x7f0b00ba;
  /**
   * The highest index here is 0xbb. Since the type and package bytes are fixed, the index field
   * has room for up to 0xFFFF layout entries.
   */
  public static final int view_trans_loading = 0x7f0b00bb;

  /**
   * Blocks instantiation, since callers need only the static fields.
   */
  private R$layout() {
  }
}
