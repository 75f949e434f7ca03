/*
 * Maps each mipmap image resource name to its int ID under type byte 0x0d in the 0x7f application
 * package. Like the other R classes, it is a final holder of static final int constants with no
 * state, and the compiler inlines those constants into callers. The IDs rise strictly in name
 * order but skip some indices, so only the named fields give valid IDs.
 */
package com.renvato.go.me;

/**
 * Final with a private constructor (see below), so it exists only as a namespace for these
 * constants.
 */
public final class R$mipmap {
  /**
   * Worked decoding: 0x7f0d0001 splits into package 0x7f, type 0x0d (mipmap) and entry index
   * 0x0001.
   */
  public static final int bottom_shadow = 0x7f0d0001;
  public static final int collect = 0x7f0d0002;
  public static final int common_share = 0x7f0d0003;
  public static final int default_ptr_rotate = 0x7f0d0004;
  public static final int dialog_cancel = 0x7f0d0005;
  public static final int expend_btn = 0x7f0d0006;
  /**
   * The index jumps from 0x06 to 0x09, so an ID must not be computed from its neighbour;
   * expend_btn + 1 gives 0x7f0d0007, which matches no field here.
   */
  public static final int ic_comment_count = 0x7f0d0009;
  public static final int ic_launcher = 0x7f0d000a;
  public static final int ic_menu_back_dark = 0x7f0d000b;
  public static final int ic_menu_back_light = 0x7f0d000c;
  public static final int ic_network = 0x7f0d000d;
  public static final int ic_play_count = 0x7f0d000e;
  public static final int ic_share = 0x7f0d000f;
  public static final int ic_thumb_count = 0x7f0d0010;
  public static final int icon_back = 0x7f0d0012;
  public static final int icon_et_clear = 0x7f0d0013;
  public static final int icon_et_pas_invisible = 0x7f0d0014;
  public static final int icon_et_pas_visible = 0x7f0d0015;
  public static final int icon_login_click_weixin = 0x7f0d0016;
  public static final int icon_login_way_password = 0x7f0d0017;
  public static final int icon_login_way_phone = 0x7f0d0018;
  public static final int icon_login_way_sms = 0x7f0d0019;
  public static final int icon_login_way_weixin = 0x7f0d001a;
  public static final int icon_play_hot = 0x7f0d001b;
  public static final int icon_right_arrow = 0x7f0d001c;
  /**
   * Another gap, from 0x1c to 0x1e, so positions in this list do not equal entry indices.
   */
  public static final int icon_share_close = 0x7f0d001e;
  public static final int img_default_avatar = 0x7f0d001f;
  public static final int img_load_theme = 0x7f0d0020;
  public static final int logo = 0x7f0d0023;
  public static final int play_button = 0x7f0d0024;
  public static final int qq_share = 0x7f0d0025;
  public static final int qq_space_share = 0x7f0d0026;
  public static final int reduce_btn = 0x7f0d0027;
  public static final int report = 0x7f0d0028;
  public static final int rotate_process_success = 0x7f0d0029;
  public static final int rotate_progress_back_bg = 0x7f0d002a;
  public static final int rotate_progress_front_bg = 0x7f0d002b;
  public static final int save_gif = 0x7f0d002c;
  public static final int save_local = 0x7f0d002d;
  public static final int save_text = 0x7f0d002e;
  public static final int save_video = 0x7f0d002f;
  public static final int see_number = 0x7f0d0030;
  public static final int share_bg = 0x7f0d0031;
  public static final int top_shadow = 0x7f0d0032;
  public static final int topic_arrow_right = 0x7f0d0033;
  /**
   * The index skips 0x34 between topic_arrow_right and this entry.
   */
  public static final int topic_default_big_horizontal = 0x7f0d0035;
  public static final int topic_default_big_vertical = 0x7f0d0036;
  public static final int topic_default_tiny = 0x7f0d0037;
  public static final int video_bottom_bg = 0x7f0d003c;
  public static final int video_capture = 0x7f0d003d;
  public static final int video_comment = 0x7f0d003e;
  public static final int video_delete = 0x7f0d003f;
  public static final int video_heart_normal = 0x7f0d0040;
  /**
   * The name is used exactly as it is spelled here; callers must match that spelling for the
   * reference to compile.
   */
  public static final int video_heart_preesed = 0x7f0d0041;
  public static final int video_more = 0x7f0d0042;
  public static final int video_praise_normal = 0x7f0d0043;
  public static final int video_praise_pressed = 0x7f0d0044;
  public static final int video_search = 0x7f0d0045;
  public static final int video_share = 0x7f0d0046;
  public static final int wb_share = 0x7f0d0047;
  public static final int wx_circle_share = 0x7f0d0048;
  public static final int wx_share = 0x7f0d0049;
  /**
   * The thirty names zuqiu_00000 through zuqiu_00029 hold consecutive IDs 0x7f0d004a through
   * 0x7f0d0067 (0x4a + 29 = 0x67), because their zero-padded numbers sort in numeric order. Even
   * so, reference each field by name rather than by offset from the first, since a renumbered
   * build need not keep them contiguous.
   */
  public static final int zuqiu_00000 = 0x7f0d004a;
  public static final int zuqiu_00001 = 0x7f0d004b;
  public static final int zuqiu_00002 = 0x7f0d004c;
  public static final int zuqiu_00003 = 0x7f0d004d;
  public static final int zuqiu_00004 = 0x7f0d004e;
  public static final int zuqiu_00005 = 0x7f0d004f;
  public static final int zuqiu_00006 = 0x7f0d0050;
  public static final int zuqiu_00007 = 0x7f0d0051;
  public static final int zuqiu_00008 = 0x7f0d0052;
  public static final int zuqiu_00009 = 0x7f0d0053;
  public static final int zuqiu_00010 = 0x7f0d0054;
  public static final int zuqiu_00011 = 0x7f0d0055;
  public static final int zuqiu_00012 = 0x7f0d0056;
  public static final int zuqiu_00013 = 0x7f0d0057;
  public static final int zuqiu_00014 = 0x7f0d0058;
  public static final int zuqiu_00015 = 0x7f0d0059;
  public static final int zuqiu_00016 = 0x7f0d005a;
  public static final int zuqiu_00017 = 0x7f0d005b;
  public static final int zuqiu_00018 = 0x7f0d005c;
  public static final int zuqiu_00019 = 0x7f0d005d;
  public static final int zuqiu_00020 = 0x7f0d005e;
  public static final int zuqiu_00021 = 0x7f0d005f;
  public static final int zuqiu_00022 = 0x7f0d0060;
  public static final int zuqiu_00023 = 0x7f0d0061;
  public static final int zuqiu_00024 = 0x7f0d0062;
  public static final int zuqiu_00025 = 0x7f0d0063;
  public static final int zuqiu_00026 = 0x7f0d0064;
  public static final int zuqiu_00027 = 0x7f0d0065;
  public static final int zuqiu_00028 = 0x7f0d0066;
  /**
   * Last and highest ID in this class, at index 0x67.
   */
  public static final int zuqiu_00029 = 0x7f0d0067;

  /**
   * Blocks instantiation, since every member is static.
   */
  private R$mipmap() {
  }
}
