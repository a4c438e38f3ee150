package com.jalritec.module_base;

/**
 * Hands the app's configuration to the parts that read it after start (the lock screen reads its
 * fragment provider, logger and startup config from here when it is shown).
 */
public class DefaultConfigLoader {

    public static volatile AppConfig config;

    public static void loadConfig(AppConfig appConfig) {
        config = appConfig;
    }
}
