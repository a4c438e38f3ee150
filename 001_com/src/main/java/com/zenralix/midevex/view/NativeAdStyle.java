package com.zenralix.midevex.view;

/**
 * Layout of a native ad shown in a notification: the big or the small form.
 */
public enum NativeAdStyle {
    NOTIFICATION_BIG,
    NOTIFICATION_SMALL,
}
