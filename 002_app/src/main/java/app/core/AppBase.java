package app.core;

import app.constants.Flags;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import app.core2.AppGlobals;
import app.preference.base.AppPreferences;

import com.zenralix.matrix.ComplianceConfiguration;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.jalritec.module_base.AppConfig;
import com.jalritec.module_base.BaseApp;
import com.jalritec.module_base.ChannelUtils;
import com.jalritec.module_wifi_monitor.MonitorModule;

import locker.FragmentProvider;
import locker.Logger;
import locker.StartupConfig;

import lockersetup.StartupConfigFactory;

import lazarus.LazarusApplication;

import bootstrap.Bootstrap;

public class AppBase extends BaseApp {

    public static LazarusApplication hostContext;
    public AppBase(LazarusApplication hostContext) {
        super(hostContext);
        this.hostContext = hostContext;
        app.core.AppConfig.init(this,
                Flags.enabledTertiary,
                Flags.enabledSecondary,
                Flags.enabledPrimary,
                "vivo", getVersionName(this.hostContext), getVersionCode(this.hostContext), "com.tornenex.server.ctsbrush");
        AppGlobals.Companion.init(this.hostContext);
    }

    @Override
    public void onStartupComplete() {
        super.onStartupComplete();
        Bootstrap.Companion.init(hostContext);
        MonitorModule monitorModule = new MonitorModule();
        monitorModule.onInitModule(hostContext);
    }

    public Integer getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }
    
    public static boolean shouldBlockByChannel(AppBase appBase) {
        return appBase.isChannelThree();
    }

    public static boolean shouldBlockByFlag(AppBase appBase) {
        return appBase.isRestricted();
    }

    public static boolean isVerified(Context context) {
        return ((SharedPreferences) AppPreferences.getInstance(context).getDefaultPreferences()).getBoolean("key_is_verify", true);
    }
    
    @NonNull
    @Override
    public AppConfig createAppConfig() {
        return new AppConfig() {
            @Override
            public ComplianceConfiguration getComplianceConfig() {
                if (isVerified(hostContext)) {
                    ComplianceConfiguration complianceConfiguration = ComplianceConfiguration.NORMAL;
                    if (shouldBlockByFlag(AppBase.this)) {
                        complianceConfiguration = ComplianceConfiguration.RESTRICTED;
                    }
                    if (ChannelUtils.isChannelFive()) {
                        complianceConfiguration = ComplianceConfiguration.STRICT;
                    }
                    if (Flags.enabledSecondary) {
                        complianceConfiguration = ComplianceConfiguration.STRICT;
                    }
                    if (shouldBlockByChannel(AppBase.this)) {
                        complianceConfiguration.packageQueryAction = ComplianceConfiguration.ACTION.BLOCK;
                    }
                    wechat.action = ComplianceConfiguration.ACTION.BLOCK;
                    return complianceConfiguration;
                } else {
                    ComplianceConfiguration complianceConfiguration = ComplianceConfiguration.NORMAL;
                    if (shouldBlockByChannel(AppBase.this)) {
                        complianceConfiguration.packageQueryAction = ComplianceConfiguration.ACTION.BLOCK;
                    }
                    wechat.action = ComplianceConfiguration.ACTION.BLOCK;
                    return complianceConfiguration;
                }
            }

            @Override
            public PreferenceProto$PreferenceStorage getPreferenceStorage() {
                // Storage choice switches once the fixed timestamp has passed
                return com.tornenex.server.ctsbrush.function.ads.AdsPreferences.INSTANCE.buildStorage(System.currentTimeMillis() >= 1653538321150L);
            }

            @Override
            public String getAppId() {
                return "YOUR_APP_ID";
            }

            @Override
            public String getSecretKey() {
                return "YOUR_SECRET_KEY";
            }

            @Override
            public String getProcessName() {
                return ":app";
            }

            @Override
            public Logger getLogger() {
                return null;
            }
            
            @Override
            public FragmentProvider getFactory() {
                return FragmentProviderFactory.createFragmentProvider();
            }

            @Override
            public boolean isDebuggable() {
                return false;
            }

            @Override
            public boolean isDebugDisabled() {
                return false;
            }

            @Override
            public String getBuildType() {
                return "release";
            }

            @Override
            public StartupConfig getStartupConfig() {
                return StartupConfigFactory.Companion.create(getString(2114846747), 2114388168);
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        };
    }
    
    public final boolean isChannelThree() {
        return ChannelUtils.getChannel().endsWith("3");
    }

    public final boolean isRestricted() {
        return false;
    }

    public String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "unknown_version_name";
        }
    }
}
