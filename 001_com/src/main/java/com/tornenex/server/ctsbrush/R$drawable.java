/*
 * Holds one public static final int per named drawable entry, with the names in alphabetical order
 * until the last field and the values rising strictly from the first field to the last. Nothing
 * here runs, allocates or changes, so there is no shared state and no order of calls to respect: a
 * caller reads a field and passes its int wherever a drawable identifier is expected. Each field
 * is a compile-time constant, so Java copies the literal into every class that reads it rather
 * than reading this class at run time. Every value shares the upper sixteen bits 0x7F08 and
 * differs only in the lower sixteen, which run from 0x0196 to 0x07C9.
 */
package com.tornenex.server.ctsbrush;

/**
 * Final, with static constants as its only declared members, so there is no instance state to
 * manage and nothing to override. The simple name contains a dollar sign, so Java source must
 * spell it R$drawable; writing R.drawable would not name this type. A new field needs an int that
 * no other field here uses, because code that receives only the number cannot tell two names with
 * the same value apart. Any edited value also reaches callers only after they are compiled again,
 * since each constant was copied into them.
 */
public final class R$drawable {
    /**
     * Lowest value in the class. 2131231126 is 0x7F080196: the top byte 0x7F and the next byte
     * 0x08 match every other field, and the low sixteen bits are 0x0196, which is 406. From here
     * through abc_vector_test the values climb by exactly one per field, 78 steps up to
     * 2131231204, so this run has no free int inside it for an extra name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231126;
    public static final int abc_action_bar_item_background_material = 2131231127;
    public static final int abc_btn_borderless_material = 2131231128;
    public static final int abc_btn_check_material = 2131231129;
    /**
     * A name ending in _anim follows the same name without the suffix, as abc_btn_check_material
     * (2131231129) and this one (2131231130) show. The two are separate constants; code that wants
     * the _anim entry must name it rather than add one to its neighbour, even though that sum
     * happens to land on it here.
     */
    public static final int abc_btn_check_material_anim = 2131231130;
    /**
     * The suffixes _000 and _015 are only part of the names. The values 2131231131 and 2131231132
     * differ by one, not by fifteen, so no ID can be computed from the digits in a name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231131;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231132;
    public static final int abc_btn_colored_material = 2131231133;
    public static final int abc_btn_default_mtrl_shape = 2131231134;
    /**
     * The radio entries repeat the check-entry pattern above in the same order, plain, _anim, then
     * two _to_on_mtrl_ frames, taking 2131231135 to 2131231138 right after the check group ends at
     * 2131231134.
     */
    public static final int abc_btn_radio_material = 2131231135;
    public static final int abc_btn_radio_material_anim = 2131231136;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231137;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231138;
    /**
     * These switch frames use five-digit suffixes, _00001 and _00012, where the check and radio
     * frames above use three. The values 2131231139 and 2131231140 again step by one whatever the
     * suffix says, so the naming of one group says nothing about the numbering of another.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231139;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231140;
    /**
     * The three abc_cab_ entries sit together only because their names sort together. Their
     * values, 2131231141 to 2131231143, carry no grouping of their own, so a range check over
     * these ints would stop matching the group as soon as a name sorting between them gained a
     * value.
     */
    public static final int abc_cab_background_internal_bg = 2131231141;
    public static final int abc_cab_background_top_material = 2131231142;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231143;
    public static final int abc_control_background_material = 2131231144;
    public static final int abc_dialog_material_background = 2131231145;
    public static final int abc_edit_text_material = 2131231146;
    /**
     * The abc_ic_ names, from here through abc_ic_voice_search_api_material, take thirteen
     * consecutive values, 2131231147 to 2131231159. The _24dp and _mtrl_alpha endings are part of
     * each name only and leave no trace in the number.
     */
    public static final int abc_ic_ab_back_material = 2131231147;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231148;
    public static final int abc_ic_clear_material = 2131231149;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231150;
    public static final int abc_ic_go_search_api_material = 2131231151;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231152;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231153;
    public static final int abc_ic_menu_overflow_material = 2131231154;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231155;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231156;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231157;
    public static final int abc_ic_search_api_material = 2131231158;
    public static final int abc_ic_voice_search_api_material = 2131231159;
    /**
     * Holo names come in _dark and _light pairs that differ only in their last word. Within each
     * pair the _dark name sorts first and so has the smaller value: 2131231160 here, 2131231161
     * for the _light name that follows. The same holds for the list_pressed, transition, disabled
     * and selector pairs below, each of which takes two consecutive ints.
     */
    public static final int abc_item_background_holo_dark = 2131231160;
    public static final int abc_item_background_holo_light = 2131231161;
    public static final int abc_list_divider_material = 2131231162;
    public static final int abc_list_divider_mtrl_alpha = 2131231163;
    /**
     * abc_list_focused_holo and abc_list_longpressed_holo have no _dark or _light partner, so a
     * caller that picks the holo variant by suffix has to treat these two apart from the paired
     * names around them.
     */
    public static final int abc_list_focused_holo = 2131231164;
    public static final int abc_list_longpressed_holo = 2131231165;
    public static final int abc_list_pressed_holo_dark = 2131231166;
    public static final int abc_list_pressed_holo_light = 2131231167;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231168;
    public static final int abc_list_selector_background_transition_holo_light = 2131231169;
    public static final int abc_list_selector_disabled_holo_dark = 2131231170;
    public static final int abc_list_selector_disabled_holo_light = 2131231171;
    public static final int abc_list_selector_holo_dark = 2131231172;
    public static final int abc_list_selector_holo_light = 2131231173;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231174;
    public static final int abc_popup_background_mtrl_mult = 2131231175;
    /**
     * The three rating bar names differ by one word, giving the order indicator, plain, small;
     * sorting goes character by character after abc_ratingbar_, and i comes before m, which comes
     * before s. Their values are 2131231176, 2131231177 and 2131231178.
     */
    public static final int abc_ratingbar_indicator_material = 2131231176;
    public static final int abc_ratingbar_material = 2131231177;
    public static final int abc_ratingbar_small_material = 2131231178;
    /**
     * The scrubber names mix a static off state, two _to_pressed_ frames suffixed _000 and _005,
     * and separate primary and track entries, each with its own value from 2131231179 to
     * 2131231183. As with the check frames, the frame suffix does not set the step between values.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231179;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231180;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231181;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231182;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231183;
    public static final int abc_seekbar_thumb_material = 2131231184;
    public static final int abc_seekbar_tick_mark_material = 2131231185;
    public static final int abc_seekbar_track_material = 2131231186;
    public static final int abc_spinner_mtrl_am_alpha = 2131231187;
    public static final int abc_spinner_textfield_background_material = 2131231188;
    /**
     * The two star entries differ only by _half_ in the middle of the name and so take adjacent
     * values, 2131231189 and 2131231190.
     */
    public static final int abc_star_black_48dp = 2131231189;
    public static final int abc_star_half_black_48dp = 2131231190;
    public static final int abc_switch_thumb_material = 2131231191;
    public static final int abc_switch_track_mtrl_alpha = 2131231192;
    public static final int abc_tab_indicator_material = 2131231193;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231194;
    public static final int abc_text_cursor_material = 2131231195;
    /**
     * Left, middle and right text-select handles take 2131231196, 2131231197 and 2131231198, in
     * alphabetical order of those three words rather than any spatial order.
     */
    public static final int abc_text_select_handle_left_mtrl = 2131231196;
    public static final int abc_text_select_handle_middle_mtrl = 2131231197;
    public static final int abc_text_select_handle_right_mtrl = 2131231198;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231199;
    public static final int abc_textfield_default_mtrl_alpha = 2131231200;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231201;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231202;
    public static final int abc_textfield_search_material = 2131231203;
    /**
     * Last field of the abc_ run. 2131231204 is 0x7F0801E4, which is 78 above the first field,
     * matching its position 78 fields further down.
     */
    public static final int abc_vector_test = 2131231204;
    /**
     * The two avd_ names continue the previous run by one each, 2131231205 and 2131231206. The
     * next field then jumps to 2131231208, so the values here are not a dense table. An index
     * computed as value minus 2131231126 stops matching field position from the next field on:
     * bd_bg_square_round_corner_blue is 81 fields after the first one, but its value is 82 above
     * it.
     */
    public static final int avd_hide_password = 2131231205;
    public static final int avd_show_password = 2131231206;
    /**
     * The two bd_ entries start a run that climbs by one per field up to googleg_standard_color_18
     * at 2131231273, 66 fields in all.
     */
    public static final int bd_bg_square_round_corner_blue = 2131231208;
    public static final int bd_progress_bar_horizontal_blue = 2131231209;
    /**
     * The brvah_ pair differs only by the trailing _progress, and the shorter name sorts first and
     * gets the smaller value, 2131231210 against 2131231211.
     */
    public static final int brvah_sample_footer_loading = 2131231210;
    public static final int brvah_sample_footer_loading_progress = 2131231211;
    /**
     * Each static checkbox state sorts just before the transition that starts from it: checked
     * (2131231212), checked_to_unchecked (2131231213), unchecked (2131231214),
     * unchecked_to_checked (2131231215). The radio names below follow the same pattern with off
     * and on. A caller that swaps a state for a transition by adding one gets the right field only
     * because the sort happens to interleave them this way.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231212;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231213;
    public static final int btn_checkbox_unchecked_mtrl = 2131231214;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231215;
    public static final int btn_radio_off_mtrl = 2131231216;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231217;
    public static final int btn_radio_on_mtrl = 2131231218;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231219;
    /**
     * A single common_ name outside the sign-in group below; it sorts first because full comes
     * before google.
     */
    public static final int common_full_open_on_phone = 2131231220;
    /**
     * Eighteen sign-in names, nine for icon (2131231221 to 2131231229) and nine for text
     * (2131231230 to 2131231238). Each nine splits into four dark, one disabled and four light, in
     * that order, because after the shared prefix a comes before i, which comes before l. The four
     * dark and four light names differ only by the endings _focused, _normal and
     * _normal_background, so a caller that builds one name from another must match these endings
     * exactly.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231221;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231222;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231223;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231224;
    public static final int common_google_signin_btn_icon_disabled = 2131231225;
    public static final int common_google_signin_btn_icon_light = 2131231226;
    public static final int common_google_signin_btn_icon_light_focused = 2131231227;
    public static final int common_google_signin_btn_icon_light_normal = 2131231228;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231229;
    public static final int common_google_signin_btn_text_dark = 2131231230;
    public static final int common_google_signin_btn_text_dark_focused = 2131231231;
    public static final int common_google_signin_btn_text_dark_normal = 2131231232;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231233;
    public static final int common_google_signin_btn_text_disabled = 2131231234;
    public static final int common_google_signin_btn_text_light = 2131231235;
    public static final int common_google_signin_btn_text_light_focused = 2131231236;
    public static final int common_google_signin_btn_text_light_normal = 2131231237;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231238;
    /**
     * Five design_ names with consecutive values 2131231239 to 2131231243;
     * design_ic_visibility_off follows design_ic_visibility because the longer name sharing a full
     * prefix sorts after it.
     */
    public static final int design_fab_background = 2131231239;
    public static final int design_ic_visibility = 2131231240;
    public static final int design_ic_visibility_off = 2131231241;
    public static final int design_password_eye = 2131231242;
    public static final int design_snackbar_background = 2131231243;
    /**
     * Twenty-eight gdt_ names take 2131231244 to 2131231271 with no gaps. Several actions appear
     * more than once under different middle words, such as gdt_ic_express_pause (2131231252) and
     * gdt_ic_pause (2131231263). They are distinct ints, so swapping one for the other selects a
     * different entry even though the names end alike.
     */
    public static final int gdt_ic_back = 2131231244;
    public static final int gdt_ic_browse = 2131231245;
    public static final int gdt_ic_download = 2131231246;
    public static final int gdt_ic_enter_fullscreen = 2131231247;
    public static final int gdt_ic_exit_fullscreen = 2131231248;
    public static final int gdt_ic_express_back_to_port = 2131231249;
    public static final int gdt_ic_express_close = 2131231250;
    public static final int gdt_ic_express_enter_fullscreen = 2131231251;
    public static final int gdt_ic_express_pause = 2131231252;
    public static final int gdt_ic_express_play = 2131231253;
    public static final int gdt_ic_express_volume_off = 2131231254;
    public static final int gdt_ic_express_volume_on = 2131231255;
    /**
     * The gesture names in this group sort arrow_down, arrow_right, hand and take 2131231256 to
     * 2131231258; the four _native_ names that follow take 2131231259 to 2131231262.
     */
    public static final int gdt_ic_gesture_arrow_down = 2131231256;
    public static final int gdt_ic_gesture_arrow_right = 2131231257;
    public static final int gdt_ic_gesture_hand = 2131231258;
    public static final int gdt_ic_native_back = 2131231259;
    public static final int gdt_ic_native_download = 2131231260;
    public static final int gdt_ic_native_volume_off = 2131231261;
    public static final int gdt_ic_native_volume_on = 2131231262;
    public static final int gdt_ic_pause = 2131231263;
    public static final int gdt_ic_play = 2131231264;
    public static final int gdt_ic_progress_thumb_normal = 2131231265;
    public static final int gdt_ic_replay = 2131231266;
    public static final int gdt_ic_seekbar_background = 2131231267;
    public static final int gdt_ic_seekbar_progress = 2131231268;
    public static final int gdt_ic_video_detail_close = 2131231269;
    public static final int gdt_ic_volume_off = 2131231270;
    public static final int gdt_ic_volume_on = 2131231271;
    /**
     * The two googleg_ names differ by disabled and standard, take 2131231272 and 2131231273, and
     * close the dense run that began at bd_bg_square_round_corner_blue.
     */
    public static final int googleg_disabled_color_18 = 2131231272;
    public static final int googleg_standard_color_18 = 2131231273;
    /**
     * The ic_ names do not form one dense block. The first ic_ value is 2131231280 although the
     * previous field ends at 2131231273, and other steps inside the group exceed one, such as
     * 2131231286 to 2131231289 a few fields below. Reach these entries only by name.
     */
    public static final int ic_baidu_content_express_close = 2131231280;
    public static final int ic_clock_black_24dp = 2131231283;
    public static final int ic_file = 2131231284;
    public static final int ic_gdt_ext_adapter_close = 2131231285;
    public static final int ic_keyboard_black_24dp = 2131231286;
    /**
     * ic_m3_ names sort before ic_mtrl_ names because, after the shared m, the digit 3 (0x33)
     * comes before the letter t (0x74).
     */
    public static final int ic_m3_chip_check = 2131231289;
    public static final int ic_m3_chip_checked_circle = 2131231290;
    public static final int ic_m3_chip_close = 2131231291;
    public static final int ic_mtrl_checked_circle = 2131231292;
    public static final int ic_mtrl_chip_checked_black = 2131231293;
    public static final int ic_mtrl_chip_checked_circle = 2131231294;
    public static final int ic_mtrl_chip_close_circle = 2131231295;
    /**
     * The three rate icons sort empty, full, half, by the first letter of the word after ic_rate_,
     * and take 2131231296 to 2131231298; the 24 in each name is not reflected in the values.
     */
    public static final int ic_rate_empty_24 = 2131231296;
    public static final int ic_rate_full_24 = 2131231297;
    public static final int ic_rate_half_24 = 2131231298;
    public static final int ic_stat_bd_notif_download = 2131231299;
    /**
     * ic_triangle_abnormal ends the ic_ group at 2131231300. The next field is 2131231303, and
     * from there the values rise by one for 660 fields in a row, up to
     * notify_panel_notification_icon_bg at 2131231962.
     */
    public static final int ic_triangle_abnormal = 2131231300;
    /**
     * First of 21 jad_ names, 2131231303 to 2131231323. 2131231303 is 0x7F080247, the same 0x7F08
     * upper half as the first field of the class.
     */
    public static final int jad_back_close = 2131231303;
    public static final int jad_back_ic = 2131231304;
    public static final int jad_border_download_btn = 2131231305;
    public static final int jad_border_view = 2131231306;
    /**
     * jad_btn1 ends in a digit with no underscore before it; it sorts before
     * jad_btn_skip_background because 1 (0x31) comes before _ (0x5F).
     */
    public static final int jad_btn1 = 2131231307;
    public static final int jad_btn_skip_background = 2131231308;
    public static final int jad_close_view = 2131231309;
    public static final int jad_ic_ad = 2131231310;
    public static final int jad_ic_ad_text = 2131231311;
    public static final int jad_ic_close = 2131231312;
    public static final int jad_ic_download_blue = 2131231313;
    public static final int jad_ic_download_font_blue = 2131231314;
    public static final int jad_ic_express_close = 2131231315;
    public static final int jad_jzt_ic = 2131231316;
    public static final int jad_logo_default = 2131231317;
    public static final int jad_logo_no_ic = 2131231318;
    public static final int jad_logo_normal = 2131231319;
    /**
     * The two jad_shape_point_ names differ only in normal and select and take 2131231320 and
     * 2131231321; a caller toggling between them must name both.
     */
    public static final int jad_shape_point_normal = 2131231320;
    public static final int jad_shape_point_select = 2131231321;
    public static final int jad_splash_click_area_arrow = 2131231322;
    public static final int jad_white_close = 2131231323;
    /**
     * The two kasd_ names sort before every ksad_ name because the second letter a comes before s.
     * They are separate from the ksad_ group in value too, 2131231324 and 2131231325, so code that
     * filters by the ksad_ prefix will not see them.
     */
    public static final int kasd_news_detail_expand_icon = 2131231324;
    public static final int kasd_news_more_icon = 2131231325;
    /**
     * Start of the ksad_ group: 595 names with values 2131231326 to 2131231920 and no gaps, more
     * than half of all fields in the class. With so many similar names, a slip of one word selects
     * a neighbouring entry, and nothing flags it because every such name exists.
     */
    public static final int ksad_ad_dislike_bottom = 2131231326;
    public static final int ksad_ad_dislike_gray = 2131231327;
    public static final int ksad_ad_dislike_white = 2131231328;
    public static final int ksad_ad_hand = 2131231329;
    public static final int ksad_app_score_gray = 2131231330;
    public static final int ksad_app_score_half = 2131231331;
    public static final int ksad_app_score_yellow = 2131231332;
    public static final int ksad_arrow_left = 2131231333;
    public static final int ksad_author_icon_bg = 2131231334;
    public static final int ksad_author_live_tip = 2131231335;
    public static final int ksad_blur_def_bg = 2131231336;
    public static final int ksad_bottom_ad_tag_icon = 2131231337;
    public static final int ksad_bottom_adtag_bg = 2131231338;
    public static final int ksad_btn_arrow_gray = 2131231339;
    public static final int ksad_btn_arrow_light = 2131231340;
    public static final int ksad_click_wave_bg = 2131231341;
    public static final int ksad_comment_bottom_ad_bg = 2131231342;
    /**
     * ksad_comment_bottom_ad_bg (2131231342) and ksad_comment_bottom_ad_night_bg (2131231343)
     * carry _night in the middle of the name, while the next pair (2131231344 and 2131231345)
     * carries it at the end. Code that derives a _night name from a plain one has to follow each
     * pair's own pattern.
     */
    public static final int ksad_comment_bottom_ad_night_bg = 2131231343;
    public static final int ksad_comment_bottom_ad_panel_close_img = 2131231344;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131231345;
    public static final int ksad_comment_bottom_link_btn_bg = 2131231346;
    public static final int ksad_compliance_view_bg = 2131231347;
    public static final int ksad_content_ad_dislike_bottom = 2131231348;
    public static final int ksad_content_alliance_detail_bottom_bg = 2131231349;
    public static final int ksad_content_bottom_bg = 2131231350;
    public static final int ksad_content_bottom_ec_red = 2131231351;
    public static final int ksad_content_detail_wallpaper_enter_bg = 2131231352;
    public static final int ksad_content_draw_force_look_icon = 2131231353;
    public static final int ksad_content_feed_home_item_bg = 2131231354;
    /**
     * In each plain and _night pair whose names differ only by the trailing _night, the plain name
     * sorts first and takes the smaller value, here 2131231355 against 2131231356.
     */
    public static final int ksad_content_feed_item_close = 2131231355;
    public static final int ksad_content_feed_item_close_night = 2131231356;
    public static final int ksad_content_feed_item_video_bottom_bg = 2131231357;
    public static final int ksad_content_feed_item_video_dislike_img = 2131231358;
    public static final int ksad_content_feed_item_video_play_img = 2131231359;
    public static final int ksad_content_feed_item_video_title_bg = 2131231360;
    public static final int ksad_content_feed_play = 2131231361;
    public static final int ksad_content_feed_right_arrow = 2131231362;
    public static final int ksad_content_logo_bg = 2131231363;
    public static final int ksad_content_more_report_dislike_content_item_bg = 2131231364;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131231365;
    public static final int ksad_content_navi_back = 2131231366;
    public static final int ksad_content_network_error = 2131231367;
    public static final int ksad_convert_app_icon_blank = 2131231368;
    public static final int ksad_convert_app_icon_white = 2131231369;
    public static final int ksad_convert_app_small_icon_blue = 2131231370;
    public static final int ksad_convert_h5_icon_blank = 2131231371;
    public static final int ksad_convert_h5_icon_white = 2131231372;
    public static final int ksad_convert_h5_small_icon_blue = 2131231373;
    public static final int ksad_coupon_dialog_action_btn_bg = 2131231374;
    public static final int ksad_coupon_dialog_bg = 2131231375;
    public static final int ksad_coupon_entry_close_img = 2131231376;
    public static final int ksad_default_ad_author_icon = 2131231377;
    public static final int ksad_default_app_icon = 2131231378;
    public static final int ksad_dialog_left_button_bg = 2131231379;
    public static final int ksad_dialog_panel_bg = 2131231380;
    public static final int ksad_dialog_right_button_bg = 2131231381;
    public static final int ksad_download_progress_mask_bg = 2131231382;
    public static final int ksad_draw_bottom_bg = 2131231383;
    public static final int ksad_draw_card_close = 2131231384;
    public static final int ksad_draw_card_white_bg = 2131231385;
    public static final int ksad_draw_concert_light_bg = 2131231386;
    public static final int ksad_draw_convert_light_press = 2131231387;
    public static final int ksad_draw_convert_light_unpress = 2131231388;
    public static final int ksad_draw_convert_normal_bg = 2131231389;
    public static final int ksad_draw_download_progress = 2131231390;
    public static final int ksad_draw_force_look_bg = 2131231391;
    public static final int ksad_edittext_background = 2131231392;
    public static final int ksad_emotion_loading = 2131231393;
    public static final int ksad_enter_5_like = 2131231394;
    public static final int ksad_entry_5_video_bg = 2131231395;
    public static final int ksad_entry_arrow = 2131231396;
    public static final int ksad_entry_bg_ad_bottom = 2131231397;
    /**
     * Each black and gray entry background comes as a triple whose plain name takes the lowest
     * value, _pressed the middle, and _selector the highest: 2131231398, 2131231399, 2131231400
     * here, and 2131231401 to 2131231403 for gray. The play and entrybig play triples below follow
     * the same order.
     */
    public static final int ksad_entry_bg_black = 2131231398;
    public static final int ksad_entry_bg_black_pressed = 2131231399;
    public static final int ksad_entry_bg_black_selector = 2131231400;
    public static final int ksad_entry_bg_gray = 2131231401;
    public static final int ksad_entry_bg_gray_pressed = 2131231402;
    public static final int ksad_entry_bg_gray_selector = 2131231403;
    public static final int ksad_entry_duration_bg = 2131231404;
    public static final int ksad_entry_item_ad_button_bg = 2131231405;
    public static final int ksad_entry_item_ad_button_bg_selector = 2131231406;
    public static final int ksad_entry_item_ad_button_focus_bg = 2131231407;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131231408;
    public static final int ksad_entry_like = 2131231409;
    public static final int ksad_entry_lookmore_black_bg = 2131231410;
    public static final int ksad_entry_play = 2131231411;
    public static final int ksad_entry_play_pressed = 2131231412;
    public static final int ksad_entry_play_selector = 2131231413;
    public static final int ksad_entrybig_play = 2131231414;
    public static final int ksad_entrybig_play_pressed = 2131231415;
    public static final int ksad_entrybig_play_selector = 2131231416;
    /**
     * ksad_entryitem4_play and ksad_entryitem5_play differ only by a digit and take 2131231417 and
     * 2131231418; they sort after ksad_entrybig_ because the digit 4 comes before the letter b?
     * No: they sort after it because the shared prefix ksad_entry is followed by b in one and i in
     * the other, and b comes first.
     */
    public static final int ksad_entryitem4_play = 2131231417;
    public static final int ksad_entryitem5_play = 2131231418;
    public static final int ksad_entryitem_top_bg = 2131231419;
    public static final int ksad_entrytitle_arrow = 2131231420;
    public static final int ksad_entrytitle_arrow_night = 2131231421;
    public static final int ksad_feed_app_download_before_bg = 2131231422;
    public static final int ksad_feed_download_progress = 2131231423;
    public static final int ksad_feed_immerse_image_bg = 2131231424;
    public static final int ksad_feed_item_cover_bg = 2131231425;
    public static final int ksad_feed_item_cover_bg_night = 2131231426;
    public static final int ksad_feed_item_cover_large_bg = 2131231427;
    public static final int ksad_feed_item_cover_large_bg_night = 2131231428;
    public static final int ksad_feed_item_cover_small_bg = 2131231429;
    public static final int ksad_feed_item_cover_small_bg_night = 2131231430;
    /**
     * The covert button names combine a finish or idle state with _normal or _selected and, for
     * idle, a _night form, giving nine names from 2131231431 to 2131231439. Three axes share one
     * run of ints, so no offset between two of them can be relied on.
     */
    public static final int ksad_feed_item_covert_btn_finish_bg = 2131231431;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131231432;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131231433;
    public static final int ksad_feed_item_covert_btn_idle_bg = 2131231434;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131231435;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131231436;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131231437;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131231438;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131231439;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 2131231440;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131231441;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131231442;
    public static final int ksad_feed_wallpaper_like_selected = 2131231443;
    public static final int ksad_feed_wallpaper_like_unselected = 2131231444;
    public static final int ksad_feed_wallpaper_video_like_item = 2131231445;
    /**
     * ksad_feedback_submit_btn_gb, its _pressed form and its _selector form take 2131231446 to
     * 2131231448 in the same plain, pressed, selector order as the entry background triples above.
     */
    public static final int ksad_feedback_submit_btn_gb = 2131231446;
    public static final int ksad_feedback_submit_btn_gb_pressed = 2131231447;
    public static final int ksad_feedback_submit_btn_gb_selector = 2131231448;
    public static final int ksad_front_page_close = 2131231449;
    public static final int ksad_front_page_float_close = 2131231450;
    public static final int ksad_func_button_media_share = 2131231451;
    public static final int ksad_func_button_media_share_night = 2131231452;
    public static final int ksad_func_button_photo_author_shield = 2131231453;
    public static final int ksad_func_button_photo_author_shield_night = 2131231454;
    public static final int ksad_func_button_photo_report_dislike = 2131231455;
    public static final int ksad_func_button_photo_report_dislike_night = 2131231456;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 2131231457;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131231458;
    /**
     * ksad_func_button_photo_share_2 is followed directly by ksad_func_button_photo_share_night,
     * and each takes its own value, 2131231459 and 2131231460; a caller switching between them
     * must name each one in full.
     */
    public static final int ksad_func_button_photo_share_2 = 2131231459;
    public static final int ksad_func_button_photo_share_night = 2131231460;
    public static final int ksad_home_banner_ad_link_btn = 2131231461;
    public static final int ksad_home_banner_bg = 2131231462;
    public static final int ksad_home_banner_close_img = 2131231463;
    public static final int ksad_home_feed_item_like_icon = 2131231464;
    public static final int ksad_home_tab_color = 2131231465;
    /**
     * The ksad_horizontal_ names, from here through ksad_horizontal_video_like_item, take 23
     * consecutive values, 2131231466 to 2131231488. The detail, feed and video sub-groups inside
     * them follow only the alphabetical order of their names.
     */
    public static final int ksad_horizontal_back_btn = 2131231466;
    public static final int ksad_horizontal_detail_ad_close = 2131231467;
    public static final int ksad_horizontal_detail_bottom_bg = 2131231468;
    public static final int ksad_horizontal_detail_item_video_watch_item = 2131231469;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 2131231470;
    public static final int ksad_horizontal_detail_related_cover_bg = 2131231471;
    public static final int ksad_horizontal_detail_top_bg = 2131231472;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131231473;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 2131231474;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131231475;
    public static final int ksad_horizontal_detail_video_pause_img = 2131231476;
    public static final int ksad_horizontal_detail_video_play_img = 2131231477;
    public static final int ksad_horizontal_detail_video_progress_bg = 2131231478;
    public static final int ksad_horizontal_detail_video_related_arrow = 2131231479;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 2131231480;
    public static final int ksad_horizontal_detail_video_replay_img = 2131231481;
    public static final int ksad_horizontal_feed_item_video_like_item_like = 2131231482;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131231483;
    public static final int ksad_horizontal_feed_item_video_watch_item = 2131231484;
    public static final int ksad_horizontal_feed_news_divider_bg = 2131231485;
    public static final int ksad_horizontal_feed_video_pause_img = 2131231486;
    public static final int ksad_horizontal_feed_video_play_img = 2131231487;
    public static final int ksad_horizontal_video_like_item = 2131231488;
    public static final int ksad_ic_ad_logo_weak = 2131231489;
    public static final int ksad_ic_arrow_right = 2131231490;
    public static final int ksad_ic_fire = 2131231491;
    public static final int ksad_ic_reflux_recommend = 2131231492;
    public static final int ksad_ic_relate_vide_play = 2131231493;
    public static final int ksad_ic_rotate_line = 2131231494;
    public static final int ksad_ic_rotate_phone = 2131231495;
    public static final int ksad_ic_shake_hand = 2131231496;
    public static final int ksad_ic_shake_phone = 2131231497;
    public static final int ksad_ic_shopping = 2131231498;
    public static final int ksad_icon_ad_logo = 2131231499;
    public static final int ksad_icon_auto_close = 2131231500;
    public static final int ksad_install_tips_bg = 2131231501;
    public static final int ksad_install_tips_btn_install_bg = 2131231502;
    public static final int ksad_install_tips_ic_close = 2131231503;
    public static final int ksad_interstitial_actionbar_app_progress = 2131231504;
    public static final int ksad_interstitial_btn_bg = 2131231505;
    public static final int ksad_interstitial_btn_voice = 2131231506;
    public static final int ksad_interstitial_close = 2131231507;
    public static final int ksad_interstitial_mute = 2131231508;
    public static final int ksad_interstitial_playable_timer_bg = 2131231509;
    public static final int ksad_interstitial_toast_bg = 2131231510;
    public static final int ksad_interstitial_toast_logo = 2131231511;
    public static final int ksad_interstitial_unmute = 2131231512;
    public static final int ksad_interstitial_video_play = 2131231513;
    public static final int ksad_jinniu_light_sweep = 2131231514;
    /**
     * Three names here start with ksad_ksad_ and sort under that doubled prefix, after
     * ksad_jinniu_light_sweep (2131231514) and before the loading view names (from 2131231518), so
     * a search for the single prefix followed by reward will not find them.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 2131231515;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131231516;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131231517;
    public static final int ksad_kwai_loading_view_gradient = 2131231518;
    public static final int ksad_kwai_loading_view_gray = 2131231519;
    public static final int ksad_kwai_loading_view_live = 2131231520;
    public static final int ksad_kwai_loading_view_white = 2131231521;
    public static final int ksad_live_top_back = 2131231522;
    public static final int ksad_loading_btn_bg = 2131231523;
    public static final int ksad_loading_btn_rect_bg = 2131231524;
    public static final int ksad_loading_entry = 2131231525;
    public static final int ksad_login_back = 2131231526;
    public static final int ksad_logo_gray = 2131231527;
    public static final int ksad_logo_white = 2131231528;
    public static final int ksad_look_related_close_btn = 2131231529;
    public static final int ksad_message_toast_2_bg = 2131231530;
    public static final int ksad_message_toast_bg = 2131231531;
    public static final int ksad_native_video_duration_bg = 2131231532;
    /**
     * Back and more buttons each come in _normal and _shadow forms, 2131231533 to 2131231536, with
     * back first because b comes before m.
     */
    public static final int ksad_nav_btn_back_white_normal = 2131231533;
    public static final int ksad_nav_btn_back_white_shadow = 2131231534;
    public static final int ksad_nav_btn_more_white_normal = 2131231535;
    public static final int ksad_nav_btn_more_white_shadow = 2131231536;
    /**
     * ksad_navi_back_selector and ksad_navi_close_selector sort before the ksad_navigation_ names
     * because after ksad_navi the underscore (0x5F) comes before g (0x67). Each selector therefore
     * sits two fields away from the back or close names it shares a word with.
     */
    public static final int ksad_navi_back_selector = 2131231537;
    public static final int ksad_navi_close_selector = 2131231538;
    public static final int ksad_navigation_back = 2131231539;
    public static final int ksad_navigation_back_pressed = 2131231540;
    public static final int ksad_navigation_close = 2131231541;
    public static final int ksad_navigation_close_pressed = 2131231542;
    public static final int ksad_new_goods_discount_bg = 2131231543;
    public static final int ksad_news_back_icon = 2131231544;
    public static final int ksad_news_detail_expand_bg = 2131231545;
    public static final int ksad_news_web_expand_bg = 2131231546;
    public static final int ksad_notification_control_btn_bg_checked = 2131231547;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131231548;
    public static final int ksad_notification_default_icon = 2131231549;
    public static final int ksad_notification_install_bg = 2131231550;
    public static final int ksad_notification_progress = 2131231551;
    public static final int ksad_notification_small_icon = 2131231552;
    public static final int ksad_page_close = 2131231553;
    public static final int ksad_page_loading_error_retry_dark_bg = 2131231554;
    public static final int ksad_page_loading_error_retry_light_bg = 2131231555;
    public static final int ksad_page_loading_network_error = 2131231556;
    public static final int ksad_patch_ad_actionbar_bg = 2131231557;
    public static final int ksad_patch_ad_close_btn = 2131231558;
    public static final int ksad_patch_goods_source_jd = 2131231559;
    public static final int ksad_patch_goods_source_kwai = 2131231560;
    public static final int ksad_patch_goods_source_tb = 2131231561;
    public static final int ksad_photo_bottom_ec_text_bg = 2131231562;
    public static final int ksad_photo_bottom_panel_bg = 2131231563;
    public static final int ksad_photo_bottom_panel_night_bg = 2131231564;
    public static final int ksad_photo_comment_ad_item_link_img = 2131231565;
    public static final int ksad_photo_comment_ad_item_link_img_night = 2131231566;
    public static final int ksad_photo_comment_button_2 = 2131231567;
    public static final int ksad_photo_comment_button_normal = 2131231568;
    public static final int ksad_photo_comment_button_pressed = 2131231569;
    public static final int ksad_photo_comment_item_self = 2131231570;
    public static final int ksad_photo_comment_like_button_2_normal = 2131231571;
    public static final int ksad_photo_comment_like_button_2_selected = 2131231572;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 2131231573;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131231574;
    public static final int ksad_photo_default_author_icon = 2131231575;
    public static final int ksad_photo_default_author_icon_2 = 2131231576;
    public static final int ksad_photo_detail_bottom_mask_bg = 2131231577;
    public static final int ksad_photo_detail_top_mask_bg = 2131231578;
    public static final int ksad_photo_hot_enter_label = 2131231579;
    public static final int ksad_photo_like_button_2_normal = 2131231580;
    public static final int ksad_photo_like_button_2_selected = 2131231581;
    public static final int ksad_photo_look_related_bottom_button = 2131231582;
    public static final int ksad_photo_more_button_2_bg = 2131231583;
    public static final int ksad_photo_more_button_normal = 2131231584;
    public static final int ksad_photo_more_button_pressed = 2131231585;
    public static final int ksad_photo_related_cover_bg = 2131231586;
    public static final int ksad_photo_video_play_icon = 2131231587;
    public static final int ksad_photo_video_play_icon_2 = 2131231588;
    public static final int ksad_play_again_dialog_img = 2131231589;
    public static final int ksad_play_again_dialog_img_bg = 2131231590;
    public static final int ksad_playable_pre_tips_bg = 2131231591;
    public static final int ksad_profile_author_icon = 2131231592;
    public static final int ksad_profile_author_shield_image = 2131231593;
    public static final int ksad_profile_like_icon = 2131231594;
    public static final int ksad_profile_nav_btn_back_shadow = 2131231595;
    public static final int ksad_profile_nav_btn_back_white = 2131231596;
    public static final int ksad_profile_nav_btn_more_shadow = 2131231597;
    public static final int ksad_profile_nav_btn_more_white = 2131231598;
    public static final int ksad_profile_shield_relief_btn_bg = 2131231599;
    public static final int ksad_profile_watched_icon = 2131231600;
    public static final int ksad_progress_panel_bg = 2131231601;
    public static final int ksad_realted_video_cover_bg = 2131231602;
    public static final int ksad_reflux_actionbar_bg = 2131231603;
    public static final int ksad_reflux_card_cover = 2131231604;
    public static final int ksad_reflux_card_divider = 2131231605;
    public static final int ksad_reflux_left_app_download_before_bg = 2131231606;
    public static final int ksad_reflux_left_download_progress = 2131231607;
    public static final int ksad_reflux_title_bg = 2131231608;
    public static final int ksad_reflux_top_app_download_before_bg = 2131231609;
    public static final int ksad_reflux_top_download_progress = 2131231610;
    /**
     * First of 40 frames named _000 to _039, valued 2131231611 to 2131231650 with no gaps;
     * 2131231611 is 0x7F08037B. Within this set frame n is 2131231611 plus n, so frame _025 is
     * 2131231636. The grey, live and white sets that follow each hold 40 frames in consecutive
     * values too, so the four sets together span 160 ints.
     */
    public static final int ksad_refresh_gradient_000 = 2131231611;
    public static final int ksad_refresh_gradient_001 = 2131231612;
    public static final int ksad_refresh_gradient_002 = 2131231613;
    public static final int ksad_refresh_gradient_003 = 2131231614;
    public static final int ksad_refresh_gradient_004 = 2131231615;
    public static final int ksad_refresh_gradient_005 = 2131231616;
    public static final int ksad_refresh_gradient_006 = 2131231617;
    public static final int ksad_refresh_gradient_007 = 2131231618;
    public static final int ksad_refresh_gradient_008 = 2131231619;
    public static final int ksad_refresh_gradient_009 = 2131231620;
    public static final int ksad_refresh_gradient_010 = 2131231621;
    public static final int ksad_refresh_gradient_011 = 2131231622;
    public static final int ksad_refresh_gradient_012 = 2131231623;
    public static final int ksad_refresh_gradient_013 = 2131231624;
    public static final int ksad_refresh_gradient_014 = 2131231625;
    public static final int ksad_refresh_gradient_015 = 2131231626;
    public static final int ksad_refresh_gradient_016 = 2131231627;
    public static final int ksad_refresh_gradient_017 = 2131231628;
    public static final int ksad_refresh_gradient_018 = 2131231629;
    public static final int ksad_refresh_gradient_019 = 2131231630;
    public static final int ksad_refresh_gradient_020 = 2131231631;
    public static final int ksad_refresh_gradient_021 = 2131231632;
    public static final int ksad_refresh_gradient_022 = 2131231633;
    public static final int ksad_refresh_gradient_023 = 2131231634;
    public static final int ksad_refresh_gradient_024 = 2131231635;
    public static final int ksad_refresh_gradient_025 = 2131231636;
    public static final int ksad_refresh_gradient_026 = 2131231637;
    public static final int ksad_refresh_gradient_027 = 2131231638;
    public static final int ksad_refresh_gradient_028 = 2131231639;
    public static final int ksad_refresh_gradient_029 = 2131231640;
    public static final int ksad_refresh_gradient_030 = 2131231641;
    public static final int ksad_refresh_gradient_031 = 2131231642;
    public static final int ksad_refresh_gradient_032 = 2131231643;
    public static final int ksad_refresh_gradient_033 = 2131231644;
    public static final int ksad_refresh_gradient_034 = 2131231645;
    public static final int ksad_refresh_gradient_035 = 2131231646;
    public static final int ksad_refresh_gradient_036 = 2131231647;
    public static final int ksad_refresh_gradient_037 = 2131231648;
    public static final int ksad_refresh_gradient_038 = 2131231649;
    public static final int ksad_refresh_gradient_039 = 2131231650;
    /**
     * The grey frames start at 2131231651, one above the last gradient frame, so grey frame n is
     * 2131231651 plus n; frame _039 is 2131231690. The sum is valid only inside this set.
     */
    public static final int ksad_refresh_grey_000 = 2131231651;
    public static final int ksad_refresh_grey_001 = 2131231652;
    public static final int ksad_refresh_grey_002 = 2131231653;
    public static final int ksad_refresh_grey_003 = 2131231654;
    public static final int ksad_refresh_grey_004 = 2131231655;
    public static final int ksad_refresh_grey_005 = 2131231656;
    public static final int ksad_refresh_grey_006 = 2131231657;
    public static final int ksad_refresh_grey_007 = 2131231658;
    public static final int ksad_refresh_grey_008 = 2131231659;
    public static final int ksad_refresh_grey_009 = 2131231660;
    public static final int ksad_refresh_grey_010 = 2131231661;
    public static final int ksad_refresh_grey_011 = 2131231662;
    public static final int ksad_refresh_grey_012 = 2131231663;
    public static final int ksad_refresh_grey_013 = 2131231664;
    public static final int ksad_refresh_grey_014 = 2131231665;
    public static final int ksad_refresh_grey_015 = 2131231666;
    public static final int ksad_refresh_grey_016 = 2131231667;
    public static final int ksad_refresh_grey_017 = 2131231668;
    public static final int ksad_refresh_grey_018 = 2131231669;
    public static final int ksad_refresh_grey_019 = 2131231670;
    public static final int ksad_refresh_grey_020 = 2131231671;
    public static final int ksad_refresh_grey_021 = 2131231672;
    public static final int ksad_refresh_grey_022 = 2131231673;
    public static final int ksad_refresh_grey_023 = 2131231674;
    public static final int ksad_refresh_grey_024 = 2131231675;
    public static final int ksad_refresh_grey_025 = 2131231676;
    public static final int ksad_refresh_grey_026 = 2131231677;
    public static final int ksad_refresh_grey_027 = 2131231678;
    public static final int ksad_refresh_grey_028 = 2131231679;
    public static final int ksad_refresh_grey_029 = 2131231680;
    public static final int ksad_refresh_grey_030 = 2131231681;
    public static final int ksad_refresh_grey_031 = 2131231682;
    public static final int ksad_refresh_grey_032 = 2131231683;
    public static final int ksad_refresh_grey_033 = 2131231684;
    public static final int ksad_refresh_grey_034 = 2131231685;
    public static final int ksad_refresh_grey_035 = 2131231686;
    public static final int ksad_refresh_grey_036 = 2131231687;
    public static final int ksad_refresh_grey_037 = 2131231688;
    public static final int ksad_refresh_grey_038 = 2131231689;
    public static final int ksad_refresh_grey_039 = 2131231690;
    /**
     * The live frames start at 2131231691; frame _025 is 2131231716, matching 2131231691 plus 25.
     * Crossing from one set into the next by adding to a frame value would land on a different
     * set's frame, so clamp any computed index to 0 through 39 first.
     */
    public static final int ksad_refresh_live_000 = 2131231691;
    public static final int ksad_refresh_live_001 = 2131231692;
    public static final int ksad_refresh_live_002 = 2131231693;
    public static final int ksad_refresh_live_003 = 2131231694;
    public static final int ksad_refresh_live_004 = 2131231695;
    public static final int ksad_refresh_live_005 = 2131231696;
    public static final int ksad_refresh_live_006 = 2131231697;
    public static final int ksad_refresh_live_007 = 2131231698;
    public static final int ksad_refresh_live_008 = 2131231699;
    public static final int ksad_refresh_live_009 = 2131231700;
    public static final int ksad_refresh_live_010 = 2131231701;
    public static final int ksad_refresh_live_011 = 2131231702;
    public static final int ksad_refresh_live_012 = 2131231703;
    public static final int ksad_refresh_live_013 = 2131231704;
    public static final int ksad_refresh_live_014 = 2131231705;
    public static final int ksad_refresh_live_015 = 2131231706;
    public static final int ksad_refresh_live_016 = 2131231707;
    public static final int ksad_refresh_live_017 = 2131231708;
    public static final int ksad_refresh_live_018 = 2131231709;
    public static final int ksad_refresh_live_019 = 2131231710;
    public static final int ksad_refresh_live_020 = 2131231711;
    public static final int ksad_refresh_live_021 = 2131231712;
    public static final int ksad_refresh_live_022 = 2131231713;
    public static final int ksad_refresh_live_023 = 2131231714;
    public static final int ksad_refresh_live_024 = 2131231715;
    public static final int ksad_refresh_live_025 = 2131231716;
    public static final int ksad_refresh_live_026 = 2131231717;
    public static final int ksad_refresh_live_027 = 2131231718;
    public static final int ksad_refresh_live_028 = 2131231719;
    public static final int ksad_refresh_live_029 = 2131231720;
    public static final int ksad_refresh_live_030 = 2131231721;
    public static final int ksad_refresh_live_031 = 2131231722;
    public static final int ksad_refresh_live_032 = 2131231723;
    public static final int ksad_refresh_live_033 = 2131231724;
    public static final int ksad_refresh_live_034 = 2131231725;
    public static final int ksad_refresh_live_035 = 2131231726;
    public static final int ksad_refresh_live_036 = 2131231727;
    public static final int ksad_refresh_live_037 = 2131231728;
    public static final int ksad_refresh_live_038 = 2131231729;
    public static final int ksad_refresh_live_039 = 2131231730;
    /**
     * The white frames start at 2131231731 and end at 2131231770 with _039. Since 40 times 4 is
     * 160, the first gradient frame and the last white frame lie 159 apart, which is the distance
     * from 2131231611 to 2131231770.
     */
    public static final int ksad_refresh_white_000 = 2131231731;
    public static final int ksad_refresh_white_001 = 2131231732;
    public static final int ksad_refresh_white_002 = 2131231733;
    public static final int ksad_refresh_white_003 = 2131231734;
    public static final int ksad_refresh_white_004 = 2131231735;
    public static final int ksad_refresh_white_005 = 2131231736;
    public static final int ksad_refresh_white_006 = 2131231737;
    public static final int ksad_refresh_white_007 = 2131231738;
    public static final int ksad_refresh_white_008 = 2131231739;
    public static final int ksad_refresh_white_009 = 2131231740;
    public static final int ksad_refresh_white_010 = 2131231741;
    public static final int ksad_refresh_white_011 = 2131231742;
    public static final int ksad_refresh_white_012 = 2131231743;
    public static final int ksad_refresh_white_013 = 2131231744;
    public static final int ksad_refresh_white_014 = 2131231745;
    public static final int ksad_refresh_white_015 = 2131231746;
    public static final int ksad_refresh_white_016 = 2131231747;
    public static final int ksad_refresh_white_017 = 2131231748;
    public static final int ksad_refresh_white_018 = 2131231749;
    public static final int ksad_refresh_white_019 = 2131231750;
    public static final int ksad_refresh_white_020 = 2131231751;
    public static final int ksad_refresh_white_021 = 2131231752;
    public static final int ksad_refresh_white_022 = 2131231753;
    public static final int ksad_refresh_white_023 = 2131231754;
    public static final int ksad_refresh_white_024 = 2131231755;
    public static final int ksad_refresh_white_025 = 2131231756;
    public static final int ksad_refresh_white_026 = 2131231757;
    public static final int ksad_refresh_white_027 = 2131231758;
    public static final int ksad_refresh_white_028 = 2131231759;
    public static final int ksad_refresh_white_029 = 2131231760;
    public static final int ksad_refresh_white_030 = 2131231761;
    public static final int ksad_refresh_white_031 = 2131231762;
    public static final int ksad_refresh_white_032 = 2131231763;
    public static final int ksad_refresh_white_033 = 2131231764;
    public static final int ksad_refresh_white_034 = 2131231765;
    public static final int ksad_refresh_white_035 = 2131231766;
    public static final int ksad_refresh_white_036 = 2131231767;
    public static final int ksad_refresh_white_037 = 2131231768;
    public static final int ksad_refresh_white_038 = 2131231769;
    public static final int ksad_refresh_white_039 = 2131231770;
    public static final int ksad_related_item_bottom_bg = 2131231771;
    public static final int ksad_related_panel_bg = 2131231772;
    public static final int ksad_reward_apk_rating_bar = 2131231773;
    public static final int ksad_reward_apk_stars_divider = 2131231774;
    public static final int ksad_reward_apk_tags_divider = 2131231775;
    public static final int ksad_reward_btn_for_live_bg = 2131231776;
    public static final int ksad_reward_call_bg = 2131231777;
    public static final int ksad_reward_card_bg = 2131231778;
    public static final int ksad_reward_card_close = 2131231779;
    public static final int ksad_reward_card_tag_bg = 2131231780;
    public static final int ksad_reward_card_tag_white_bg = 2131231781;
    public static final int ksad_reward_deep_task_icon_bg = 2131231782;
    public static final int ksad_reward_deep_task_view_bg = 2131231783;
    public static final int ksad_reward_dialog_image = 2131231784;
    public static final int ksad_reward_end_replay = 2131231785;
    public static final int ksad_reward_follow_add = 2131231786;
    public static final int ksad_reward_follow_arrow_down = 2131231787;
    public static final int ksad_reward_follow_arrow_down_orange = 2131231788;
    public static final int ksad_reward_icon_detail = 2131231789;
    public static final int ksad_reward_install_btn_bg = 2131231790;
    public static final int ksad_reward_jinniu_close = 2131231791;
    public static final int ksad_reward_live_app_download_bg = 2131231792;
    public static final int ksad_reward_live_download_progress = 2131231793;
    public static final int ksad_reward_open_land_page_time_bg = 2131231794;
    public static final int ksad_reward_order_card_coupon_divider = 2131231795;
    public static final int ksad_reward_reflux_recommand = 2131231796;
    public static final int ksad_reward_reflux_title_close = 2131231797;
    /**
     * The reward step names include _icon_bg_unchecked and _icon_checked but do not pair them
     * through matching endings, so toggling between them means naming both: 2131231799 and
     * 2131231800.
     */
    public static final int ksad_reward_step_big_icon_forground = 2131231798;
    public static final int ksad_reward_step_icon_bg_unchecked = 2131231799;
    public static final int ksad_reward_step_icon_checked = 2131231800;
    public static final int ksad_reward_task_dialog_bg = 2131231801;
    public static final int ksad_rotate_layout_bg = 2131231802;
    public static final int ksad_round_light = 2131231803;
    public static final int ksad_sdk_logo = 2131231804;
    public static final int ksad_seekbar_btn_slider = 2131231805;
    public static final int ksad_seekbar_btn_slider_gray = 2131231806;
    public static final int ksad_shake_bg = 2131231807;
    public static final int ksad_shake_layout_bg = 2131231808;
    public static final int ksad_skip_view_bg = 2131231809;
    /**
     * Four profile corner names end in left_bottom, left_top, right_bottom, right_top and take
     * 2131231810 to 2131231813 in that alphabetical order, which is not the order one would walk
     * around a rectangle.
     */
    public static final int ksad_slide_profile_corner_left_bottom = 2131231810;
    public static final int ksad_slide_profile_corner_left_top = 2131231811;
    public static final int ksad_slide_profile_corner_right_bottom = 2131231812;
    public static final int ksad_slide_profile_corner_right_top = 2131231813;
    public static final int ksad_slide_profile_item_bg = 2131231814;
    public static final int ksad_slide_profile_item_bg_normal = 2131231815;
    public static final int ksad_slide_profile_item_bg_selected = 2131231816;
    public static final int ksad_slide_profile_item_play_icon = 2131231817;
    public static final int ksad_slide_profile_pause = 2131231818;
    public static final int ksad_slide_profile_play = 2131231819;
    public static final int ksad_splash_actionbar_bg = 2131231820;
    public static final int ksad_splash_bg_slide = 2131231821;
    public static final int ksad_splash_float_white_bg = 2131231822;
    public static final int ksad_splash_hand = 2131231823;
    /**
     * The four splash hand names with lb, lt, rb and rt follow the plain ksad_splash_hand
     * (2131231823) and take 2131231824 to 2131231827, again in letter order.
     */
    public static final int ksad_splash_hand_lb = 2131231824;
    public static final int ksad_splash_hand_lt = 2131231825;
    public static final int ksad_splash_hand_rb = 2131231826;
    public static final int ksad_splash_hand_rt = 2131231827;
    public static final int ksad_splash_logo = 2131231828;
    public static final int ksad_splash_logo_bg = 2131231829;
    /**
     * Mute and unmute each have a _pressed form, with the sound selector sorted between them: mute
     * 2131231830, mute_pressed 2131231831, then ksad_splash_preload, side_bg and sound_selector,
     * then unmute 2131231835 and unmute_pressed 2131231836. The pairs are not adjacent, so no
     * fixed offset links them.
     */
    public static final int ksad_splash_mute = 2131231830;
    public static final int ksad_splash_mute_pressed = 2131231831;
    public static final int ksad_splash_preload = 2131231832;
    public static final int ksad_splash_side_bg = 2131231833;
    public static final int ksad_splash_sound_selector = 2131231834;
    public static final int ksad_splash_unmute = 2131231835;
    public static final int ksad_splash_unmute_pressed = 2131231836;
    public static final int ksad_splash_vplus_close = 2131231837;
    public static final int ksad_star_checked = 2131231838;
    public static final int ksad_star_unchecked = 2131231839;
    public static final int ksad_stay_dialog_bg = 2131231840;
    public static final int ksad_stay_dialog_close = 2131231841;
    public static final int ksad_stay_dialog_header = 2131231842;
    public static final int ksad_stay_dialog_positive_btn_bg = 2131231843;
    public static final int ksad_stay_dialog_right_arrow = 2131231844;
    public static final int ksad_toast_text = 2131231845;
    public static final int ksad_trend_list_logo_1 = 2131231846;
    public static final int ksad_trend_list_logo_2 = 2131231847;
    public static final int ksad_trend_list_logo_3 = 2131231848;
    public static final int ksad_trend_list_panel_bg = 2131231849;
    public static final int ksad_trend_list_panel_close_button = 2131231850;
    public static final int ksad_trend_panel_item_cover_bg = 2131231851;
    public static final int ksad_trend_title_bg = 2131231852;
    public static final int ksad_trends_rolling_bg = 2131231853;
    public static final int ksad_trends_rolling_up_arrow = 2131231854;
    /**
     * Several ksad_tube_ names come with a _dark form right after them, such as the channel enter
     * icon at 2131231855 and 2131231856. Each variant is its own constant, chosen by name.
     */
    public static final int ksad_tube_channel_enter_icon = 2131231855;
    public static final int ksad_tube_channel_enter_icon_dark = 2131231856;
    public static final int ksad_tube_cover_bg = 2131231857;
    public static final int ksad_tube_detail_tag_bg = 2131231858;
    public static final int ksad_tube_enter_bg = 2131231859;
    public static final int ksad_tube_enter_bg_dark = 2131231860;
    public static final int ksad_tube_enter_icon = 2131231861;
    public static final int ksad_tube_episode_cover_bg = 2131231862;
    public static final int ksad_tube_episode_more_button = 2131231863;
    public static final int ksad_tube_expand_arrow = 2131231864;
    public static final int ksad_tube_fragment_loading_masker = 2131231865;
    public static final int ksad_tube_hot_episode_name_right_drawable = 2131231866;
    public static final int ksad_tube_icon_back_black = 2131231867;
    public static final int ksad_tube_item_cover_gradient = 2131231868;
    public static final int ksad_tube_navi_back = 2131231869;
    public static final int ksad_tube_page_back_icon = 2131231870;
    public static final int ksad_tube_page_back_icon_dark = 2131231871;
    public static final int ksad_tube_pannel_bg = 2131231872;
    public static final int ksad_tube_pannel_bg_dark = 2131231873;
    public static final int ksad_tube_pannel_collapse_arrow = 2131231874;
    public static final int ksad_tube_pannel_collapse_arrow_dark = 2131231875;
    public static final int ksad_tube_pannel_enter_bg = 2131231876;
    public static final int ksad_tube_pannel_item_view_count_icon = 2131231877;
    public static final int ksad_tube_pannel_item_view_count_icon_dark = 2131231878;
    public static final int ksad_tube_play_icon = 2131231879;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 2131231880;
    public static final int ksad_tube_trend_title_drawable = 2131231881;
    public static final int ksad_universal_icon_closepanel_grey_s_normal = 2131231882;
    public static final int ksad_video_actionbar_app_progress = 2131231883;
    public static final int ksad_video_actionbar_app_progress_new = 2131231884;
    public static final int ksad_video_actionbar_cover_bg = 2131231885;
    public static final int ksad_video_actionbar_cover_normal = 2131231886;
    public static final int ksad_video_actionbar_cover_pressed = 2131231887;
    public static final int ksad_video_actionbar_h5_bg = 2131231888;
    /**
     * The 12, 16 and 20 in these three names are part of the names; the values 2131231889 to
     * 2131231891 step by one.
     */
    public static final int ksad_video_app_12_bg = 2131231889;
    public static final int ksad_video_app_16_bg = 2131231890;
    public static final int ksad_video_app_20_bg = 2131231891;
    public static final int ksad_video_btn_bg = 2131231892;
    public static final int ksad_video_closedialog_bg = 2131231893;
    public static final int ksad_video_install_bg = 2131231894;
    public static final int ksad_video_play = 2131231895;
    public static final int ksad_video_player_back_btn = 2131231896;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131231897;
    public static final int ksad_video_player_fullscreen_btn = 2131231898;
    public static final int ksad_video_player_pause_btn = 2131231899;
    public static final int ksad_video_player_pause_center = 2131231900;
    public static final int ksad_video_player_play_btn = 2131231901;
    public static final int ksad_video_player_play_center = 2131231902;
    public static final int ksad_video_progress = 2131231903;
    public static final int ksad_video_progress_normal = 2131231904;
    public static final int ksad_video_reward_deep_task_icon = 2131231905;
    public static final int ksad_video_reward_icon = 2131231906;
    public static final int ksad_video_seek_line = 2131231907;
    public static final int ksad_video_skip_icon = 2131231908;
    public static final int ksad_video_sound_close = 2131231909;
    public static final int ksad_video_sound_open = 2131231910;
    public static final int ksad_video_sound_selector = 2131231911;
    public static final int ksad_video_water_mark_icon = 2131231912;
    public static final int ksad_wallpaper_icon = 2131231913;
    public static final int ksad_water_logo = 2131231914;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131231915;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231916;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231917;
    public static final int ksad_web_tip_bar_close_button = 2131231918;
    public static final int ksad_webview_titlebar_back = 2131231919;
    /**
     * Last ksad_ field. 2131231920 is 0x7F0804B0, which minus the group's first value 2131231326
     * gives 594, so the group holds 595 fields with one value each.
     */
    public static final int ksad_webview_titlebar_back_normal = 2131231920;
    /**
     * m3_ names sort before material_ because, after the shared m, the digit 3 (0x33) comes before
     * a (0x61). Their eight values, 2131231921 to 2131231928, continue the ksad_ run without a
     * break.
     */
    public static final int m3_appbar_background = 2131231921;
    public static final int m3_popupmenu_background_overlay = 2131231922;
    public static final int m3_radiobutton_ripple = 2131231923;
    public static final int m3_selection_control_ripple = 2131231924;
    public static final int m3_tabs_background = 2131231925;
    public static final int m3_tabs_line_indicator = 2131231926;
    public static final int m3_tabs_rounded_line_indicator = 2131231927;
    public static final int m3_tabs_transparent_background = 2131231928;
    public static final int material_cursor_drawable = 2131231929;
    public static final int material_ic_calendar_black_24dp = 2131231930;
    public static final int material_ic_clear_black_24dp = 2131231931;
    public static final int material_ic_edit_black_24dp = 2131231932;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231933;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231934;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231935;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231936;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231937;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231938;
    /**
     * mtg_cta_background sits between the material_ and mtrl_ names because g comes before r after
     * the shared mt; it takes 2131231939, one above material_ic_menu_arrow_up_black_24dp.
     */
    public static final int mtg_cta_background = 2131231939;
    public static final int mtrl_dialog_background = 2131231940;
    public static final int mtrl_dropdown_arrow = 2131231941;
    public static final int mtrl_ic_arrow_drop_down = 2131231942;
    public static final int mtrl_ic_arrow_drop_up = 2131231943;
    public static final int mtrl_ic_cancel = 2131231944;
    public static final int mtrl_ic_error = 2131231945;
    public static final int mtrl_navigation_bar_item_background = 2131231946;
    public static final int mtrl_popupmenu_background = 2131231947;
    public static final int mtrl_popupmenu_background_overlay = 2131231948;
    public static final int mtrl_tabs_default_indicator = 2131231949;
    public static final int navigation_empty_icon = 2131231950;
    /**
     * Twelve notification names run to 2131231961, then notify_panel_notification_icon_bg takes
     * 2131231962. notify sorts after notification because after notif the letter y comes after i.
     */
    public static final int notification_action_background = 2131231951;
    public static final int notification_bg = 2131231952;
    public static final int notification_bg_low = 2131231953;
    public static final int notification_bg_low_normal = 2131231954;
    public static final int notification_bg_low_pressed = 2131231955;
    public static final int notification_bg_normal = 2131231956;
    public static final int notification_bg_normal_pressed = 2131231957;
    public static final int notification_icon_background = 2131231958;
    public static final int notification_template_icon_bg = 2131231959;
    public static final int notification_template_icon_low_bg = 2131231960;
    public static final int notification_tile_bg = 2131231961;
    public static final int notify_panel_notification_icon_bg = 2131231962;
    /**
     * First of 310 panshi_ names. The value jumps here from 2131231962 to 2131231977, a step of
     * 15, and then rises by one per field up to 2131232286 (0x7F08061E). 2131231977 itself is
     * 0x7F0804E9.
     */
    public static final int panshi_app_phone_detection_progress = 2131231977;
    public static final int panshi_app_shape_result_round_12_bg = 2131231978;
    public static final int panshi_back_left_white = 2131231979;
    public static final int panshi_banner = 2131231980;
    public static final int panshi_battery_item_bg = 2131231981;
    public static final int panshi_battery_optimize_bg = 2131231982;
    public static final int panshi_bg_anti_virus = 2131231983;
    public static final int panshi_bg_black_60_radius_8 = 2131231984;
    public static final int panshi_bg_cancel_btn = 2131231985;
    public static final int panshi_bg_charging_lock_close = 2131231986;
    public static final int panshi_bg_clean_list_display = 2131231987;
    public static final int panshi_bg_clean_list_display_bg = 2131231988;
    public static final int panshi_bg_clean_list_display_bottom = 2131231989;
    public static final int panshi_bg_clean_list_display_group = 2131231990;
    public static final int panshi_bg_clean_list_display_title = 2131231991;
    public static final int panshi_bg_common_btn = 2131231992;
    public static final int panshi_bg_complete_gradient = 2131231993;
    public static final int panshi_bg_complete_rec_item = 2131231994;
    public static final int panshi_bg_continue_btn = 2131231995;
    public static final int panshi_bg_cunchu_progress = 2131231996;
    public static final int panshi_bg_dialog_radius = 2131231997;
    public static final int panshi_bg_douyin = 2131231998;
    public static final int panshi_bg_feed_back_but = 2131231999;
    public static final int panshi_bg_file = 2131232000;
    public static final int panshi_bg_floating_news_expansion = 2131232001;
    public static final int panshi_bg_flow_monitor = 2131232002;
    public static final int panshi_bg_function_page = 2131232003;
    public static final int panshi_bg_garbage_clean = 2131232004;
    public static final int panshi_bg_giveup_btn = 2131232005;
    public static final int panshi_bg_gray_card = 2131232006;
    public static final int panshi_bg_img = 2131232007;
    public static final int panshi_bg_memory_accelerate = 2131232008;
    public static final int panshi_bg_news_collapse_mark = 2131232009;
    public static final int panshi_bg_news_collapse_mask_layer = 2131232010;
    public static final int panshi_bg_news_collapse_text = 2131232011;
    public static final int panshi_bg_phone_detect = 2131232012;
    public static final int panshi_bg_phone_sec = 2131232013;
    public static final int panshi_bg_pm_page = 2131232014;
    public static final int panshi_bg_radius_verify_top = 2131232015;
    public static final int panshi_bg_raduis_finish_top = 2131232016;
    public static final int panshi_bg_repeat = 2131232017;
    public static final int panshi_bg_round_10_prompt = 2131232018;
    public static final int panshi_bg_screen_locker = 2131232019;
    public static final int panshi_bg_shape_auto_choose = 2131232020;
    public static final int panshi_bg_shape_d3d3d3_6dp = 2131232021;
    public static final int panshi_bg_shape_item_8dp_bottom = 2131232022;
    public static final int panshi_bg_shape_item_8dp_top = 2131232023;
    public static final int panshi_bg_speed_security = 2131232024;
    public static final int panshi_bg_speed_storage = 2131232025;
    public static final int panshi_bg_top_radius_16_white = 2131232026;
    public static final int panshi_bg_unsubscribe_cancel_but = 2131232027;
    public static final int panshi_bg_unsubscribe_determine_but = 2131232028;
    public static final int panshi_bg_voice = 2131232029;
    public static final int panshi_bg_wechat = 2131232030;
    public static final int panshi_bg_wechat_clean = 2131232031;
    public static final int panshi_bg_welcome_use = 2131232032;
    public static final int panshi_bg_white_fe_radius_8 = 2131232033;
    /**
     * panshi_bg_white_radiu_16 (2131232034) and panshi_bg_white_radius_16 (2131232035) differ by a
     * single letter and both exist. Typing one for the other compiles and quietly selects the
     * other entry, so check the spelling when touching either.
     */
    public static final int panshi_bg_white_radiu_16 = 2131232034;
    public static final int panshi_bg_white_radius_16 = 2131232035;
    public static final int panshi_bg_white_top_14 = 2131232036;
    public static final int panshi_bg_wifi_accelerate = 2131232037;
    public static final int panshi_btn_known_click = 2131232038;
    public static final int panshi_btn_large_disable_bg = 2131232039;
    public static final int panshi_btn_large_normal_bg = 2131232040;
    public static final int panshi_btn_large_select_bg = 2131232041;
    public static final int panshi_btn_main_blue = 2131232042;
    public static final int panshi_btn_main_white = 2131232043;
    public static final int panshi_but_blue_round_bg = 2131232044;
    public static final int panshi_clean_finish_ad_bg = 2131232045;
    public static final int panshi_clean_progress_bg = 2131232046;
    public static final int panshi_cool_down_bg = 2131232047;
    public static final int panshi_flow_result_bg = 2131232048;
    public static final int panshi_flow_sort_item_progressbar = 2131232049;
    public static final int panshi_flow_sort_tab_indicator = 2131232050;
    public static final int panshi_ga_progress_horizontal = 2131232051;
    public static final int panshi_gradient_line_left = 2131232052;
    public static final int panshi_gradient_line_right = 2131232053;
    public static final int panshi_green_gradient = 2131232054;
    public static final int panshi_green_light_gradient = 2131232055;
    public static final int panshi_ic_about_tab_default = 2131232056;
    public static final int panshi_ic_accelerate = 2131232057;
    public static final int panshi_ic_android = 2131232058;
    public static final int panshi_ic_battery = 2131232059;
    public static final int panshi_ic_battery_cell = 2131232060;
    public static final int panshi_ic_battery_craft = 2131232061;
    public static final int panshi_ic_battery_iphone = 2131232062;
    public static final int panshi_ic_battery_music = 2131232063;
    public static final int panshi_ic_battery_video = 2131232064;
    public static final int panshi_ic_battery_voltage = 2131232065;
    public static final int panshi_ic_black = 2131232066;
    public static final int panshi_ic_bth_big_home_colours = 2131232067;
    public static final int panshi_ic_bye = 2131232068;
    public static final int panshi_ic_choose_chosen = 2131232069;
    public static final int panshi_ic_clean_document = 2131232070;
    public static final int panshi_ic_clean_music = 2131232071;
    public static final int panshi_ic_complete = 2131232072;
    public static final int panshi_ic_delete = 2131232073;
    public static final int panshi_ic_document = 2131232074;
    public static final int panshi_ic_explore_tab_default = 2131232075;
    /**
     * panshi_ic_explore_tab_default and panshi_ic_explore_tab_hight, like the file tab pair below
     * ending in _hignlight, pair a default name with a highlight name spelled in its own way; use
     * each spelling as it stands, since a name built from a pattern will not match.
     */
    public static final int panshi_ic_explore_tab_hight = 2131232076;
    public static final int panshi_ic_file_tab_default = 2131232077;
    public static final int panshi_ic_file_tab_hignlight = 2131232078;
    public static final int panshi_ic_flow = 2131232079;
    public static final int panshi_ic_hardware = 2131232080;
    public static final int panshi_ic_housekeeper = 2131232081;
    public static final int panshi_ic_img = 2131232082;
    public static final int panshi_ic_moments = 2131232083;
    public static final int panshi_ic_more = 2131232084;
    public static final int panshi_ic_more_blue = 2131232085;
    public static final int panshi_ic_more_small = 2131232086;
    public static final int panshi_ic_more_small_white = 2131232087;
    public static final int panshi_ic_next_gray = 2131232088;
    public static final int panshi_ic_open = 2131232089;
    public static final int panshi_ic_phone = 2131232090;
    public static final int panshi_ic_picture = 2131232091;
    public static final int panshi_ic_play_video = 2131232092;
    public static final int panshi_ic_play_videoclean = 2131232093;
    public static final int panshi_ic_pop_ip = 2131232094;
    public static final int panshi_ic_pop_iphone = 2131232095;
    public static final int panshi_ic_pop_scan = 2131232096;
    public static final int panshi_ic_pop_storage = 2131232097;
    public static final int panshi_ic_pop_virus = 2131232098;
    public static final int panshi_ic_remove_dust = 2131232099;
    public static final int panshi_ic_repeat = 2131232100;
    public static final int panshi_ic_repeat_file = 2131232101;
    public static final int panshi_ic_scanning_a = 2131232102;
    public static final int panshi_ic_security = 2131232103;
    public static final int panshi_ic_splash_screen = 2131232104;
    public static final int panshi_ic_storage = 2131232105;
    public static final int panshi_ic_success_white = 2131232106;
    public static final int panshi_ic_tab_about_hignlight = 2131232107;
    public static final int panshi_ic_tiktok = 2131232108;
    public static final int panshi_ic_video_a = 2131232109;
    public static final int panshi_ic_video_icon = 2131232110;
    public static final int panshi_ic_virus = 2131232111;
    public static final int panshi_ic_voice = 2131232112;
    public static final int panshi_ic_wechat = 2131232113;
    public static final int panshi_ic_wechat_a = 2131232114;
    public static final int panshi_ic_wechatrubbish = 2131232115;
    public static final int panshi_ic_wifi = 2131232116;
    public static final int panshi_ico_chosen = 2131232117;
    public static final int panshi_ico_default = 2131232118;
    public static final int panshi_icon_abnormal = 2131232119;
    public static final int panshi_img_bg = 2131232120;
    public static final int panshi_img_bg_card = 2131232121;
    public static final int panshi_img_cleaning = 2131232122;
    public static final int panshi_img_equipment_huawei = 2131232123;
    public static final int panshi_img_equipment_oppo = 2131232124;
    public static final int panshi_img_equipment_qita = 2131232125;
    public static final int panshi_img_equipment_vivo = 2131232126;
    public static final int panshi_img_equipment_xiaomi = 2131232127;
    public static final int panshi_img_speed_security = 2131232128;
    public static final int panshi_img_speed_storage = 2131232129;
    public static final int panshi_lbesec_award_bg = 2131232130;
    public static final int panshi_lbesec_bg_complete_antivirus = 2131232131;
    public static final int panshi_lbesec_bg_complete_ash = 2131232132;
    public static final int panshi_lbesec_bg_complete_battery = 2131232133;
    public static final int panshi_lbesec_bg_complete_deep_btn = 2131232134;
    public static final int panshi_lbesec_bg_complete_deep_clean = 2131232135;
    public static final int panshi_lbesec_bg_complete_douyin = 2131232136;
    public static final int panshi_lbesec_bg_complete_flow_monitor = 2131232137;
    public static final int panshi_lbesec_bg_complete_garbage = 2131232138;
    public static final int panshi_lbesec_bg_complete_gradient = 2131232139;
    public static final int panshi_lbesec_bg_complete_hardware = 2131232140;
    public static final int panshi_lbesec_bg_complete_memory = 2131232141;
    public static final int panshi_lbesec_bg_complete_one_boot = 2131232142;
    public static final int panshi_lbesec_bg_complete_phone = 2131232143;
    public static final int panshi_lbesec_bg_complete_phone_secury = 2131232144;
    public static final int panshi_lbesec_bg_complete_power = 2131232145;
    public static final int panshi_lbesec_bg_complete_wifi = 2131232146;
    public static final int panshi_lbesec_bg_complete_wx = 2131232147;
    public static final int panshi_lbesec_bg_totast = 2131232148;
    public static final int panshi_lbesec_ic_loading_video = 2131232149;
    public static final int panshi_lbesec_img_loading = 2131232150;
    public static final int panshi_list_ic_cpu = 2131232151;
    public static final int panshi_list_ic_holdup = 2131232152;
    public static final int panshi_list_ic_phone = 2131232153;
    public static final int panshi_list_ic_shield = 2131232154;
    public static final int panshi_locker_logo = 2131232155;
    public static final int panshi_locker_rubbish = 2131232156;
    public static final int panshi_locker_virus = 2131232157;
    public static final int panshi_locker_wechat = 2131232158;
    public static final int panshi_oval_black_60 = 2131232159;
    public static final int panshi_oval_black_80 = 2131232160;
    public static final int panshi_pm_down_white = 2131232161;
    public static final int panshi_pm_up_white = 2131232162;
    public static final int panshi_progress_horizontal_ash = 2131232163;
    public static final int panshi_progress_horizontal_green_6px = 2131232164;
    public static final int panshi_qx_back_gray = 2131232165;
    public static final int panshi_qx_battery_back_white = 2131232166;
    public static final int panshi_qx_bg_files = 2131232167;
    /**
     * Eight weather backgrounds end in cloudy, lighting, rain, sandstorm, smog, snow, storm and
     * sun, and the panshi_qx_ic_pack_up_ names further on use the same eight endings in the same
     * order. The first of each set, 2131232168 and 2131232212, are 44 apart only because of how
     * many names sort between them, so pair the two sets by ending, not by offset.
     */
    public static final int panshi_qx_bg_weather_cloudy = 2131232168;
    public static final int panshi_qx_bg_weather_lighting = 2131232169;
    public static final int panshi_qx_bg_weather_rain = 2131232170;
    public static final int panshi_qx_bg_weather_sandstorm = 2131232171;
    public static final int panshi_qx_bg_weather_smog = 2131232172;
    public static final int panshi_qx_bg_weather_snow = 2131232173;
    public static final int panshi_qx_bg_weather_storm = 2131232174;
    public static final int panshi_qx_bg_weather_sun = 2131232175;
    public static final int panshi_qx_black_back = 2131232176;
    public static final int panshi_qx_btn_boost_green = 2131232177;
    public static final int panshi_qx_btn_clean_p = 2131232178;
    public static final int panshi_qx_btn_close_gray = 2131232179;
    public static final int panshi_qx_btn_navbar_back_black = 2131232180;
    /**
     * panshi_qx_btn_off and panshi_qx_btn_on take 2131232181 and 2131232182, and
     * panshi_qx_ic_check_off and _on further on take 2131232186 and 2131232187. In both pairs off
     * sorts first because f comes before n.
     */
    public static final int panshi_qx_btn_off = 2131232181;
    public static final int panshi_qx_btn_on = 2131232182;
    public static final int panshi_qx_btn_virus = 2131232183;
    public static final int panshi_qx_ic_alert = 2131232184;
    public static final int panshi_qx_ic_black_logo = 2131232185;
    public static final int panshi_qx_ic_check_off = 2131232186;
    public static final int panshi_qx_ic_check_on = 2131232187;
    public static final int panshi_qx_ic_clean_default = 2131232188;
    public static final int panshi_qx_ic_clean_highlight = 2131232189;
    public static final int panshi_qx_ic_clean_rubbish_bigfiles = 2131232190;
    public static final int panshi_qx_ic_clean_rubbish_document = 2131232191;
    public static final int panshi_qx_ic_clean_rubbish_file = 2131232192;
    public static final int panshi_qx_ic_clean_rubbish_music = 2131232193;
    public static final int panshi_qx_ic_clean_rubbish_picture = 2131232194;
    public static final int panshi_qx_ic_clean_rubbish_video = 2131232195;
    public static final int panshi_qx_ic_cleanash_b = 2131232196;
    public static final int panshi_qx_ic_close_gray = 2131232197;
    public static final int panshi_qx_ic_close_white = 2131232198;
    public static final int panshi_qx_ic_date = 2131232199;
    public static final int panshi_qx_ic_date_whte = 2131232200;
    public static final int panshi_qx_ic_homeclean_default = 2131232201;
    public static final int panshi_qx_ic_homeshield_default = 2131232202;
    public static final int panshi_qx_ic_internet_gray = 2131232203;
    public static final int panshi_qx_ic_loading_gray = 2131232204;
    public static final int panshi_qx_ic_loading_video = 2131232205;
    public static final int panshi_qx_ic_memory_acc_bj = 2131232206;
    public static final int panshi_qx_ic_memory_circle = 2131232207;
    public static final int panshi_qx_ic_more = 2131232208;
    public static final int panshi_qx_ic_more_bth = 2131232209;
    public static final int panshi_qx_ic_more_down = 2131232210;
    public static final int panshi_qx_ic_more_up = 2131232211;
    public static final int panshi_qx_ic_pack_up_cloudy = 2131232212;
    public static final int panshi_qx_ic_pack_up_lighting = 2131232213;
    public static final int panshi_qx_ic_pack_up_rain = 2131232214;
    public static final int panshi_qx_ic_pack_up_sandstorm = 2131232215;
    public static final int panshi_qx_ic_pack_up_smog = 2131232216;
    public static final int panshi_qx_ic_pack_up_snow = 2131232217;
    public static final int panshi_qx_ic_pack_up_storm = 2131232218;
    public static final int panshi_qx_ic_pack_up_sun = 2131232219;
    public static final int panshi_qx_ic_play_minivideo = 2131232220;
    public static final int panshi_qx_ic_preview_time = 2131232221;
    public static final int panshi_qx_ic_preview_way = 2131232222;
    public static final int panshi_qx_ic_private_gray = 2131232223;
    public static final int panshi_qx_ic_round_close = 2131232224;
    public static final int panshi_qx_ic_rubbishclean_ad_black = 2131232225;
    public static final int panshi_qx_ic_rubbishclean_apk_black = 2131232226;
    public static final int panshi_qx_ic_rubbishclean_cache_black = 2131232227;
    public static final int panshi_qx_ic_rubbishclean_other_black = 2131232228;
    public static final int panshi_qx_ic_rubbishclean_uninstall_black = 2131232229;
    /**
     * Twenty-four weather icon names take 2131232230 to 2131232253. They are sorted by name, not
     * grouped by kind, so the rain names lightrain, moderaterain and heavyrain are spread across
     * the run.
     */
    public static final int panshi_qx_ic_weather_cloudy = 2131232230;
    public static final int panshi_qx_ic_weather_densefog = 2131232231;
    public static final int panshi_qx_ic_weather_dust = 2131232232;
    public static final int panshi_qx_ic_weather_haze = 2131232233;
    public static final int panshi_qx_ic_weather_health = 2131232234;
    public static final int panshi_qx_ic_weather_heavyfog = 2131232235;
    public static final int panshi_qx_ic_weather_heavyrain = 2131232236;
    public static final int panshi_qx_ic_weather_heavysnow = 2131232237;
    public static final int panshi_qx_ic_weather_lightrain = 2131232238;
    public static final int panshi_qx_ic_weather_lightsnow = 2131232239;
    public static final int panshi_qx_ic_weather_location = 2131232240;
    public static final int panshi_qx_ic_weather_moderaterain = 2131232241;
    public static final int panshi_qx_ic_weather_moderatesnow = 2131232242;
    public static final int panshi_qx_ic_weather_overcast = 2131232243;
    public static final int panshi_qx_ic_weather_sandstorm = 2131232244;
    public static final int panshi_qx_ic_weather_shower = 2131232245;
    public static final int panshi_qx_ic_weather_sleet = 2131232246;
    public static final int panshi_qx_ic_weather_smile = 2131232247;
    public static final int panshi_qx_ic_weather_sun = 2131232248;
    public static final int panshi_qx_ic_weather_sunny = 2131232249;
    public static final int panshi_qx_ic_weather_thundershower = 2131232250;
    public static final int panshi_qx_ic_weather_thundershowerwithhail = 2131232251;
    public static final int panshi_qx_ic_weather_tornado = 2131232252;
    public static final int panshi_qx_ic_weather_umbrella = 2131232253;
    public static final int panshi_qx_ic_wechatclean_rubbish = 2131232254;
    public static final int panshi_qx_ic_wechatclean_rubbish_on = 2131232255;
    public static final int panshi_qx_img_complete_placeholder = 2131232256;
    public static final int panshi_qx_img_finger = 2131232257;
    public static final int panshi_qx_img_news_placeholder = 2131232258;
    public static final int panshi_qx_img_nonetwork = 2131232259;
    public static final int panshi_qx_img_noticeclean = 2131232260;
    public static final int panshi_qx_logo_aboutus = 2131232261;
    public static final int panshi_qx_logo_start = 2131232262;
    public static final int panshi_qx_pic_searching = 2131232263;
    public static final int panshi_qx_video_loading = 2131232264;
    public static final int panshi_qx_white_back = 2131232265;
    public static final int panshi_shap_tab_laout_indicator = 2131232266;
    public static final int panshi_shape_app_default_icon = 2131232267;
    public static final int panshi_shape_file_item_select = 2131232268;
    public static final int panshi_speed_accelerate_bg = 2131232269;
    public static final int panshi_splitline_corners = 2131232270;
    public static final int panshi_tab_about_func = 2131232271;
    public static final int panshi_tab_bg = 2131232272;
    public static final int panshi_tab_clean = 2131232273;
    public static final int panshi_tab_discover = 2131232274;
    public static final int panshi_tab_func = 2131232275;
    public static final int panshi_video_clean_bg = 2131232276;
    public static final int panshi_video_clean_btn_bg = 2131232277;
    public static final int panshi_video_clean_dy_bg = 2131232278;
    public static final int panshi_video_clean_dy_btn_bg = 2131232279;
    public static final int panshi_video_clean_ks_bg = 2131232280;
    public static final int panshi_video_clean_ks_btn_bg = 2131232281;
    public static final int panshi_wechat_clean_btn_bg = 2131232282;
    public static final int panshi_welcome_btn_bg = 2131232283;
    public static final int panshi_white = 2131232284;
    public static final int panshi_white_2_radiu_bg = 2131232285;
    public static final int panshi_wifi_opt_bg = 2131232286;
    /**
     * The value jumps from 2131232286 to 2131232686 here, a step of 400; 2131232686 is 0x7F0807AE.
     * From this field to the end the values again rise by one per field.
     */
    public static final int test_custom_background = 2131232686;
    public static final int test_level_drawable = 2131232687;
    public static final int tooltip_frame_dark = 2131232688;
    public static final int tooltip_frame_light = 2131232689;
    /**
     * tt_ names sort before ttdownloader_ because after tt the underscore (0x5F) comes before d
     * (0x64). The tt_appdownloader_ names still sort under tt_ and so sit apart from the
     * ttdownloader_ ones, 2131232691 to 2131232697 against 2131232700 to 2131232710.
     */
    public static final int tt_ad_logo_reward_full = 2131232690;
    public static final int tt_appdownloader_action_bg = 2131232691;
    public static final int tt_appdownloader_action_new_bg = 2131232692;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131232693;
    public static final int tt_appdownloader_detail_download_success_bg = 2131232694;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232695;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232696;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232697;
    public static final int tt_backup_btn_1 = 2131232698;
    public static final int tt_dislike_icon = 2131232699;
    public static final int ttdownloader_bg_appinfo_btn = 2131232700;
    public static final int ttdownloader_bg_appinfo_dialog = 2131232701;
    public static final int ttdownloader_bg_button_blue_corner = 2131232702;
    public static final int ttdownloader_bg_kllk_btn1 = 2131232703;
    public static final int ttdownloader_bg_kllk_btn2 = 2131232704;
    public static final int ttdownloader_bg_transparent = 2131232705;
    public static final int ttdownloader_bg_white_corner = 2131232706;
    public static final int ttdownloader_dash_line = 2131232707;
    public static final int ttdownloader_icon_back_arrow = 2131232708;
    public static final int ttdownloader_icon_download = 2131232709;
    public static final int ttdownloader_icon_yes = 2131232710;
    public static final int umeng_union_close = 2131232711;
    public static final int umeng_union_mark = 2131232712;
    /**
     * Highest value in the class, 2131232713 (0x7F0807C9), and the only field whose name breaks
     * the alphabetical order: it would sort between the material_ and mtg_ names, but it sits last
     * so that the values keep rising to the end. Moving it to its alphabetical place without a new
     * value would break that ascending order.
     */
    public static final int midevex_notification_native_express_bg = 2131232713;
}
