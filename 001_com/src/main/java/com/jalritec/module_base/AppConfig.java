package com.jalritec.module_base;

import com.zenralix.matrix.ComplianceConfiguration;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;

import locker.FragmentProvider;
import locker.Logger;
import locker.StartupConfig;

/**
 * What an app built on BaseApp supplies at start: compliance level, bundled preferences, the
 * service ids, the config process suffix and the lock-screen settings.
 */
public abstract class AppConfig {

    /** The compliance rule for the WeChat features; the app sets it when it picks its level. */
    public final ComplianceConfiguration.Rule wechat = new ComplianceConfiguration.Rule();

    public abstract ComplianceConfiguration getComplianceConfig();

    public abstract PreferenceProto$PreferenceStorage getPreferenceStorage();

    /** The id and secret the app is registered under, for crash reports and the tracker. */
    public abstract String getAppId();

    public abstract String getSecretKey();

    /** The suffix of the config process, e.g. ":app". */
    public abstract String getProcessName();

    public abstract Logger getLogger();

    public abstract FragmentProvider getFactory();

    public abstract boolean isDebuggable();

    public abstract boolean isDebugDisabled();

    public abstract String getBuildType();

    public abstract StartupConfig getStartupConfig();

    /** Whether ads run. */
    public abstract boolean isEnabled();

    /** Whether the keep-alive service is started. */
    public boolean isLazarusEnabled() {
        return true;
    }
}
