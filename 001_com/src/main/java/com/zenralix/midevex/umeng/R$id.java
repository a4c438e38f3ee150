/*
 * Resource ID constants naming the banner image, icon, title, content and top views of the UMeng
 * push notification layouts.
 */
package com.zenralix.midevex.umeng;

public final class R$id {
  public static final int notification_bar_image = 2131297976;
  public static final int u_push_notification_banner_image = 2131298454;
  public static final int u_push_notification_content = 2131298455;
  public static final int u_push_notification_icon = 2131298456;
  public static final int u_push_notification_title = 2131298457;
  public static final int u_push_notification_top = 2131298458;
}
