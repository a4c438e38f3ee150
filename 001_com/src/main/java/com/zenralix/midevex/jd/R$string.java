/*
 * Static final int identifiers for four string resources, referenced by number rather than by
 * name.
 */
package com.zenralix.midevex.jd;

public final class R$string {
    public static final int jad_ad_txt = 0x7f1100e9;
    public static final int jad_download_now = 0x7f1100ea;
    public static final int jad_logo_txt = 0x7f1100eb;
    public static final int jad_sdk_name = 0x7f1100ec;
}
