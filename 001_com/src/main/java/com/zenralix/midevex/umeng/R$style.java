/*
 * Resource ID constant for the UMeng push notification activity style.
 */
package com.zenralix.midevex.umeng;

public final class R$style {
  public static final int UPushNotifyActivity = 2131886784;
}
