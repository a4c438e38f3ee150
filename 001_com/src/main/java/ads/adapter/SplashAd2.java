/*
 * Adapts a TTSplashAd for hosts that take either a View or a Fragment. The constructor attaches
 * the splash interaction listener right away, adds a download listener for download-type ads, then
 * copies metadata through AdFieldReader. bindExtensions sets loaded from the load result's preload
 * mode, and that flag picks which accessor serves the splash view. getAdView serves it outside
 * preload mode and getFragment in preload mode. Skip and time-over both report a close and
 * recycle.
 */
package ads.adapter;

import ads.tt.AdBase;
import ads.tt.AdDownloadListener;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.ArrayList;
import java.util.UUID;

import ads.manager.AdFieldReader;
import ads.manager.AdFragments;
import ads.manager.MideVexManager;

import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

import org.json.JSONObject;

public class SplashAd2 extends AdBase implements ViewAds, FragmentAds {
    public final TTSplashAd splashAd;
    /**
     * False until bindExtensions runs; true only when the result was loaded in preload mode.
     */
    public boolean loaded;

    public SplashAd2(
            MideVexManager manager,
            UUID adUID,
            MideVexProto$AdsPage page,
            MideVexProto$AdsPlacement placement,
            long netTime,
            TTSplashAd splashAd) {
        super(manager, adUID, page, placement, netTime, MideVex.AdsType.SPLASH);
        this.splashAd = splashAd;
        // Attached in the constructor, so callbacks are forwarded even before bindExtensions runs.
        splashAd.setSplashInteractionListener(interactionListener);
        if (splashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            splashAd.setDownloadListener(new AdDownloadListener(this));
        }
        loadAdInfo();
    }

    @Override
    public View getAdView() {
        // In preload mode this returns null and the view is served through getFragment instead.
        if (loaded) {
            return null;
        }
        return splashAd.getSplashView();
    }

    public Fragment fragment;

    @Override
    public Fragment getFragment() {
        if (loaded) {
            // Created on the first call and reused afterwards, so repeated calls return the same
            // Fragment around the same splash view.
            if (fragment == null) {
                fragment = AdFragments.fragmentOf(splashAd.getSplashView());
            }
            return fragment;
        }
        return null;
    }

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        // The interaction type is added before the base fills its entries, and the object the base
        // returns is passed back.
        params.put("tt_interaction_type", interactionTypeName(splashAd.getInteractionType()));
        return super.fillReportParams(params);
    }

    public final void loadAdInfo() {
        // Text and URLs are read from the object under "e"; the icon comes from field "a" of the
        // first element of the list under "i".
        final AdFieldReader.FieldCursor cursor = AdFieldReader.of(splashAd).field("e");
        description = cursor.field("n").asString();
        title = cursor.field("m").asString();
        imageUrl = cursor.field("o").asString();
        exposeUrl = cursor.field("e").asString();
        final AdFieldReader.FieldCursor imageCursor = cursor.field("i");
        final ArrayList<?> images = imageCursor.as(ArrayList.class);
        // Only the first image is used. A null or empty list leaves iconUrl unchanged.
        if (images != null && images.size() > 0) {
            iconUrl = AdFieldReader.of(images.get(0)).field("a").asString();
        }
        try {
            // A missing or malformed "ap" JSON string is swallowed, leaving the four app fields
            // unchanged.
            final JSONObject object = new JSONObject(cursor.field("ap").asString());
            appName = object.optString("app_name");
            appVersion = object.optString("app_version");
            developerName = object.optString("developer_name");
            packageName = object.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void release() {
        super.release();
        // Clearing the listener after the base release stops late splash callbacks from reaching
        // the released adapter.
        splashAd.setSplashInteractionListener(null);
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        // Called after construction; until then loaded is false and getFragment returns null.
        loaded = result.isPreloadMode();
    }

    public final TTSplashAd.AdInteractionListener interactionListener = new TTSplashAd.AdInteractionListener() {

        @Override
        public void onAdSkip() {
            // Skip and time-over end the ad the same way: close is reported, then recycle runs.
            listener.onClose();
            recycle();
        }

        @Override
        public void onAdTimeOver() {
            listener.onClose();
            recycle();
        }

        @Override
        public void onAdClicked(View view, int i) {
            listener.onClick();
        }

        @Override
        public void onAdShow(View view, int i) {
            listener.onShow();
        }
    };

}
