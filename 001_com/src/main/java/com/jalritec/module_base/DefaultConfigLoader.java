package com.jalritec.module_base;

import android.content.Intent;
import android.content.IntentFilter;

/**
 * Holds the app's configuration after start. Its lock-screen settings (fragment provider, logger,
 * startup config) are read by the lock-screen page, which starts when the screen turns on. The
 * charging screen's receiver is registered here too: the charger broadcasts, like SCREEN_ON, reach
 * only receivers registered at run time.
 */
public class DefaultConfigLoader {

    public static volatile AppConfig config;

    public static void loadConfig(AppConfig appConfig) {
        config = appConfig;
        if (appConfig.getFactory() != null) {
            locker.LockerActivity.register(BaseApp.getApplication());
        }
        IntentFilter charger = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        charger.addAction(Intent.ACTION_POWER_DISCONNECTED);
        BaseApp.getApplication().registerReceiver(new outside.power.PowerConnectionReceiver(), charger);
    }

    /**
     * True once the start has loaded the configuration.
     */
    public static boolean isReady() {
        return config != null;
    }
}
