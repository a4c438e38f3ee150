/*
 * Static final int identifiers for this package's color resources; code refers to a color by
 * passing one of these ints rather than its name.
 */
package com.zenralix.midevex.jd;

public final class R$color
{
    public static final int jad_color_accent = 0x7f0600be;
    public static final int jad_color_primary = 0x7f0600bf;
    public static final int jad_color_primary_dark = 0x7f0600c0;
    public static final int jad_common_half_alpha = 0x7f0600c1;
    public static final int jad_common_white = 0x7f0600c2;
    public static final int jad_default_window_bg = 0x7f0600c3;
    public static final int jad_white = 0x7f0600c4;
}
