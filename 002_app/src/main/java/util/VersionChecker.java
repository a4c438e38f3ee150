package util;

import android.os.Build;

/**
 * Platform version checks.
 */
public final class VersionChecker {
    /** Activity lifecycle callbacks exist (API 14). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /** TransactionTooLargeException exists (API 15). */
    public static boolean isTransactionTooLargeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }
}
