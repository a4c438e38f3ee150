/*
 * Adapter that plugs the JD ad SDK into the MideVex waterfall loader. Construction first verifies
 * the bundled SDK version. It then initialises the SDK with the provider's app id and a privacy
 * controller drawn from the manager's state. The loader later calls loadPlacement for each JD
 * placement in a waterfall. That call builds an ad object of the matching kind, and the ad reports
 * success or failure through the loader handler it was given.
 */
package app.midevex.jd;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.widget.JadCustomController;
import com.zenralix.matrix.SystemInfo;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;

import ads.manager.AdapterBase;
import ads.manager.MideVexManager;

import app.midevex.api.JdSdkVersion;

public class JdAdsProvider extends AdapterBase {
    /**
     * Privacy settings the JD SDK queries: phone-state access follows the manager's legacy mode,
     * no IMEI is ever supplied, and the OAID comes from SystemInfo for the host application.
     */
    public final JadCustomController customController = new JadCustomController() {
        @Override
        public boolean isCanUsePhoneState() {
            return manager.isLegacyMode();
        }

        @Override
        public String getDevImei() {
            return null;
        }

        @Override
        public String getOaid() {
            return SystemInfo.getOaid(manager.getApplication());
        }
    };

    public JdAdsProvider(MideVexManager host) {
        super(host);

        // Runs before any SDK set-up, so a version mismatch throws AssertionError and the provider
        // is never built.
        checkSdkVersion();

        MideVexProto$AdsProviderParams params = getProviderParams();
        // Without provider params the SDK is left uninitialised, but the provider object is still
        // created.
        if (params == null) {
            Log.e("MideVex", getProvider() + " AdsProviderParams not provided, abort");
        } else {
            JadYunSdkConfig config = new JadYunSdkConfig.Builder()
                    .setAppId(params.appId)
                    .setEnableLog(false)
                    .setCustomController(customController)
                    .build();
            JadYunSdk.init(host.getApplication(), config);
        }

    }

    public static void checkSdkVersion() {
        // sanity check
        if (!TextUtils.equals("1.4.8", JdSdkVersion.getVersion())) {
            throw new AssertionError("MideVex not support JD SDK(" + JdSdkVersion.getVersion() + ")");
        }
    }

    @Override
    public boolean handlesIntent(Intent intent, MideVex mideVex) {
        return false;
    }

    @Override
    public boolean handlesActivity(Activity activity, MideVex mideVex) {
        return false;
    }

    @Override
    public boolean canHandle(MideVex mideVex) {
        return false;
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> loaderResult, MideVexProto$AdsPlacement placement, int waterfallIndex, WaterfallAdsLoader.LoaderHandler callback) {
        // Cache lifetime for this provider and ad type; each ad receives it as its timeout, which
        // sets its expiry.
        long cacheTimeMillis = manager.getCacheTimeoutMillis(getProvider(), adsType);
        Size adsSize = loaderResult.getSize();
        switch (adsType) {
            case SPLASH: {
                new JdSplashAd(manager, loaderResult.getUuid(), loaderResult.getPage(), placement, waterfallIndex, callback, cacheTimeMillis, adsSize);
                return true;
            }
            case INTERSTITIAL_EXPRESS:
            case EXT_INTERSTITIAL_EXPRESS: {
                new JdInterstitialAd(manager, loaderResult.getUuid(), loaderResult.getPage(), placement, waterfallIndex, callback, adsType, cacheTimeMillis, adsSize);
                return true;
            }
            case NATIVE_EXPRESS:
            case BANNER_EXPRESS: {
                new JdExpressAd(manager, loaderResult.getUuid(), loaderResult.getPage(), placement, waterfallIndex, callback, adsType, cacheTimeMillis, adsSize);
                return true;
            }
        }
        // Every other ad type is declined by returning false.
        return false;
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.JD;
    }
}
