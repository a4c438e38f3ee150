/*
 * Resource ID constants for the UMeng push notification layouts.
 */
package com.zenralix.midevex.umeng;

public final class R$layout {
  public static final int upush_bar_image_notification = 2131494066;
  public static final int upush_notification_banner = 2131494067;
}
