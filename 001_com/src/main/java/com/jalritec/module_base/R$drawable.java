/*
 * Maps drawable names to int resource identifiers, one public static final int field per name, so
 * other code can refer to a drawable through a symbol rather than a raw number. There are no
 * methods, no instance state and no call order to respect: a caller reads a field and hands the
 * value on, such as to an Android resource lookup. Each initializer is a constant expression, so
 * the Java compiler copies the number into any class that reads the field, and a changed value
 * reaches that class only after it is recompiled. Values rise from top to bottom in a few unbroken
 * runs separated by gaps.
 */
package com.jalritec.module_base;

/**
 * The dollar sign is legal in Java identifiers, so in source this is a top-level class of its own,
 * written R$drawable, and is not reached as a member of an enclosing R type. Being final it cannot
 * be subclassed. It declares no constructor, so Java supplies a public no-argument one, but an
 * instance carries nothing because every member is static. Fields are read through the class name
 * or by static import.
 */
public final class R$drawable {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: two hex digits of package, two
   * of type and four of entry. For example, 0x7f080196 splits into package 0x7f, type 0x08 and
   * entry 0x0196. Every field in this class has the same 0x7f08 top half, so only the low 16 bits
   * tell them apart. A number whose second byte is not 0x08 belongs to some other type's table,
   * not to this one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080196;
  /**
   * As constant variables, these fields can serve as case labels in a switch over an int. No two
   * fields in this class share a value, so any set of them can appear in one switch; two labels
   * with equal values would not compile. Equality with == is the way to tell these IDs apart,
   * because the distance between two values reflects only how the names were packed.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080197;
  public static final int abc_btn_borderless_material = 0x7f080198;
  public static final int abc_btn_check_material = 0x7f080199;
  public static final int abc_btn_check_material_anim = 0x7f08019a;
  /**
   * The 000 and 015 in these two names are not offsets: the fields hold the consecutive values
   * 0x7f08019b and 0x7f08019c. Adding 15 to the _000 value, as the name might suggest, gives
   * 0x7f08019b + 0xf = 0x7f0801aa, which is abc_edit_text_material further down. Any lookup of
   * these frames has to name both fields directly instead of computing one from the other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08019b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08019c;
  public static final int abc_btn_colored_material = 0x7f08019d;
  public static final int abc_btn_default_mtrl_shape = 0x7f08019e;
  public static final int abc_btn_radio_material = 0x7f08019f;
  public static final int abc_btn_radio_material_anim = 0x7f0801a0;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0801a1;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0801a2;
  /**
   * The same pattern holds with five-digit suffixes: _00001 is 0x7f0801a3 and _00012 is the very
   * next value, 0x7f0801a4. Eleven steps from the first, as the suffixes would imply, is
   * 0x7f0801a3 + 0xb = 0x7f0801ae. That is the value of abc_ic_commit_search_api_mtrl_alpha, a
   * different drawable altogether.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0801a3;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0801a4;
  public static final int abc_cab_background_internal_bg = 0x7f0801a5;
  public static final int abc_cab_background_top_material = 0x7f0801a6;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0801a7;
  public static final int abc_control_background_material = 0x7f0801a8;
  public static final int abc_dialog_material_background = 0x7f0801a9;
  public static final int abc_edit_text_material = 0x7f0801aa;
  public static final int abc_ic_ab_back_material = 0x7f0801ab;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0801ac;
  public static final int abc_ic_clear_material = 0x7f0801ad;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0801ae;
  public static final int abc_ic_go_search_api_material = 0x7f0801af;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0801b0;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0801b1;
  public static final int abc_ic_menu_overflow_material = 0x7f0801b2;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0801b3;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0801b4;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0801b5;
  public static final int abc_ic_search_api_material = 0x7f0801b6;
  public static final int abc_ic_voice_search_api_material = 0x7f0801b7;
  public static final int abc_item_background_holo_dark = 0x7f0801b8;
  public static final int abc_item_background_holo_light = 0x7f0801b9;
  public static final int abc_list_divider_material = 0x7f0801ba;
  public static final int abc_list_divider_mtrl_alpha = 0x7f0801bb;
  public static final int abc_list_focused_holo = 0x7f0801bc;
  public static final int abc_list_longpressed_holo = 0x7f0801bd;
  public static final int abc_list_pressed_holo_dark = 0x7f0801be;
  public static final int abc_list_pressed_holo_light = 0x7f0801bf;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0801c0;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f0801c1;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0801c2;
  public static final int abc_list_selector_disabled_holo_light = 0x7f0801c3;
  public static final int abc_list_selector_holo_dark = 0x7f0801c4;
  public static final int abc_list_selector_holo_light = 0x7f0801c5;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0801c6;
  public static final int abc_popup_background_mtrl_mult = 0x7f0801c7;
  public static final int abc_ratingbar_indicator_material = 0x7f0801c8;
  public static final int abc_ratingbar_material = 0x7f0801c9;
  public static final int abc_ratingbar_small_material = 0x7f0801ca;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0801cb;
  /**
   * Here _000 and _005 sit at 0x7f0801cc and 0x7f0801cd. Treating the suffix as a distance would
   * land on 0x7f0801cc + 5 = 0x7f0801d1, which is abc_seekbar_tick_mark_material. In this class a
   * number inside a field name says nothing about the field's value.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0801cc;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0801cd;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0801ce;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0801cf;
  public static final int abc_seekbar_thumb_material = 0x7f0801d0;
  public static final int abc_seekbar_tick_mark_material = 0x7f0801d1;
  public static final int abc_seekbar_track_material = 0x7f0801d2;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0801d3;
  public static final int abc_spinner_textfield_background_material = 0x7f0801d4;
  public static final int abc_star_black_48dp = 0x7f0801d5;
  public static final int abc_star_half_black_48dp = 0x7f0801d6;
  public static final int abc_switch_thumb_material = 0x7f0801d7;
  public static final int abc_switch_track_mtrl_alpha = 0x7f0801d8;
  public static final int abc_tab_indicator_material = 0x7f0801d9;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0801da;
  public static final int abc_text_cursor_material = 0x7f0801db;
  public static final int abc_text_select_handle_left_mtrl = 0x7f0801dc;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f0801dd;
  public static final int abc_text_select_handle_right_mtrl = 0x7f0801de;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0801df;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0801e0;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0801e1;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0801e2;
  public static final int abc_textfield_search_material = 0x7f0801e3;
  public static final int abc_vector_test = 0x7f0801e4;
  public static final int avd_hide_password = 0x7f0801e5;
  /**
   * This field closes the first unbroken run, which starts at 0x7f080196 on
   * abc_ab_share_pack_mtrl_alpha. The difference 0x7f0801e6 - 0x7f080196 is 0x50, or 80, and the
   * run holds 81 fields, so each step inside it is exactly one. Subtracting two values within the
   * run gives their distance in fields; across the gap right after this field, the same
   * subtraction overcounts.
   */
  public static final int avd_show_password = 0x7f0801e6;
  /**
   * The value jumps from 0x7f0801e6 to 0x7f0801e8, so 0x7f0801e7 belongs to no field of this
   * class. A reverse map from value to name built from these constants, for example by reflection
   * over the declared fields, has a hole at that number and finds nothing there.
   */
  public static final int bd_bg_square_round_corner_blue = 0x7f0801e8;
  public static final int bd_progress_bar_horizontal_blue = 0x7f0801e9;
  /**
   * Another break: bd_progress_bar_horizontal_blue above holds 0x7f0801e9 and this field holds
   * 0x7f0801ec, which leaves 0x7f0801ea and 0x7f0801eb unnamed here. A new unbroken run starts on
   * this field.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0801ec;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801ed;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801ee;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801ef;
  public static final int btn_radio_off_mtrl = 0x7f0801f0;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801f1;
  public static final int btn_radio_on_mtrl = 0x7f0801f2;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801f3;
  public static final int common_full_open_on_phone = 0x7f0801f4;
  /**
   * This opens a block of 18 consecutive values, from 0x7f0801f5 up to 0x7f080206 on the
   * text_light_normal_background field; 0x206 - 0x1f5 is 0x11, or 17 steps. Midway the entry rolls
   * from 0x7f0801ff to 0x7f080200. That carry changes two hex digits at once but stays in type
   * 0x08, so a text search for the prefix 0x7f0801 misses the later half of the block.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0801f5;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0801f6;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801f7;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801f8;
  public static final int common_google_signin_btn_icon_disabled = 0x7f0801f9;
  public static final int common_google_signin_btn_icon_light = 0x7f0801fa;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0801fb;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0801fc;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801fd;
  public static final int common_google_signin_btn_text_dark = 0x7f0801fe;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0801ff;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080200;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080201;
  public static final int common_google_signin_btn_text_disabled = 0x7f080202;
  public static final int common_google_signin_btn_text_light = 0x7f080203;
  public static final int common_google_signin_btn_text_light_focused = 0x7f080204;
  public static final int common_google_signin_btn_text_light_normal = 0x7f080205;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080206;
  public static final int design_fab_background = 0x7f080207;
  public static final int design_ic_visibility = 0x7f080208;
  public static final int design_ic_visibility_off = 0x7f080209;
  public static final int design_password_eye = 0x7f08020a;
  public static final int design_snackbar_background = 0x7f08020b;
  /**
   * This starts a stretch of 28 fields sharing the gdt_ic_ prefix, from 0x7f08020c to 0x7f080227.
   * The two ends are 0x1b, or 27 steps, apart, with no value skipped. Name order puts the express_
   * entries after exit_ because, once "ex" matches, 'i' (0x69) sorts below 'p' (0x70).
   */
  public static final int gdt_ic_back = 0x7f08020c;
  public static final int gdt_ic_browse = 0x7f08020d;
  public static final int gdt_ic_download = 0x7f08020e;
  public static final int gdt_ic_enter_fullscreen = 0x7f08020f;
  public static final int gdt_ic_exit_fullscreen = 0x7f080210;
  public static final int gdt_ic_express_back_to_port = 0x7f080211;
  public static final int gdt_ic_express_close = 0x7f080212;
  public static final int gdt_ic_express_enter_fullscreen = 0x7f080213;
  public static final int gdt_ic_express_pause = 0x7f080214;
  public static final int gdt_ic_express_play = 0x7f080215;
  public static final int gdt_ic_express_volume_off = 0x7f080216;
  public static final int gdt_ic_express_volume_on = 0x7f080217;
  public static final int gdt_ic_gesture_arrow_down = 0x7f080218;
  public static final int gdt_ic_gesture_arrow_right = 0x7f080219;
  public static final int gdt_ic_gesture_hand = 0x7f08021a;
  public static final int gdt_ic_native_back = 0x7f08021b;
  public static final int gdt_ic_native_download = 0x7f08021c;
  public static final int gdt_ic_native_volume_off = 0x7f08021d;
  public static final int gdt_ic_native_volume_on = 0x7f08021e;
  public static final int gdt_ic_pause = 0x7f08021f;
  public static final int gdt_ic_play = 0x7f080220;
  public static final int gdt_ic_progress_thumb_normal = 0x7f080221;
  public static final int gdt_ic_replay = 0x7f080222;
  public static final int gdt_ic_seekbar_background = 0x7f080223;
  public static final int gdt_ic_seekbar_progress = 0x7f080224;
  public static final int gdt_ic_video_detail_close = 0x7f080225;
  public static final int gdt_ic_volume_off = 0x7f080226;
  public static final int gdt_ic_volume_on = 0x7f080227;
  /**
   * This is the last field of the run that began at 0x7f0801ec on btn_checkbox_checked_mtrl. The
   * difference 0x7f080229 - 0x7f0801ec is 0x3d, or 61 steps, spread over 62 fields, so that run
   * has no holes either. The field below restarts the count after a wider gap.
   */
  public static final int googleg_disabled_color_18 = 0x7f080228;
  public static final int googleg_standard_color_18 = 0x7f080229;
  /**
   * After 0x7f080229 on the line above, the next value is 0x7f080230, so the six values 0x7f08022a
   * through 0x7f08022f have no field in this class. Names stay in ASCII order across the jump, so
   * the alphabetical order alone does not show where values were skipped.
   */
  public static final int ic_baidu_content_express_close = 0x7f080230;
  /**
   * Going from 0x7f080230 to 0x7f080233 skips two values, 0x7f080231 and 0x7f080232. In this short
   * stretch, counting fields does not give the distance between their values.
   */
  public static final int ic_clock_black_24dp = 0x7f080233;
  /**
   * One value, 0x7f080234, lies between this field and the one above it, and no field holds it.
   */
  public static final int ic_gdt_ext_adapter_close = 0x7f080235;
  public static final int ic_keyboard_black_24dp = 0x7f080236;
  /**
   * Going from 0x7f080236 on the field above to 0x7f080239 here leaves 0x7f080237 and 0x7f080238
   * without a field. From here through ic_triangle_abnormal the values run unbroken up to
   * 0x7f080244.
   */
  public static final int ic_m3_chip_check = 0x7f080239;
  public static final int ic_m3_chip_checked_circle = 0x7f08023a;
  public static final int ic_m3_chip_close = 0x7f08023b;
  public static final int ic_mtrl_checked_circle = 0x7f08023c;
  public static final int ic_mtrl_chip_checked_black = 0x7f08023d;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08023e;
  public static final int ic_mtrl_chip_close_circle = 0x7f08023f;
  /**
   * The three rating fields take the consecutive values 0x7f080240, 0x7f080241 and 0x7f080242, in
   * the name order empty, full, half. That order does not follow fill level. Stepping one value up
   * from the empty icon for a half rating would give 0x7f080241, the full icon, so each field has
   * to be named directly.
   */
  public static final int ic_rate_empty_24 = 0x7f080240;
  public static final int ic_rate_full_24 = 0x7f080241;
  public static final int ic_rate_half_24 = 0x7f080242;
  public static final int ic_stat_bd_notif_download = 0x7f080243;
  public static final int ic_triangle_abnormal = 0x7f080244;
  /**
   * This starts the longest unbroken run in the class. From 0x7f080247 here to 0x7f0804da on
   * notify_panel_notification_icon_bg is 0x293, or 659 steps, over 660 fields. The two values
   * before it, 0x7f080245 and 0x7f080246, which follow ic_triangle_abnormal at 0x7f080244, have no
   * field.
   */
  public static final int jad_back_close = 0x7f080247;
  public static final int jad_back_ic = 0x7f080248;
  public static final int jad_border_download_btn = 0x7f080249;
  public static final int jad_border_view = 0x7f08024a;
  public static final int jad_btn1 = 0x7f08024b;
  public static final int jad_btn_skip_background = 0x7f08024c;
  public static final int jad_close_view = 0x7f08024d;
  public static final int jad_ic_ad = 0x7f08024e;
  public static final int jad_ic_ad_text = 0x7f08024f;
  public static final int jad_ic_close = 0x7f080250;
  public static final int jad_ic_download_blue = 0x7f080251;
  public static final int jad_ic_download_font_blue = 0x7f080252;
  public static final int jad_ic_express_close = 0x7f080253;
  public static final int jad_jzt_ic = 0x7f080254;
  public static final int jad_logo_default = 0x7f080255;
  public static final int jad_logo_no_ic = 0x7f080256;
  public static final int jad_logo_normal = 0x7f080257;
  public static final int jad_shape_point_normal = 0x7f080258;
  public static final int jad_shape_point_select = 0x7f080259;
  public static final int jad_splash_click_area_arrow = 0x7f08025a;
  public static final int jad_white_close = 0x7f08025b;
  /**
   * The kasd_ fields sort ahead of the ksad_ ones because 'a' (0x61) is lower than 's' (0x73), and
   * the values follow that order: 0x7f08025c and 0x7f08025d here, then ksad_ entries from
   * 0x7f08025e. The two spellings are distinct names, so a search by the ksad_ prefix misses these
   * two fields.
   */
  public static final int kasd_news_detail_expand_icon = 0x7f08025c;
  public static final int kasd_news_more_icon = 0x7f08025d;
  /**
   * This is the first of the ksad_ fields, which end at 0x7f0804b0 on
   * ksad_webview_titlebar_back_normal. The difference 0x4b0 - 0x25e is 0x252, or 594 steps, so 595
   * fields share this prefix with no value missing between them. Names compare character by
   * character, and an underscore (0x5f) sorts below every lowercase letter. That is why
   * ksad_bottom_ad_tag_icon comes before ksad_bottom_adtag_bg.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f08025e;
  public static final int ksad_ad_dislike_gray = 0x7f08025f;
  public static final int ksad_ad_dislike_white = 0x7f080260;
  public static final int ksad_ad_hand = 0x7f080261;
  /**
   * These are three consecutive values: 0x7f080262 for gray, 0x7f080263 for half and 0x7f080264
   * for yellow. As with the ic_rate_ fields, name order puts half between the two whole states. A
   * lookup by score cannot step from gray by a fraction and must name each field.
   */
  public static final int ksad_app_score_gray = 0x7f080262;
  public static final int ksad_app_score_half = 0x7f080263;
  public static final int ksad_app_score_yellow = 0x7f080264;
  public static final int ksad_arrow_left = 0x7f080265;
  public static final int ksad_author_icon_bg = 0x7f080266;
  public static final int ksad_author_live_tip = 0x7f080267;
  public static final int ksad_blur_def_bg = 0x7f080268;
  public static final int ksad_bottom_ad_tag_icon = 0x7f080269;
  public static final int ksad_bottom_adtag_bg = 0x7f08026a;
  public static final int ksad_btn_arrow_gray = 0x7f08026b;
  public static final int ksad_btn_arrow_light = 0x7f08026c;
  public static final int ksad_click_wave_bg = 0x7f08026d;
  public static final int ksad_comment_bottom_ad_bg = 0x7f08026e;
  public static final int ksad_comment_bottom_ad_night_bg = 0x7f08026f;
  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f080270;
  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f080271;
  public static final int ksad_comment_bottom_link_btn_bg = 0x7f080272;
  public static final int ksad_compliance_view_bg = 0x7f080273;
  public static final int ksad_content_ad_dislike_bottom = 0x7f080274;
  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f080275;
  public static final int ksad_content_bottom_bg = 0x7f080276;
  public static final int ksad_content_bottom_ec_red = 0x7f080277;
  public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f080278;
  public static final int ksad_content_draw_force_look_icon = 0x7f080279;
  public static final int ksad_content_feed_home_item_bg = 0x7f08027a;
  public static final int ksad_content_feed_item_close = 0x7f08027b;
  public static final int ksad_content_feed_item_close_night = 0x7f08027c;
  public static final int ksad_content_feed_item_video_bottom_bg = 0x7f08027d;
  public static final int ksad_content_feed_item_video_dislike_img = 0x7f08027e;
  public static final int ksad_content_feed_item_video_play_img = 0x7f08027f;
  public static final int ksad_content_feed_item_video_title_bg = 0x7f080280;
  public static final int ksad_content_feed_play = 0x7f080281;
  public static final int ksad_content_feed_right_arrow = 0x7f080282;
  public static final int ksad_content_logo_bg = 0x7f080283;
  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f080284;
  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f080285;
  public static final int ksad_content_navi_back = 0x7f080286;
  public static final int ksad_content_network_error = 0x7f080287;
  public static final int ksad_convert_app_icon_blank = 0x7f080288;
  public static final int ksad_convert_app_icon_white = 0x7f080289;
  public static final int ksad_convert_app_small_icon_blue = 0x7f08028a;
  public static final int ksad_convert_h5_icon_blank = 0x7f08028b;
  public static final int ksad_convert_h5_icon_white = 0x7f08028c;
  public static final int ksad_convert_h5_small_icon_blue = 0x7f08028d;
  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f08028e;
  public static final int ksad_coupon_dialog_bg = 0x7f08028f;
  public static final int ksad_coupon_entry_close_img = 0x7f080290;
  public static final int ksad_default_ad_author_icon = 0x7f080291;
  public static final int ksad_default_app_icon = 0x7f080292;
  public static final int ksad_dialog_left_button_bg = 0x7f080293;
  public static final int ksad_dialog_panel_bg = 0x7f080294;
  public static final int ksad_dialog_right_button_bg = 0x7f080295;
  public static final int ksad_download_progress_mask_bg = 0x7f080296;
  public static final int ksad_draw_bottom_bg = 0x7f080297;
  public static final int ksad_draw_card_close = 0x7f080298;
  public static final int ksad_draw_card_white_bg = 0x7f080299;
  public static final int ksad_draw_concert_light_bg = 0x7f08029a;
  public static final int ksad_draw_convert_light_press = 0x7f08029b;
  public static final int ksad_draw_convert_light_unpress = 0x7f08029c;
  public static final int ksad_draw_convert_normal_bg = 0x7f08029d;
  public static final int ksad_draw_download_progress = 0x7f08029e;
  public static final int ksad_draw_force_look_bg = 0x7f08029f;
  public static final int ksad_edittext_background = 0x7f0802a0;
  public static final int ksad_emotion_loading = 0x7f0802a1;
  public static final int ksad_enter_5_like = 0x7f0802a2;
  public static final int ksad_entry_5_video_bg = 0x7f0802a3;
  public static final int ksad_entry_arrow = 0x7f0802a4;
  public static final int ksad_entry_bg_ad_bottom = 0x7f0802a5;
  public static final int ksad_entry_bg_black = 0x7f0802a6;
  public static final int ksad_entry_bg_black_pressed = 0x7f0802a7;
  /**
   * The base, _pressed and _selector variants take three consecutive values, 0x7f0802a6 to
   * 0x7f0802a8, in that order because 'p' sorts below 's'. The gray trio that follows repeats the
   * layout at 0x7f0802a9 to 0x7f0802ab, three higher. That shift of three between black and gray
   * holds for these six fields only.
   */
  public static final int ksad_entry_bg_black_selector = 0x7f0802a8;
  public static final int ksad_entry_bg_gray = 0x7f0802a9;
  public static final int ksad_entry_bg_gray_pressed = 0x7f0802aa;
  public static final int ksad_entry_bg_gray_selector = 0x7f0802ab;
  public static final int ksad_entry_duration_bg = 0x7f0802ac;
  public static final int ksad_entry_item_ad_button_bg = 0x7f0802ad;
  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f0802ae;
  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f0802af;
  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f0802b0;
  public static final int ksad_entry_like = 0x7f0802b1;
  public static final int ksad_entry_lookmore_black_bg = 0x7f0802b2;
  public static final int ksad_entry_play = 0x7f0802b3;
  public static final int ksad_entry_play_pressed = 0x7f0802b4;
  public static final int ksad_entry_play_selector = 0x7f0802b5;
  /**
   * entrybig_ follows entry_play_selector because '_' (0x5f) is below 'b' (0x62). The same rule
   * puts entryitem4_ and entryitem5_ before entryitem_top_bg, since the digits '4' (0x34) and '5'
   * (0x35) sort below the underscore. The values stay one apart across each of these switches.
   */
  public static final int ksad_entrybig_play = 0x7f0802b6;
  public static final int ksad_entrybig_play_pressed = 0x7f0802b7;
  public static final int ksad_entrybig_play_selector = 0x7f0802b8;
  public static final int ksad_entryitem4_play = 0x7f0802b9;
  public static final int ksad_entryitem5_play = 0x7f0802ba;
  public static final int ksad_entryitem_top_bg = 0x7f0802bb;
  public static final int ksad_entrytitle_arrow = 0x7f0802bc;
  public static final int ksad_entrytitle_arrow_night = 0x7f0802bd;
  public static final int ksad_feed_app_download_before_bg = 0x7f0802be;
  public static final int ksad_feed_download_progress = 0x7f0802bf;
  public static final int ksad_feed_immerse_image_bg = 0x7f0802c0;
  public static final int ksad_feed_item_cover_bg = 0x7f0802c1;
  public static final int ksad_feed_item_cover_bg_night = 0x7f0802c2;
  public static final int ksad_feed_item_cover_large_bg = 0x7f0802c3;
  public static final int ksad_feed_item_cover_large_bg_night = 0x7f0802c4;
  public static final int ksad_feed_item_cover_small_bg = 0x7f0802c5;
  public static final int ksad_feed_item_cover_small_bg_night = 0x7f0802c6;
  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f0802c7;
  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f0802c8;
  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f0802c9;
  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f0802ca;
  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f0802cb;
  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f0802cc;
  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f0802cd;
  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f0802ce;
  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f0802cf;
  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f0802d0;
  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f0802d1;
  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f0802d2;
  public static final int ksad_feed_wallpaper_like_selected = 0x7f0802d3;
  public static final int ksad_feed_wallpaper_like_unselected = 0x7f0802d4;
  public static final int ksad_feed_wallpaper_video_like_item = 0x7f0802d5;
  public static final int ksad_feedback_submit_btn_gb = 0x7f0802d6;
  public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f0802d7;
  public static final int ksad_feedback_submit_btn_gb_selector = 0x7f0802d8;
  public static final int ksad_front_page_close = 0x7f0802d9;
  public static final int ksad_front_page_float_close = 0x7f0802da;
  public static final int ksad_func_button_media_share = 0x7f0802db;
  public static final int ksad_func_button_media_share_night = 0x7f0802dc;
  public static final int ksad_func_button_photo_author_shield = 0x7f0802dd;
  public static final int ksad_func_button_photo_author_shield_night = 0x7f0802de;
  public static final int ksad_func_button_photo_report_dislike = 0x7f0802df;
  public static final int ksad_func_button_photo_report_dislike_night = 0x7f0802e0;
  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f0802e1;
  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f0802e2;
  /**
   * A digit also sorts below a letter: photo_share_2 at 0x7f0802e3 comes before photo_share_night
   * at 0x7f0802e4 because '2' is 0x32 and 'n' is 0x6e.
   */
  public static final int ksad_func_button_photo_share_2 = 0x7f0802e3;
  public static final int ksad_func_button_photo_share_night = 0x7f0802e4;
  public static final int ksad_home_banner_ad_link_btn = 0x7f0802e5;
  public static final int ksad_home_banner_bg = 0x7f0802e6;
  public static final int ksad_home_banner_close_img = 0x7f0802e7;
  public static final int ksad_home_feed_item_like_icon = 0x7f0802e8;
  public static final int ksad_home_tab_color = 0x7f0802e9;
  public static final int ksad_horizontal_back_btn = 0x7f0802ea;
  public static final int ksad_horizontal_detail_ad_close = 0x7f0802eb;
  public static final int ksad_horizontal_detail_bottom_bg = 0x7f0802ec;
  public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f0802ed;
  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f0802ee;
  public static final int ksad_horizontal_detail_related_cover_bg = 0x7f0802ef;
  public static final int ksad_horizontal_detail_top_bg = 0x7f0802f0;
  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f0802f1;
  public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f0802f2;
  public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f0802f3;
  public static final int ksad_horizontal_detail_video_pause_img = 0x7f0802f4;
  public static final int ksad_horizontal_detail_video_play_img = 0x7f0802f5;
  public static final int ksad_horizontal_detail_video_progress_bg = 0x7f0802f6;
  public static final int ksad_horizontal_detail_video_related_arrow = 0x7f0802f7;
  public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f0802f8;
  public static final int ksad_horizontal_detail_video_replay_img = 0x7f0802f9;
  public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f0802fa;
  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f0802fb;
  public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f0802fc;
  public static final int ksad_horizontal_feed_news_divider_bg = 0x7f0802fd;
  public static final int ksad_horizontal_feed_video_pause_img = 0x7f0802fe;
  public static final int ksad_horizontal_feed_video_play_img = 0x7f0802ff;
  /**
   * 0x7f080300 follows 0x7f0802ff on the line above. The carry changes two hex digits at once, so
   * a text search for 0x7f0802 stops at the previous field even though this value is only one
   * higher.
   */
  public static final int ksad_horizontal_video_like_item = 0x7f080300;
  public static final int ksad_ic_ad_logo_weak = 0x7f080301;
  public static final int ksad_ic_arrow_right = 0x7f080302;
  public static final int ksad_ic_fire = 0x7f080303;
  public static final int ksad_ic_reflux_recommend = 0x7f080304;
  public static final int ksad_ic_relate_vide_play = 0x7f080305;
  public static final int ksad_ic_rotate_line = 0x7f080306;
  public static final int ksad_ic_rotate_phone = 0x7f080307;
  public static final int ksad_ic_shake_hand = 0x7f080308;
  public static final int ksad_ic_shake_phone = 0x7f080309;
  public static final int ksad_ic_shopping = 0x7f08030a;
  public static final int ksad_icon_ad_logo = 0x7f08030b;
  public static final int ksad_icon_auto_close = 0x7f08030c;
  public static final int ksad_install_tips_bg = 0x7f08030d;
  public static final int ksad_install_tips_btn_install_bg = 0x7f08030e;
  public static final int ksad_install_tips_ic_close = 0x7f08030f;
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f080310;
  public static final int ksad_interstitial_btn_bg = 0x7f080311;
  public static final int ksad_interstitial_btn_voice = 0x7f080312;
  public static final int ksad_interstitial_close = 0x7f080313;
  public static final int ksad_interstitial_mute = 0x7f080314;
  public static final int ksad_interstitial_playable_timer_bg = 0x7f080315;
  public static final int ksad_interstitial_toast_bg = 0x7f080316;
  public static final int ksad_interstitial_toast_logo = 0x7f080317;
  public static final int ksad_interstitial_unmute = 0x7f080318;
  public static final int ksad_interstitial_video_play = 0x7f080319;
  public static final int ksad_jinniu_light_sweep = 0x7f08031a;
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f08031b;
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f08031c;
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f08031d;
  public static final int ksad_kwai_loading_view_gradient = 0x7f08031e;
  public static final int ksad_kwai_loading_view_gray = 0x7f08031f;
  public static final int ksad_kwai_loading_view_live = 0x7f080320;
  public static final int ksad_kwai_loading_view_white = 0x7f080321;
  public static final int ksad_live_top_back = 0x7f080322;
  public static final int ksad_loading_btn_bg = 0x7f080323;
  public static final int ksad_loading_btn_rect_bg = 0x7f080324;
  public static final int ksad_loading_entry = 0x7f080325;
  public static final int ksad_login_back = 0x7f080326;
  public static final int ksad_logo_gray = 0x7f080327;
  public static final int ksad_logo_white = 0x7f080328;
  public static final int ksad_look_related_close_btn = 0x7f080329;
  public static final int ksad_message_toast_2_bg = 0x7f08032a;
  public static final int ksad_message_toast_bg = 0x7f08032b;
  public static final int ksad_native_video_duration_bg = 0x7f08032c;
  public static final int ksad_nav_btn_back_white_normal = 0x7f08032d;
  public static final int ksad_nav_btn_back_white_shadow = 0x7f08032e;
  public static final int ksad_nav_btn_more_white_normal = 0x7f08032f;
  public static final int ksad_nav_btn_more_white_shadow = 0x7f080330;
  public static final int ksad_navi_back_selector = 0x7f080331;
  public static final int ksad_navi_close_selector = 0x7f080332;
  public static final int ksad_navigation_back = 0x7f080333;
  public static final int ksad_navigation_back_pressed = 0x7f080334;
  public static final int ksad_navigation_close = 0x7f080335;
  public static final int ksad_navigation_close_pressed = 0x7f080336;
  public static final int ksad_new_goods_discount_bg = 0x7f080337;
  public static final int ksad_news_back_icon = 0x7f080338;
  public static final int ksad_news_detail_expand_bg = 0x7f080339;
  public static final int ksad_news_web_expand_bg = 0x7f08033a;
  public static final int ksad_notification_control_btn_bg_checked = 0x7f08033b;
  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f08033c;
  public static final int ksad_notification_default_icon = 0x7f08033d;
  public static final int ksad_notification_install_bg = 0x7f08033e;
  public static final int ksad_notification_progress = 0x7f08033f;
  public static final int ksad_notification_small_icon = 0x7f080340;
  public static final int ksad_page_close = 0x7f080341;
  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f080342;
  public static final int ksad_page_loading_error_retry_light_bg = 0x7f080343;
  public static final int ksad_page_loading_network_error = 0x7f080344;
  public static final int ksad_patch_ad_actionbar_bg = 0x7f080345;
  public static final int ksad_patch_ad_close_btn = 0x7f080346;
  public static final int ksad_patch_goods_source_jd = 0x7f080347;
  public static final int ksad_patch_goods_source_kwai = 0x7f080348;
  public static final int ksad_patch_goods_source_tb = 0x7f080349;
  public static final int ksad_photo_bottom_ec_text_bg = 0x7f08034a;
  public static final int ksad_photo_bottom_panel_bg = 0x7f08034b;
  public static final int ksad_photo_bottom_panel_night_bg = 0x7f08034c;
  public static final int ksad_photo_comment_ad_item_link_img = 0x7f08034d;
  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f08034e;
  public static final int ksad_photo_comment_button_2 = 0x7f08034f;
  public static final int ksad_photo_comment_button_normal = 0x7f080350;
  public static final int ksad_photo_comment_button_pressed = 0x7f080351;
  public static final int ksad_photo_comment_item_self = 0x7f080352;
  public static final int ksad_photo_comment_like_button_2_normal = 0x7f080353;
  public static final int ksad_photo_comment_like_button_2_selected = 0x7f080354;
  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f080355;
  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f080356;
  public static final int ksad_photo_default_author_icon = 0x7f080357;
  public static final int ksad_photo_default_author_icon_2 = 0x7f080358;
  public static final int ksad_photo_detail_bottom_mask_bg = 0x7f080359;
  public static final int ksad_photo_detail_top_mask_bg = 0x7f08035a;
  public static final int ksad_photo_hot_enter_label = 0x7f08035b;
  public static final int ksad_photo_like_button_2_normal = 0x7f08035c;
  public static final int ksad_photo_like_button_2_selected = 0x7f08035d;
  public static final int ksad_photo_look_related_bottom_button = 0x7f08035e;
  public static final int ksad_photo_more_button_2_bg = 0x7f08035f;
  public static final int ksad_photo_more_button_normal = 0x7f080360;
  public static final int ksad_photo_more_button_pressed = 0x7f080361;
  public static final int ksad_photo_related_cover_bg = 0x7f080362;
  public static final int ksad_photo_video_play_icon = 0x7f080363;
  public static final int ksad_photo_video_play_icon_2 = 0x7f080364;
  public static final int ksad_play_again_dialog_img = 0x7f080365;
  public static final int ksad_play_again_dialog_img_bg = 0x7f080366;
  public static final int ksad_playable_pre_tips_bg = 0x7f080367;
  public static final int ksad_profile_author_icon = 0x7f080368;
  public static final int ksad_profile_author_shield_image = 0x7f080369;
  public static final int ksad_profile_like_icon = 0x7f08036a;
  public static final int ksad_profile_nav_btn_back_shadow = 0x7f08036b;
  public static final int ksad_profile_nav_btn_back_white = 0x7f08036c;
  public static final int ksad_profile_nav_btn_more_shadow = 0x7f08036d;
  public static final int ksad_profile_nav_btn_more_white = 0x7f08036e;
  public static final int ksad_profile_shield_relief_btn_bg = 0x7f08036f;
  public static final int ksad_profile_watched_icon = 0x7f080370;
  public static final int ksad_progress_panel_bg = 0x7f080371;
  public static final int ksad_realted_video_cover_bg = 0x7f080372;
  public static final int ksad_reflux_actionbar_bg = 0x7f080373;
  public static final int ksad_reflux_card_cover = 0x7f080374;
  public static final int ksad_reflux_card_divider = 0x7f080375;
  public static final int ksad_reflux_left_app_download_before_bg = 0x7f080376;
  public static final int ksad_reflux_left_download_progress = 0x7f080377;
  public static final int ksad_reflux_title_bg = 0x7f080378;
  public static final int ksad_reflux_top_app_download_before_bg = 0x7f080379;
  public static final int ksad_reflux_top_download_progress = 0x7f08037a;
  /**
   * This is the first of 40 ksad_refresh_gradient_ frames, with values 0x7f08037b to 0x7f0803a2,
   * one apart. Inside this run a frame's value is the _000 value plus its number: _010 is
   * 0x7f08037b + 10 = 0x7f080385, which matches the field. The arithmetic holds only for 000
   * through 039. 0x7f08037b + 40 = 0x7f0803a3 is already ksad_refresh_grey_000, so an index past
   * 39 silently picks a frame from the next set instead of failing.
   */
  public static final int ksad_refresh_gradient_000 = 0x7f08037b;
  public static final int ksad_refresh_gradient_001 = 0x7f08037c;
  public static final int ksad_refresh_gradient_002 = 0x7f08037d;
  public static final int ksad_refresh_gradient_003 = 0x7f08037e;
  public static final int ksad_refresh_gradient_004 = 0x7f08037f;
  public static final int ksad_refresh_gradient_005 = 0x7f080380;
  public static final int ksad_refresh_gradient_006 = 0x7f080381;
  public static final int ksad_refresh_gradient_007 = 0x7f080382;
  public static final int ksad_refresh_gradient_008 = 0x7f080383;
  public static final int ksad_refresh_gradient_009 = 0x7f080384;
  public static final int ksad_refresh_gradient_010 = 0x7f080385;
  public static final int ksad_refresh_gradient_011 = 0x7f080386;
  public static final int ksad_refresh_gradient_012 = 0x7f080387;
  public static final int ksad_refresh_gradient_013 = 0x7f080388;
  public static final int ksad_refresh_gradient_014 = 0x7f080389;
  public static final int ksad_refresh_gradient_015 = 0x7f08038a;
  public static final int ksad_refresh_gradient_016 = 0x7f08038b;
  public static final int ksad_refresh_gradient_017 = 0x7f08038c;
  public static final int ksad_refresh_gradient_018 = 0x7f08038d;
  public static final int ksad_refresh_gradient_019 = 0x7f08038e;
  public static final int ksad_refresh_gradient_020 = 0x7f08038f;
  public static final int ksad_refresh_gradient_021 = 0x7f080390;
  public static final int ksad_refresh_gradient_022 = 0x7f080391;
  public static final int ksad_refresh_gradient_023 = 0x7f080392;
  public static final int ksad_refresh_gradient_024 = 0x7f080393;
  public static final int ksad_refresh_gradient_025 = 0x7f080394;
  public static final int ksad_refresh_gradient_026 = 0x7f080395;
  public static final int ksad_refresh_gradient_027 = 0x7f080396;
  public static final int ksad_refresh_gradient_028 = 0x7f080397;
  public static final int ksad_refresh_gradient_029 = 0x7f080398;
  public static final int ksad_refresh_gradient_030 = 0x7f080399;
  public static final int ksad_refresh_gradient_031 = 0x7f08039a;
  public static final int ksad_refresh_gradient_032 = 0x7f08039b;
  public static final int ksad_refresh_gradient_033 = 0x7f08039c;
  public static final int ksad_refresh_gradient_034 = 0x7f08039d;
  public static final int ksad_refresh_gradient_035 = 0x7f08039e;
  public static final int ksad_refresh_gradient_036 = 0x7f08039f;
  public static final int ksad_refresh_gradient_037 = 0x7f0803a0;
  public static final int ksad_refresh_gradient_038 = 0x7f0803a1;
  public static final int ksad_refresh_gradient_039 = 0x7f0803a2;
  /**
   * The grey frames start right where the gradient frames end, at 0x7f0803a3, and run 40 values to
   * 0x7f0803ca. The same arithmetic applies: _025 is 0x7f0803a3 + 0x19 = 0x7f0803bc, as declared.
   * Stepping back from _000 by one gives 0x7f0803a2, the last gradient frame, so a negative index
   * also lands in the neighbouring set.
   */
  public static final int ksad_refresh_grey_000 = 0x7f0803a3;
  public static final int ksad_refresh_grey_001 = 0x7f0803a4;
  public static final int ksad_refresh_grey_002 = 0x7f0803a5;
  public static final int ksad_refresh_grey_003 = 0x7f0803a6;
  public static final int ksad_refresh_grey_004 = 0x7f0803a7;
  public static final int ksad_refresh_grey_005 = 0x7f0803a8;
  public static final int ksad_refresh_grey_006 = 0x7f0803a9;
  public static final int ksad_refresh_grey_007 = 0x7f0803aa;
  public static final int ksad_refresh_grey_008 = 0x7f0803ab;
  public static final int ksad_refresh_grey_009 = 0x7f0803ac;
  public static final int ksad_refresh_grey_010 = 0x7f0803ad;
  public static final int ksad_refresh_grey_011 = 0x7f0803ae;
  public static final int ksad_refresh_grey_012 = 0x7f0803af;
  public static final int ksad_refresh_grey_013 = 0x7f0803b0;
  public static final int ksad_refresh_grey_014 = 0x7f0803b1;
  public static final int ksad_refresh_grey_015 = 0x7f0803b2;
  public static final int ksad_refresh_grey_016 = 0x7f0803b3;
  public static final int ksad_refresh_grey_017 = 0x7f0803b4;
  public static final int ksad_refresh_grey_018 = 0x7f0803b5;
  public static final int ksad_refresh_grey_019 = 0x7f0803b6;
  public static final int ksad_refresh_grey_020 = 0x7f0803b7;
  public static final int ksad_refresh_grey_021 = 0x7f0803b8;
  public static final int ksad_refresh_grey_022 = 0x7f0803b9;
  public static final int ksad_refresh_grey_023 = 0x7f0803ba;
  public static final int ksad_refresh_grey_024 = 0x7f0803bb;
  public static final int ksad_refresh_grey_025 = 0x7f0803bc;
  public static final int ksad_refresh_grey_026 = 0x7f0803bd;
  public static final int ksad_refresh_grey_027 = 0x7f0803be;
  public static final int ksad_refresh_grey_028 = 0x7f0803bf;
  public static final int ksad_refresh_grey_029 = 0x7f0803c0;
  public static final int ksad_refresh_grey_030 = 0x7f0803c1;
  public static final int ksad_refresh_grey_031 = 0x7f0803c2;
  public static final int ksad_refresh_grey_032 = 0x7f0803c3;
  public static final int ksad_refresh_grey_033 = 0x7f0803c4;
  public static final int ksad_refresh_grey_034 = 0x7f0803c5;
  public static final int ksad_refresh_grey_035 = 0x7f0803c6;
  public static final int ksad_refresh_grey_036 = 0x7f0803c7;
  public static final int ksad_refresh_grey_037 = 0x7f0803c8;
  public static final int ksad_refresh_grey_038 = 0x7f0803c9;
  public static final int ksad_refresh_grey_039 = 0x7f0803ca;
  /**
   * The live frames continue the sequence at 0x7f0803cb, which is grey_000 plus 40, and their last
   * frame, _039, is 0x7f0803cb + 0x27 = 0x7f0803f2. Because the four 40-frame sets are packed back
   * to back, a set's _000 equals gradient_000 plus 40 times the set's position, counting gradient
   * as 0, grey as 1, live as 2 and white as 3.
   */
  public static final int ksad_refresh_live_000 = 0x7f0803cb;
  public static final int ksad_refresh_live_001 = 0x7f0803cc;
  public static final int ksad_refresh_live_002 = 0x7f0803cd;
  public static final int ksad_refresh_live_003 = 0x7f0803ce;
  public static final int ksad_refresh_live_004 = 0x7f0803cf;
  public static final int ksad_refresh_live_005 = 0x7f0803d0;
  public static final int ksad_refresh_live_006 = 0x7f0803d1;
  public static final int ksad_refresh_live_007 = 0x7f0803d2;
  public static final int ksad_refresh_live_008 = 0x7f0803d3;
  public static final int ksad_refresh_live_009 = 0x7f0803d4;
  public static final int ksad_refresh_live_010 = 0x7f0803d5;
  public static final int ksad_refresh_live_011 = 0x7f0803d6;
  public static final int ksad_refresh_live_012 = 0x7f0803d7;
  public static final int ksad_refresh_live_013 = 0x7f0803d8;
  public static final int ksad_refresh_live_014 = 0x7f0803d9;
  public static final int ksad_refresh_live_015 = 0x7f0803da;
  public static final int ksad_refresh_live_016 = 0x7f0803db;
  public static final int ksad_refresh_live_017 = 0x7f0803dc;
  public static final int ksad_refresh_live_018 = 0x7f0803dd;
  public static final int ksad_refresh_live_019 = 0x7f0803de;
  public static final int ksad_refresh_live_020 = 0x7f0803df;
  public static final int ksad_refresh_live_021 = 0x7f0803e0;
  public static final int ksad_refresh_live_022 = 0x7f0803e1;
  public static final int ksad_refresh_live_023 = 0x7f0803e2;
  public static final int ksad_refresh_live_024 = 0x7f0803e3;
  public static final int ksad_refresh_live_025 = 0x7f0803e4;
  public static final int ksad_refresh_live_026 = 0x7f0803e5;
  public static final int ksad_refresh_live_027 = 0x7f0803e6;
  public static final int ksad_refresh_live_028 = 0x7f0803e7;
  public static final int ksad_refresh_live_029 = 0x7f0803e8;
  public static final int ksad_refresh_live_030 = 0x7f0803e9;
  public static final int ksad_refresh_live_031 = 0x7f0803ea;
  public static final int ksad_refresh_live_032 = 0x7f0803eb;
  public static final int ksad_refresh_live_033 = 0x7f0803ec;
  public static final int ksad_refresh_live_034 = 0x7f0803ed;
  public static final int ksad_refresh_live_035 = 0x7f0803ee;
  public static final int ksad_refresh_live_036 = 0x7f0803ef;
  public static final int ksad_refresh_live_037 = 0x7f0803f0;
  public static final int ksad_refresh_live_038 = 0x7f0803f1;
  public static final int ksad_refresh_live_039 = 0x7f0803f2;
  /**
   * The white frames are the fourth set: 0x7f08037b + 3 × 40 = 0x7f08037b + 0x78 = 0x7f0803f3,
   * which is this field's value. Within the set, _016 is 0x7f0803f3 + 0x10 = 0x7f080403, matching
   * its declaration below.
   */
  public static final int ksad_refresh_white_000 = 0x7f0803f3;
  public static final int ksad_refresh_white_001 = 0x7f0803f4;
  public static final int ksad_refresh_white_002 = 0x7f0803f5;
  public static final int ksad_refresh_white_003 = 0x7f0803f6;
  public static final int ksad_refresh_white_004 = 0x7f0803f7;
  public static final int ksad_refresh_white_005 = 0x7f0803f8;
  public static final int ksad_refresh_white_006 = 0x7f0803f9;
  public static final int ksad_refresh_white_007 = 0x7f0803fa;
  public static final int ksad_refresh_white_008 = 0x7f0803fb;
  public static final int ksad_refresh_white_009 = 0x7f0803fc;
  public static final int ksad_refresh_white_010 = 0x7f0803fd;
  public static final int ksad_refresh_white_011 = 0x7f0803fe;
  public static final int ksad_refresh_white_012 = 0x7f0803ff;
  /**
   * white_013 at 0x7f080400 follows white_012 at 0x7f0803ff. The carry changes two hex digits, but
   * by count it is still one step, so the base-plus-index arithmetic above holds across it.
   */
  public static final int ksad_refresh_white_013 = 0x7f080400;
  public static final int ksad_refresh_white_014 = 0x7f080401;
  public static final int ksad_refresh_white_015 = 0x7f080402;
  public static final int ksad_refresh_white_016 = 0x7f080403;
  public static final int ksad_refresh_white_017 = 0x7f080404;
  public static final int ksad_refresh_white_018 = 0x7f080405;
  public static final int ksad_refresh_white_019 = 0x7f080406;
  public static final int ksad_refresh_white_020 = 0x7f080407;
  public static final int ksad_refresh_white_021 = 0x7f080408;
  public static final int ksad_refresh_white_022 = 0x7f080409;
  public static final int ksad_refresh_white_023 = 0x7f08040a;
  public static final int ksad_refresh_white_024 = 0x7f08040b;
  public static final int ksad_refresh_white_025 = 0x7f08040c;
  public static final int ksad_refresh_white_026 = 0x7f08040d;
  public static final int ksad_refresh_white_027 = 0x7f08040e;
  public static final int ksad_refresh_white_028 = 0x7f08040f;
  public static final int ksad_refresh_white_029 = 0x7f080410;
  public static final int ksad_refresh_white_030 = 0x7f080411;
  public static final int ksad_refresh_white_031 = 0x7f080412;
  public static final int ksad_refresh_white_032 = 0x7f080413;
  public static final int ksad_refresh_white_033 = 0x7f080414;
  public static final int ksad_refresh_white_034 = 0x7f080415;
  public static final int ksad_refresh_white_035 = 0x7f080416;
  public static final int ksad_refresh_white_036 = 0x7f080417;
  public static final int ksad_refresh_white_037 = 0x7f080418;
  public static final int ksad_refresh_white_038 = 0x7f080419;
  public static final int ksad_refresh_white_039 = 0x7f08041a;
  /**
   * This is one past white_039: 0x7f08041a + 1 = 0x7f08041b, the value here. An index of 40 into
   * the white frames lands on this field, which is outside every refresh set.
   */
  public static final int ksad_related_item_bottom_bg = 0x7f08041b;
  public static final int ksad_related_panel_bg = 0x7f08041c;
  public static final int ksad_reward_apk_rating_bar = 0x7f08041d;
  public static final int ksad_reward_apk_stars_divider = 0x7f08041e;
  public static final int ksad_reward_apk_tags_divider = 0x7f08041f;
  public static final int ksad_reward_btn_for_live_bg = 0x7f080420;
  public static final int ksad_reward_call_bg = 0x7f080421;
  public static final int ksad_reward_card_bg = 0x7f080422;
  public static final int ksad_reward_card_close = 0x7f080423;
  public static final int ksad_reward_card_tag_bg = 0x7f080424;
  public static final int ksad_reward_card_tag_white_bg = 0x7f080425;
  public static final int ksad_reward_deep_task_icon_bg = 0x7f080426;
  public static final int ksad_reward_deep_task_view_bg = 0x7f080427;
  public static final int ksad_reward_dialog_image = 0x7f080428;
  public static final int ksad_reward_end_replay = 0x7f080429;
  public static final int ksad_reward_follow_add = 0x7f08042a;
  public static final int ksad_reward_follow_arrow_down = 0x7f08042b;
  public static final int ksad_reward_follow_arrow_down_orange = 0x7f08042c;
  public static final int ksad_reward_icon_detail = 0x7f08042d;
  public static final int ksad_reward_install_btn_bg = 0x7f08042e;
  public static final int ksad_reward_jinniu_close = 0x7f08042f;
  public static final int ksad_reward_live_app_download_bg = 0x7f080430;
  public static final int ksad_reward_live_download_progress = 0x7f080431;
  public static final int ksad_reward_open_land_page_time_bg = 0x7f080432;
  public static final int ksad_reward_order_card_coupon_divider = 0x7f080433;
  public static final int ksad_reward_reflux_recommand = 0x7f080434;
  public static final int ksad_reward_reflux_title_close = 0x7f080435;
  public static final int ksad_reward_step_big_icon_forground = 0x7f080436;
  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080437;
  public static final int ksad_reward_step_icon_checked = 0x7f080438;
  public static final int ksad_reward_task_dialog_bg = 0x7f080439;
  public static final int ksad_rotate_layout_bg = 0x7f08043a;
  public static final int ksad_round_light = 0x7f08043b;
  public static final int ksad_sdk_logo = 0x7f08043c;
  public static final int ksad_seekbar_btn_slider = 0x7f08043d;
  public static final int ksad_seekbar_btn_slider_gray = 0x7f08043e;
  public static final int ksad_shake_bg = 0x7f08043f;
  public static final int ksad_shake_layout_bg = 0x7f080440;
  public static final int ksad_skip_view_bg = 0x7f080441;
  public static final int ksad_slide_profile_corner_left_bottom = 0x7f080442;
  public static final int ksad_slide_profile_corner_left_top = 0x7f080443;
  public static final int ksad_slide_profile_corner_right_bottom = 0x7f080444;
  public static final int ksad_slide_profile_corner_right_top = 0x7f080445;
  public static final int ksad_slide_profile_item_bg = 0x7f080446;
  public static final int ksad_slide_profile_item_bg_normal = 0x7f080447;
  public static final int ksad_slide_profile_item_bg_selected = 0x7f080448;
  public static final int ksad_slide_profile_item_play_icon = 0x7f080449;
  public static final int ksad_slide_profile_pause = 0x7f08044a;
  public static final int ksad_slide_profile_play = 0x7f08044b;
  public static final int ksad_splash_actionbar_bg = 0x7f08044c;
  public static final int ksad_splash_bg_slide = 0x7f08044d;
  public static final int ksad_splash_float_white_bg = 0x7f08044e;
  public static final int ksad_splash_hand = 0x7f08044f;
  public static final int ksad_splash_hand_lb = 0x7f080450;
  public static final int ksad_splash_hand_lt = 0x7f080451;
  public static final int ksad_splash_hand_rb = 0x7f080452;
  public static final int ksad_splash_hand_rt = 0x7f080453;
  public static final int ksad_splash_logo = 0x7f080454;
  public static final int ksad_splash_logo_bg = 0x7f080455;
  public static final int ksad_splash_mute = 0x7f080456;
  public static final int ksad_splash_mute_pressed = 0x7f080457;
  public static final int ksad_splash_preload = 0x7f080458;
  public static final int ksad_splash_side_bg = 0x7f080459;
  public static final int ksad_splash_sound_selector = 0x7f08045a;
  public static final int ksad_splash_unmute = 0x7f08045b;
  public static final int ksad_splash_unmute_pressed = 0x7f08045c;
  public static final int ksad_splash_vplus_close = 0x7f08045d;
  public static final int ksad_star_checked = 0x7f08045e;
  public static final int ksad_star_unchecked = 0x7f08045f;
  public static final int ksad_stay_dialog_bg = 0x7f080460;
  public static final int ksad_stay_dialog_close = 0x7f080461;
  public static final int ksad_stay_dialog_header = 0x7f080462;
  public static final int ksad_stay_dialog_positive_btn_bg = 0x7f080463;
  public static final int ksad_stay_dialog_right_arrow = 0x7f080464;
  public static final int ksad_toast_text = 0x7f080465;
  /**
   * Here the suffixes 1, 2 and 3 do match the steps between the values 0x7f080466, 0x7f080467 and
   * 0x7f080468, but only because the three names sit next to each other in the sort. logo_1 plus 3
   * is already 0x7f080469, which is ksad_trend_list_panel_bg.
   */
  public static final int ksad_trend_list_logo_1 = 0x7f080466;
  public static final int ksad_trend_list_logo_2 = 0x7f080467;
  public static final int ksad_trend_list_logo_3 = 0x7f080468;
  public static final int ksad_trend_list_panel_bg = 0x7f080469;
  public static final int ksad_trend_list_panel_close_button = 0x7f08046a;
  public static final int ksad_trend_panel_item_cover_bg = 0x7f08046b;
  public static final int ksad_trend_title_bg = 0x7f08046c;
  public static final int ksad_trends_rolling_bg = 0x7f08046d;
  public static final int ksad_trends_rolling_up_arrow = 0x7f08046e;
  public static final int ksad_tube_channel_enter_icon = 0x7f08046f;
  public static final int ksad_tube_channel_enter_icon_dark = 0x7f080470;
  public static final int ksad_tube_cover_bg = 0x7f080471;
  public static final int ksad_tube_detail_tag_bg = 0x7f080472;
  public static final int ksad_tube_enter_bg = 0x7f080473;
  public static final int ksad_tube_enter_bg_dark = 0x7f080474;
  public static final int ksad_tube_enter_icon = 0x7f080475;
  public static final int ksad_tube_episode_cover_bg = 0x7f080476;
  public static final int ksad_tube_episode_more_button = 0x7f080477;
  public static final int ksad_tube_expand_arrow = 0x7f080478;
  public static final int ksad_tube_fragment_loading_masker = 0x7f080479;
  public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f08047a;
  public static final int ksad_tube_icon_back_black = 0x7f08047b;
  public static final int ksad_tube_item_cover_gradient = 0x7f08047c;
  public static final int ksad_tube_navi_back = 0x7f08047d;
  public static final int ksad_tube_page_back_icon = 0x7f08047e;
  public static final int ksad_tube_page_back_icon_dark = 0x7f08047f;
  public static final int ksad_tube_pannel_bg = 0x7f080480;
  public static final int ksad_tube_pannel_bg_dark = 0x7f080481;
  public static final int ksad_tube_pannel_collapse_arrow = 0x7f080482;
  public static final int ksad_tube_pannel_collapse_arrow_dark = 0x7f080483;
  public static final int ksad_tube_pannel_enter_bg = 0x7f080484;
  public static final int ksad_tube_pannel_item_view_count_icon = 0x7f080485;
  public static final int ksad_tube_pannel_item_view_count_icon_dark = 0x7f080486;
  public static final int ksad_tube_play_icon = 0x7f080487;
  public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f080488;
  public static final int ksad_tube_trend_title_drawable = 0x7f080489;
  public static final int ksad_universal_icon_closepanel_grey_s_normal = 0x7f08048a;
  public static final int ksad_video_actionbar_app_progress = 0x7f08048b;
  public static final int ksad_video_actionbar_app_progress_new = 0x7f08048c;
  public static final int ksad_video_actionbar_cover_bg = 0x7f08048d;
  public static final int ksad_video_actionbar_cover_normal = 0x7f08048e;
  public static final int ksad_video_actionbar_cover_pressed = 0x7f08048f;
  public static final int ksad_video_actionbar_h5_bg = 0x7f080490;
  /**
   * The _12, _16 and _20 fields hold 0x7f080491, 0x7f080492 and 0x7f080493. Treating the suffix
   * difference as a distance, _12 plus 4 gives 0x7f080495, which is ksad_video_closedialog_bg, so
   * these values must be read from the fields themselves.
   */
  public static final int ksad_video_app_12_bg = 0x7f080491;
  public static final int ksad_video_app_16_bg = 0x7f080492;
  public static final int ksad_video_app_20_bg = 0x7f080493;
  public static final int ksad_video_btn_bg = 0x7f080494;
  public static final int ksad_video_closedialog_bg = 0x7f080495;
  public static final int ksad_video_install_bg = 0x7f080496;
  public static final int ksad_video_play = 0x7f080497;
  public static final int ksad_video_player_back_btn = 0x7f080498;
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080499;
  public static final int ksad_video_player_fullscreen_btn = 0x7f08049a;
  public static final int ksad_video_player_pause_btn = 0x7f08049b;
  public static final int ksad_video_player_pause_center = 0x7f08049c;
  public static final int ksad_video_player_play_btn = 0x7f08049d;
  public static final int ksad_video_player_play_center = 0x7f08049e;
  public static final int ksad_video_progress = 0x7f08049f;
  public static final int ksad_video_progress_normal = 0x7f0804a0;
  public static final int ksad_video_reward_deep_task_icon = 0x7f0804a1;
  public static final int ksad_video_reward_icon = 0x7f0804a2;
  public static final int ksad_video_seek_line = 0x7f0804a3;
  public static final int ksad_video_skip_icon = 0x7f0804a4;
  public static final int ksad_video_sound_close = 0x7f0804a5;
  public static final int ksad_video_sound_open = 0x7f0804a6;
  public static final int ksad_video_sound_selector = 0x7f0804a7;
  public static final int ksad_video_water_mark_icon = 0x7f0804a8;
  public static final int ksad_wallpaper_icon = 0x7f0804a9;
  public static final int ksad_water_logo = 0x7f0804aa;
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0804ab;
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0804ac;
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0804ad;
  public static final int ksad_web_tip_bar_close_button = 0x7f0804ae;
  public static final int ksad_webview_titlebar_back = 0x7f0804af;
  /**
   * This is the last ksad_ field. The next field starts m3_ at 0x7f0804b1 with no break in the
   * values, since 'k' (0x6b) sorts below 'm' (0x6d).
   */
  public static final int ksad_webview_titlebar_back_normal = 0x7f0804b0;
  public static final int m3_appbar_background = 0x7f0804b1;
  public static final int m3_popupmenu_background_overlay = 0x7f0804b2;
  public static final int m3_radiobutton_ripple = 0x7f0804b3;
  public static final int m3_selection_control_ripple = 0x7f0804b4;
  public static final int m3_tabs_background = 0x7f0804b5;
  public static final int m3_tabs_line_indicator = 0x7f0804b6;
  public static final int m3_tabs_rounded_line_indicator = 0x7f0804b7;
  public static final int m3_tabs_transparent_background = 0x7f0804b8;
  /**
   * material_ follows m3_ because the digit '3' (0x33) is below 'a' (0x61). The values stay
   * consecutive: 0x7f0804b8 above and 0x7f0804b9 here.
   */
  public static final int material_cursor_drawable = 0x7f0804b9;
  public static final int material_ic_calendar_black_24dp = 0x7f0804ba;
  public static final int material_ic_clear_black_24dp = 0x7f0804bb;
  public static final int material_ic_edit_black_24dp = 0x7f0804bc;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804bd;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804be;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804bf;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804c0;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804c1;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804c2;
  /**
   * mtg_ sits between material_ and mtrl_. After the shared 'm', 't' sorts above 'a', and then 'g'
   * (0x67) sorts below 'r' (0x72).
   */
  public static final int mtg_cta_background = 0x7f0804c3;
  public static final int mtrl_dialog_background = 0x7f0804c4;
  public static final int mtrl_dropdown_arrow = 0x7f0804c5;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0804c6;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0804c7;
  public static final int mtrl_ic_cancel = 0x7f0804c8;
  public static final int mtrl_ic_error = 0x7f0804c9;
  public static final int mtrl_navigation_bar_item_background = 0x7f0804ca;
  public static final int mtrl_popupmenu_background = 0x7f0804cb;
  public static final int mtrl_popupmenu_background_overlay = 0x7f0804cc;
  public static final int mtrl_tabs_default_indicator = 0x7f0804cd;
  public static final int navigation_empty_icon = 0x7f0804ce;
  public static final int notification_action_background = 0x7f0804cf;
  public static final int notification_bg = 0x7f0804d0;
  public static final int notification_bg_low = 0x7f0804d1;
  public static final int notification_bg_low_normal = 0x7f0804d2;
  public static final int notification_bg_low_pressed = 0x7f0804d3;
  public static final int notification_bg_normal = 0x7f0804d4;
  public static final int notification_bg_normal_pressed = 0x7f0804d5;
  public static final int notification_icon_background = 0x7f0804d6;
  public static final int notification_template_icon_bg = 0x7f0804d7;
  public static final int notification_template_icon_low_bg = 0x7f0804d8;
  public static final int notification_tile_bg = 0x7f0804d9;
  /**
   * This is the last field of the 660-field run. The next value, 0x7f0807ae, is 0x2d4, or 724,
   * higher, so the 723 values 0x7f0804db through 0x7f0807ad have no field in this class. A loop
   * stepping one value at a time from here passes through all of them before it reaches another
   * named value.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0804da;
  /**
   * This opens the final run, which reaches 0x7f0807c9 on the last field. The difference 0x7c9 -
   * 0x7ae is 0x1b, or 27 steps, over 28 fields, so this run is unbroken from here to the end of
   * the class.
   */
  public static final int test_custom_background = 0x7f0807ae;
  public static final int test_level_drawable = 0x7f0807af;
  public static final int tooltip_frame_dark = 0x7f0807b0;
  public static final int tooltip_frame_light = 0x7f0807b1;
  /**
   * The tt_ fields come after tooltip_ because the second character decides: 'o' (0x6f) is below
   * 't' (0x74).
   */
  public static final int tt_ad_logo_reward_full = 0x7f0807b2;
  public static final int tt_appdownloader_action_bg = 0x7f0807b3;
  public static final int tt_appdownloader_action_new_bg = 0x7f0807b4;
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0807b5;
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0807b6;
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0807b7;
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0807b8;
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0807b9;
  public static final int tt_backup_btn_1 = 0x7f0807ba;
  public static final int tt_dislike_icon = 0x7f0807bb;
  /**
   * ttdownloader_ follows tt_dislike_icon and the other tt_ names because the underscore (0x5f)
   * sorts below 'd' (0x64). The values stay consecutive across the switch: 0x7f0807bb above and
   * 0x7f0807bc here.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0807bc;
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0807bd;
  public static final int ttdownloader_bg_button_blue_corner = 0x7f0807be;
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0807bf;
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0807c0;
  public static final int ttdownloader_bg_transparent = 0x7f0807c1;
  public static final int ttdownloader_bg_white_corner = 0x7f0807c2;
  public static final int ttdownloader_dash_line = 0x7f0807c3;
  public static final int ttdownloader_icon_back_arrow = 0x7f0807c4;
  public static final int ttdownloader_icon_download = 0x7f0807c5;
  public static final int ttdownloader_icon_yes = 0x7f0807c6;
  /**
   * The umeng_ fields come before midevex_ because m sorts before n.
   */
  public static final int umeng_union_close = 0x7f0807c7;
  /**
   * The values keep climbing by one: 0x7f0807c7 on the field above, 0x7f0807c8 here and 0x7f0807c9
   * on the next field, so these three follow value order. In ASCII, midevex_ ('m', 0x6d) is lower
   * than umeng_ ('u', 0x75). This is the single spot in the class where name order and value order
   * disagree, so code relying on one order must not assume the other.
   */
  public static final int umeng_union_mark = 0x7f0807c8;
  /**
   * This field holds the largest value in the class, 0x7f0807c9. Code that takes the highest value
   * as an upper bound gets this field, not umeng_union_mark, which is the last name in ASCII
   * order.
   */
  public static final int midevex_notification_native_express_bg = 0x7f0807c9;
}
