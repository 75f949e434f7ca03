/*
 * Holds mipmap image resource IDs as static int constants, all with the high 16 bits 0x7F0D above
 * the base 2131558400 (0x7F0D0000). Unlike the layout IDs, the declaration order does not follow
 * the value order. Runs are declared in groups, and some values declared later are smaller than
 * earlier ones. No two constants share a value, and the largest one is not on the last line.
 */
package com.renvato.go.main;

public final class R$mipmap {
    /**
     * Offsets 0 to 17 run contiguously down to icon_at at 2131558417. No constant here holds
     * 2131558418 to 2131558426.
     */
    public static final int bg = 2131558400;
    public static final int bottom_shadow = 2131558401;
    public static final int collect = 2131558402;
    public static final int common_share = 2131558403;
    public static final int default_ptr_rotate = 2131558404;
    public static final int dialog_cancel = 2131558405;
    public static final int expend_btn = 2131558406;
    public static final int hot_tags = 2131558407;
    public static final int hot_vote = 2131558408;
    public static final int ic_comment_count = 2131558409;
    public static final int ic_launcher = 2131558410;
    public static final int ic_menu_back_dark = 2131558411;
    public static final int ic_menu_back_light = 2131558412;
    public static final int ic_network = 2131558413;
    public static final int ic_play_count = 2131558414;
    public static final int ic_share = 2131558415;
    public static final int ic_thumb_count = 2131558416;
    public static final int icon_at = 2131558417;

    /**
     * This is offset 31, yet it is declared before smaller values such as icon_play_hot at offset
     * 27 further down. An ID can't be inferred from where it is declared.
     */
    public static final int img_default_avatar=2131558431;

    public static final int play_button=2131558436;


    /**
     * The thirty zuqiu frames are contiguous, so frame n has the ID 2131558474 + n. For example,
     * zuqiu_00010 is 2131558474 + 10 = 2131558484, and zuqiu_00029 is 2131558503, the highest ID
     * in the class. Adding an index to zuqiu_00000 reaches the right frame only while these values
     * stay consecutive.
     */
    public static final int zuqiu_00000=2131558474;
    public static final int zuqiu_00001=2131558475;
    public static final int zuqiu_00002=2131558476;
    public static final int zuqiu_00003=2131558477;
    public static final int zuqiu_00004=2131558478;
    public static final int zuqiu_00005=2131558479;
    public static final int zuqiu_00006=2131558480;
    public static final int zuqiu_00007=2131558481;
    public static final int zuqiu_00008=2131558482;
    public static final int zuqiu_00009=2131558483;
    public static final int zuqiu_00010=2131558484;
    public static final int zuqiu_00011=2131558485;
    public static final int zuqiu_00012=2131558486;
    public static final int zuqiu_00013=2131558487;
    public static final int zuqiu_00014=2131558488;
    public static final int zuqiu_00015=2131558489;
    public static final int zuqiu_00016=2131558490;
    public static final int zuqiu_00017=2131558491;
    public static final int zuqiu_00018=2131558492;
    public static final int zuqiu_00019=2131558493;
    public static final int zuqiu_00020=2131558494;
    public static final int zuqiu_00021=2131558495;
    public static final int zuqiu_00022=2131558496;
    public static final int zuqiu_00023=2131558497;
    public static final int zuqiu_00024=2131558498;
    public static final int zuqiu_00025=2131558499;
    public static final int zuqiu_00026=2131558500;
    public static final int zuqiu_00027=2131558501;
    public static final int zuqiu_00028=2131558502;
    public static final int zuqiu_00029=2131558503;


    /**搜尋框*/
    public static final int iv_delete=2131558433;
    /**
     * This is one above iv_delete (2131558434 vs 2131558433), and both are declared after the
     * zuqiu frames despite their lower values.
     */
    public static final int iv_search=2131558434;

    /**
     * icon_play_hot is offset 27. The value 2131558428, between it and icon_search_history,
     * belongs to no constant here.
     */
    public static final int icon_play_hot=2131558427;
    public static final int icon_search_history=2131558429;
    public static final int icon_share_close=2131558430;


    public static final int img_load_theme=2131558432;

    public static final int logo = 2131558435;                                                  // logo图标

    /**
     * From qq_share (offset 37) to topic_arrow_right (offset 51) the IDs are contiguous. Then
     * 2131558452 is skipped, and 2131558456 to 2131558459 are skipped before video_bottom_bg.
     */
    public static final int qq_share = 2131558437;
    public static final int qq_space_share = 2131558438;
    public static final int reduce_btn = 2131558439;
    public static final int report = 2131558440;
    public static final int rotate_process_success = 2131558441;
    public static final int rotate_progress_back_bg = 2131558442;
    public static final int rotate_progress_front_bg = 2131558443;
    public static final int save_gif = 2131558444;
    public static final int save_local = 2131558445;
    public static final int save_text = 2131558446;
    public static final int save_video = 2131558447;
    public static final int see_number = 2131558448;
    public static final int share_bg = 2131558449;
    public static final int top_shadow = 2131558450;
    public static final int topic_arrow_right = 2131558451;
    public static final int topic_default_big_horizontal = 2131558453;
    public static final int topic_default_big_vertical = 2131558454;
    public static final int topic_default_tiny = 2131558455;
    /**
     * This is offset 60. From here to wx_share at 2131558473 the values step by one, ending one
     * below zuqiu_00000, so the two runs join without a gap.
     */
    public static final int video_bottom_bg = 2131558460;
    public static final int video_capture = 2131558461;
    public static final int video_comment = 2131558462;
    public static final int video_delete = 2131558463;
    public static final int video_heart_normal = 2131558464;
    public static final int video_heart_preesed = 2131558465;
    public static final int video_more = 2131558466;
    public static final int video_praise_normal = 2131558467;
    public static final int video_praise_pressed = 2131558468;
    public static final int video_search = 2131558469;
    public static final int video_share = 2131558470;
    public static final int wb_share = 2131558471;
    public static final int wx_circle_share = 2131558472;
    public static final int wx_share = 2131558473;


    /**
     * The constructor is private, so the class only groups its static constants and is never
     * instantiated from outside.
     */
    private R$mipmap() {
    }
}
