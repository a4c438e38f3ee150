package com.jalritec.module_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenralix.attribute.AttributeSource;
import com.zenralix.attribute.AttributionHelper;
import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.HttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import app.core.AppConfig;
import app.policy.PolicyManager;
import app.preference.base.AppPreferences;
import server.NewsWeatherServer;

/**
 * The start's attribution and policy jobs against the stand-in server with the shipped data: once
 * the user agrees, the campaign that brought the install picks its policy, which the app keeps
 * beside its own records.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributedPolicyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void hostsAsNamed() {
        HttpClient.LOCAL_HOSTS = false;
        HttpClient.BASE_URL = "http://127.0.0.1:8080";
        freshStore();
    }

    /** Earlier tests leave their store and policy manager in the statics. */
    private static void freshStore() {
        AppPreferences.instance = null;
        PolicyManager.instance = null;
    }

    @Test
    public void theAgreedInstallGetsThePolicyOfItsMediaSource() throws Exception {
        freshStore();
        try (NewsWeatherServer server = new NewsWeatherServer(0, Paths.get("stubs/server/news-weather.txt"))) {
            HttpClient.BASE_URL = "http://127.0.0.1:" + server.getPort();
            HttpClient.LOCAL_HOSTS = true;
            // The start's policy and attribution, then what the splash's agree does first, before
            // it stores the agreement.
            BaseApp start = (BaseApp) AppConfig.app;
            start.initPolicy();
            start.initAttribution();
            AttributionHelper.onPrivacyAgreed();
            for (int i = 0; i < 200 && verified(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertEquals("toutiao", AttributeSource.getAttribute(app).mediaSource);
            assertFalse(verified());
            // The policy leaves the install's own records be.
            assertTrue(DeviceEnvironment.isServerAgreementAllowed(app));
        }
    }

    private boolean verified() {
        return AppPreferences.getInstance(app).getDefaultPreferences().getBoolean("key_is_verify", true);
    }
}
