/*
 * Static final int identifiers for the drawable resources of this package. Each is a compile-time
 * constant, so callers compile the number itself into their own code, and a changed value here
 * only takes effect once those callers are rebuilt.
 */
package com.zenralix.midevex.jd;

public final class R$drawable
{
    /**
     * Values run consecutively from this first entry, in step with the alphabetical order of the
     * names.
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
}
