/*
 * Wraps a splash ad that can be handed out either as a bare view or inside a fragment, chosen by
 * preload mode in bindExtensions. Unlike the other wrappers, it attaches the SDK listener and any
 * download listener in the constructor. Both skip and time-out end in close and recycle.
 */
package ads.tt;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflection;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflectionInfo;

import ads.manager.AdFragments;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PangleSplashAd extends AdBase implements app.midevex.api.ViewAds, app.midevex.api.FragmentAds {
    public final TTSplashAd splashAd;

    /**
     * False until bindExtensions runs, so earlier calls get the bare view from getAdView and null
     * from getFragment.
     */
    public boolean useFragment;
    public Fragment fragment;

    public PangleSplashAd(ads.manager.MideVexManager manager, UUID uuid, MideVexProto$AdsPage adsPage,
                          MideVexProto$AdsPlacement adsPlacement, long fetchDuration,
                          TTSplashAd ad, MideVexProto$TTAdsReflection ttAdsReflection) {
        super(manager, uuid, adsPage, adsPlacement, fetchDuration, MideVex.AdsType.SPLASH);
        this.splashAd = ad;
        // splashListener is already set here, because field initializers run before the
        // constructor body.
        ad.setSplashInteractionListener(splashListener);
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new AdDownloadListener(this));
        }
        applyReflection(ttAdsReflection);
    }

    public final void applyReflection(@Nullable MideVexProto$TTAdsReflection reflection) {
        MideVexProto$TTAdsReflectionInfo[] reflectionInfos = null;
        if (reflection != null) {
            reflectionInfos = reflection.infos2;
        }
        Map<String, Object> fields = ReflectionFieldReader.readFields(splashAd, reflectionInfos);
        if (fields != null && fields.size() > 0) {
            applyFields(fields);
        } else {
            // The fallback path starts at field e of the SDK object, and reads that object's own e
            // for exposeUrl.
            ads.manager.AdFieldReader.FieldCursor ad = ads.manager.AdFieldReader.cursorOf(splashAd).select("e");
            title = ad.select("m").asString();
            description = ad.select("n").asString();
            imageUrl = ad.select("o").asString();
            exposeUrl = ad.select("e").asString();
            ArrayList<?> icons = ad.select("i").as(ArrayList.class);
            if (icons != null && icons.size() > 0) {
                iconUrl = ads.manager.AdFieldReader.cursorOf(icons.get(0)).select("a").asString();
            }
            try {
                JSONObject ad_appinfo = new JSONObject(ad.select("aK").asString());
                appName = ad_appinfo.optString("app_name");
                appVersion = ad_appinfo.optString("app_version");
                developerName = ad_appinfo.optString("developer_name");
                packageName = ad_appinfo.optString("package_name");
            } catch (Throwable ignored) {

            }
        }
    }

    @Override
    public View getAdView() {
        // In fragment mode the splash view is handed out only wrapped in the fragment from
        // getFragment, so this returns null.
        if (useFragment) {
            return null;
        }
        return splashAd.getSplashView();
    }

    @Override
    public ads.manager.AdFieldReader.ReportParams fillReportParams(ads.manager.AdFieldReader.ReportParams params) {
        // Adds tt_interaction_type before the superclass fills the rest, the reverse of the order
        // in the full-screen video wrapper.
        params.put("tt_interaction_type", ads.tt.AdBase.interactionTypeName(splashAd.getInteractionType()));
        return super.fillReportParams(params);
    }

    @Override
    public Fragment getFragment() {
        if (useFragment) {
            // Created once and cached, so repeated calls return the same fragment around the same
            // splash view.
            if (fragment == null) {
                fragment = AdFragments.createFragment(splashAd.getSplashView());
            }
            return fragment;
        }
        return null;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        // Within this class, this is the only place useFragment is set.
        this.useFragment = result.isPreloadMode();
    }

    @Override
    public void release() {
        super.release();
        // Clears the SDK listener after super.release, so later callbacks no longer reach
        // splashListener.
        splashAd.setSplashInteractionListener(null);
    }

    public final TTSplashAd.AdInteractionListener splashListener = new TTSplashAd.AdInteractionListener() {

        @Override
        public void onAdClicked(View view, int type) {
            listener.onClick();
        }

        @Override
        public void onAdShow(View view, int type) {
            listener.onShow();
        }

        // Skip and time-out are handled alike: close first, then recycle.
        @Override
        public void onAdSkip() {
            listener.onClose();
            recycle();
        }

        @Override
        public void onAdTimeOver() {
            listener.onClose();
            recycle();
        }
    };
}
