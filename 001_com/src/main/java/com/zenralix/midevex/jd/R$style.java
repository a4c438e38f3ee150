/*
 * Static final int identifiers for two style resources.
 */
package com.zenralix.midevex.jd;

public final class R$style {
   public static final int JadWebTheme = 0x7f120122;
   public static final int jad_native_insert_dialog = 0x7f120426;
}
