/*
 * Static final int identifiers by which views and view tags of this package are looked up; as
 * compile-time constants, their values are copied into every caller.
 */
package com.zenralix.midevex.jd;

public final class R$id {
   /**
    * The jad entries take consecutive values in name order.
    */
   public static final int jad_banner_pointId = 0x7f090217;
   public static final int jad_close = 0x7f090218;
   public static final int jad_download = 0x7f090219;
   public static final int jad_glide_custom_view_target_tag = 0x7f09021a;
   public static final int jad_image = 0x7f09021b;
   public static final int jad_logo = 0x7f09021c;
   public static final int jad_native_insert_ad_img = 0x7f09021d;
   public static final int jad_native_insert_ad_root = 0x7f09021e;
   public static final int jad_source = 0x7f09021f;
   public static final int jad_splash_click_area_container = 0x7f090220;
   public static final int jad_splash_image = 0x7f090221;
   public static final int jad_splash_skip_btn = 0x7f090222;
   public static final int jad_src = 0x7f090223;
   public static final int jad_title = 0x7f090224;
   public static final int jad_toolbar_back = 0x7f090225;
   public static final int jad_toolbar_back_1 = 0x7f090226;
   public static final int jad_toolbar_title = 0x7f090227;
   public static final int jad_webView = 0x7f090228;
   /**
    * The two ids without the jad prefix sit outside the consecutive run above, each with its own
    * higher value.
    */
   public static final int rl_ad_image = 0x7f09071f;
   public static final int tv_count = 0x7f09081d;
}
