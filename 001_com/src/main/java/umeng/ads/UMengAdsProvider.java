/*
 * Adapts the UMeng push and union SDKs into the MideVex ad manager. The constructor checks that
 * the bundled SDK versions match fixed strings and silences SDK logging. When the provider params
 * carry UMeng settings, it runs push setup and preInit and then onConfigChanged. That method
 * performs the one-time full init and push registration, either inline or on a new thread
 * depending on the process suffix. loadPlacement then serves only push-notification placements by
 * constructing a UMengPushNotificationAd that is handed the waterfall handler.
 */
package umeng.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.umeng.UMengPushNotificationAd;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.impl.JUTrack;
import com.umeng.union.UMUnionSdk;

import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

import app.midevex.api.ActivityAds;
import app.midevex.api.SdkVersions;

public class UMengAdsProvider extends AdapterBase {
    /**
     * Set only in the constructor when params are absent; onConfigChanged then never initializes.
     */
    public boolean paramsMissing;
    public boolean initialized;

    public UMengAdsProvider(MideVexManager manager) {
        super(manager);

        paramsMissing = false;
        initialized = false;

        // Runs before any SDK call, so a version mismatch aborts construction with an
        // AssertionError.
        verifySdkVersions();

        JUTrack.DEBUG = false;
        UMConfigure.setLogEnabled(false);

        MideVexProto$AdsProviderParams providerParams = getProviderParams();
        // Without provider or UMeng params nothing is set up and initialized stays false, so every
        // loadPlacement call returns false.
        if (providerParams == null || providerParams.getUmengParams() == null) {
            paramsMissing = true;
            return;
        }

        // Setup and preInit both run before onConfigChanged, which does the full UMConfigure.init.
        PushAgent.setup(manager.getApplication(), providerParams.appId, providerParams.getUmengParams().messageSecret);

        // Turns off the union SDK's automatic ad loading before preInit.
        UMUnionSdk.setAdAutoLoadEnable(false);

        UMConfigure.preInit(manager.getApplication(), providerParams.appId, providerParams.getUmengParams().channel);

        onConfigChanged();
    }

    public static void verifySdkVersions() {
        final String PUSH_VERSION = "6.4.7";
        final String COMMON_VERSION = "9.4.4";
        final String ASMS_VERSION = "1.4.1";

        // All three version strings must match exactly; any single mismatch throws.
        if (!PUSH_VERSION.equals(app.midevex.api.SdkVersions.getThirdVersion())
                || !COMMON_VERSION.equals(app.midevex.api.SdkVersions.getSecondVersion())
                || !ASMS_VERSION.equals(SdkVersions.getFirstVersion())) {
            throw new AssertionError("MideVex support UMeng SDK Version Error!");
        }
    }

    @Override
    public boolean handlesActivity(Activity activity, MideVex ads) {
        // Claims activities whose class names fall under the com.umeng. package prefix.
        return activity.getClass().getName().startsWith("com.umeng.");
    }

    @Override
    public boolean handlesIntent(Intent intent, MideVex ads) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null && componentName.getClassName() != null) {
            // Intents are matched by their target class prefix com.mbridge.msdk., not the
            // com.umeng. prefix used for activities; intents with no component are not handled.
            return componentName.getClassName().startsWith("com.mbridge.msdk.");
        }
        return false;
    }

    @Override
    public boolean canHandle(MideVex ads) {
        return false;
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> adLoadResult, MideVexProto$AdsPlacement adsPlacement, int index, WaterfallAdsLoader.LoaderHandler handler) {
        if (!initialized) {
            logError("UMeng initialization failed");
            return false;
        }
        // Only PUSH_NOTIFICATION is served; every other ad type returns false.
        switch (adsType) {
            case PUSH_NOTIFICATION:
                return loadPushNotification((AdLoadResult<ActivityAds>) adLoadResult, adsPlacement, index, handler, adsType);
            default:
                return false;
        }
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.UMENG;
    }

    @Override
    public String getVersion(final Context context) {
        return "UMeng SDK(common:9.4.4 push:6.4.7 asms:1.4.1)";
    }

    public final void logError(final String text) {
    }

    @Override
    public void onConfigChanged() {
        final MideVexProto$AdsProviderParams params = getProviderParams();
        // Acts at most once, and only in legacy mode; outside legacy mode initialized stays false
        // and loadPlacement refuses.
        if (!initialized && !paramsMissing && manager.isLegacyMode() && params != null && params.getUmengParams() != null) {
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Uses the same appId and channel as preInit, plus the message secret passed
                    // to PushAgent.setup.
                    UMConfigure.init(manager.getApplication(), params.appId, params.getUmengParams().channel, 1, params.getUmengParams().messageSecret);
                    PushAgent.getInstance(manager.getApplication()).register(new UPushRegisterCallback() {
                        @Override
                        public void onSuccess(final String deviceToken) {
                        }

                        @Override
                        public void onFailure(final String errorCode, final String errorMessage) {
                        }
                    });
                }
            };

            // Set before r runs, so a repeat call cannot start a second init, but on the
            // background path loadPlacement may proceed while UMConfigure.init is still pending.
            initialized = true;
            // In the ":channel" process the SDK is initialized synchronously
            if (TextUtils.equals(manager.getProcessSuffix(), ":channel")) {
                r.run();
            } else {
                new Thread(r).start();
            }
        }
    }

    public final boolean loadPushNotification(final AdLoadResult<ActivityAds> activityAdsAdLoadResult, final MideVexProto$AdsPlacement adPlacement, final int index, final WaterfallAdsLoader.LoaderHandler handler, MideVex.AdsType type) {
        // The timeout is looked up from the manager per provider and ad type and passed into the
        // ad object.
        final long cacheTimeout = manager.getCacheTimeoutMillis(getProvider(), type);
        // The constructed ad is not stored here; the method returns true as soon as it is created,
        // before any load outcome is known.
        new UMengPushNotificationAd(manager, activityAdsAdLoadResult.getUuid(), activityAdsAdLoadResult.getPage(), adPlacement, index, handler, cacheTimeout, activityAdsAdLoadResult.getSize());
        return true;
    }
}
