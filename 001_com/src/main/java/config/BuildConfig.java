package config;

/**
 * Build flags (a release build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /** Whether the analytics SDK may use the Android ID in debug builds. */
    public static final boolean TD_ENABLED = false;
    /** The keep-alive service starts paused until the policy says otherwise. */
    public static final boolean PAUSE_LAZARUS = true;
}
