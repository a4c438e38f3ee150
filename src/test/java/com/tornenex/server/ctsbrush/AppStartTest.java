package com.tornenex.server.ctsbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalritec.module_base.BaseApp;
import com.jalritec.module_base.ChannelUtils;
import com.zenralix.matrix.ComplianceConfiguration;
import com.zenralix.matrix.ComplianceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppBase;
import app.core.AppConfig;
import app.core2.AppGlobals;
import app.policy.PolicyManager;
import app.preference.base.AppPreferences;
import tracker.TrackerManager;

/**
 * The application from the manifest starts through StubApp, AppDelegate and AppBase.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationRunsTheStartChain() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof StubApp);
        assertTrue(((StubApp) application).delegate instanceof AppDelegate);
        // AppBase configured the static app config and the globals, initProcess built its config.
        assertTrue(AppConfig.app instanceof AppBase);
        assertSame(application, BaseApp.getApplication());
        assertSame(application, AppGlobals.Companion.getAppContext());
        assertEquals(":app", BaseApp.appConfig.getProcessName());
        assertEquals("vivo", ChannelUtils.getChannel());
        assertEquals("vivo", AppConfig.channel);
        // initMpsp imported the bundled preferences, performStartup ran policy and tracker setup
        // with no server to answer.
        ShadowLooper.idleMainLooper();
        assertTrue(AppPreferences.getInstance(application).getDefaultPreferences().getBoolean("key_is_verify", false));
        assertNotNull(PolicyManager.getInstance());
        assertNotNull(TrackerManager.instance);
        // A verified install on this build gets the strict compliance level; WeChat stays blocked.
        assertSame(ComplianceConfiguration.STRICT, ComplianceManager.configuration);
        assertEquals(ComplianceConfiguration.ACTION.BLOCK, BaseApp.appConfig.wechat.action);
    }
}
