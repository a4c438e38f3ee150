package com.jalritec.module_base;

/**
 * Holds the app's configuration after start. Its lock-screen settings (fragment provider, logger,
 * startup config) are for a lock screen to read when one is shown, so none is resolved at start.
 */
public class DefaultConfigLoader {

    public static volatile AppConfig config;

    public static void loadConfig(AppConfig appConfig) {
        config = appConfig;
    }

    /**
     * True once the start has loaded the configuration.
     */
    public static boolean isReady() {
        return config != null;
    }
}
