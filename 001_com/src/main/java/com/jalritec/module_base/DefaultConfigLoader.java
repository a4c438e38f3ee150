package com.jalritec.module_base;

/**
 * Holds the app's configuration after start. Its lock-screen settings (fragment provider, logger,
 * startup config) are read by the lock-screen page, which starts when the screen turns on.
 */
public class DefaultConfigLoader {

    public static volatile AppConfig config;

    public static void loadConfig(AppConfig appConfig) {
        config = appConfig;
        if (appConfig.getFactory() != null) {
            locker.LockerActivity.register(BaseApp.getApplication());
        }
    }

    /**
     * True once the start has loaded the configuration.
     */
    public static boolean isReady() {
        return config != null;
    }
}
