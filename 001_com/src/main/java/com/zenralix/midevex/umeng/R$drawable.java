/*
 * Resource ID constants for the UMeng union drawables.
 */
package com.zenralix.midevex.umeng;

public final class R$drawable {
  public static final int umeng_union_close = 2131232711;
  public static final int umeng_union_mark = 2131232712;
}
