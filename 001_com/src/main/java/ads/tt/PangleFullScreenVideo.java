/*
 * Wraps a full-screen video ad, also built for the two interstitial express types, so its SDK
 * callbacks become listener calls and report events. The constructor fills the display fields
 * through applyReflection. bindExtensions must then run to attach the interaction listener, so no
 * show, click or close reaches this wrapper before it. release detaches the listener again.
 */
package ads.tt;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflection;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflectionInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PangleFullScreenVideo extends AdBase implements app.midevex.api.ActivityAds {
    public final TTFullScreenVideoAd videoAd;
    /**
     * Set from the skipVideo extension in bindExtensions. It may be null and is called on skip.
     */
    public MideVexExtensions.SplashZoomListener interactionExt;

    public PangleFullScreenVideo(ads.manager.MideVexManager manager, UUID uuid, MideVexProto$AdsPage adsPage,
                                 MideVexProto$AdsPlacement adsPlacement, long fetchDuration,
                                 TTFullScreenVideoAd videoAd, MideVex.AdsType adsType,
                                 MideVexProto$TTAdsReflection reflection) {
        super(manager, uuid, adsPage, adsPlacement, fetchDuration, adsType);
        this.videoAd = videoAd;
        // Must follow the videoAd assignment, since applyReflection reads videoAd.
        applyReflection(reflection);
    }

    @Override
    public ads.manager.AdFieldReader.ReportParams fillReportParams(ads.manager.AdFieldReader.ReportParams params) {
        // The superclass fills its params first, and the two tt_ keys are added afterwards.
        ads.manager.AdFieldReader.ReportParams builder = super.fillReportParams(params);
        builder.put("tt_interaction_type", ads.tt.AdBase.interactionTypeName(videoAd.getInteractionType()));
        builder.put("tt_video_ad_type", ads.tt.AdBase.videoAdTypeName(videoAd.getFullVideoAdType()));
        return builder;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        this.interactionExt = (MideVexExtensions.SplashZoomListener) result.getExtension(MideVexExtensions.skipVideo);
        videoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
        // A download listener is attached only when the SDK reports interaction type 4.
        if (videoAd.getInteractionType() == 4) {
            videoAd.setDownloadListener(new AdDownloadListener(this));
        }
    }

    @Override
    public void release() {
        super.release();
        // Detaching after super.release means later SDK callbacks no longer go to
        // fullScreenListener.
        videoAd.setFullScreenVideoAdInteractionListener(null);
    }

    public final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onVideoComplete() {
        }

        // A skip first notifies the extension, if there is one, and then always sends
        // tt_skip_video. It does not call listener.onClose, which comes only from onAdClose.
        @Override
        public void onSkippedVideo() {
            if (interactionExt != null) {
                interactionExt.onZoom();
            }
            createEvent("tt_skip_video").send();
        }

        @Override
        public void onAdShow() {
            listener.onShow();
        }

        @Override
        public void onAdVideoBarClick() {
            listener.onClick();
        }

        // The close is reported to the listener before recycle runs.
        @Override
        public void onAdClose() {
            listener.onClose();
            recycle();
        }
    };

    public final void applyReflection(@Nullable MideVexProto$TTAdsReflection reflection) {
        MideVexProto$TTAdsReflectionInfo[] reflectionInfos = null;
        // Picks the reflection set by ad type: infos9 for the two interstitial express types,
        // infos4 for FULLSCREEN_VIDEO, and null for any other type or a missing reflection.
        if ((adsType == MideVex.AdsType.INTERSTITIAL_EXPRESS || adsType == MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS) && reflection != null) {
            reflectionInfos = reflection.infos9;
        } else if (adsType == MideVex.AdsType.FULLSCREEN_VIDEO && reflection != null) {
            reflectionInfos = reflection.infos4;
        }
        Map<String, Object> fields = ReflectionFieldReader.readFields(videoAd, reflectionInfos);
        if (fields != null && fields.size() > 0) {
            applyFields(fields);
        } else {
            // The fallback path starts at field b of the SDK object, whereas the express ad starts
            // at c.
            ads.manager.AdFieldReader.FieldCursor ad = ads.manager.AdFieldReader.cursorOf(videoAd).select("b");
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
    public void show(Activity activity) {
        videoAd.showFullScreenVideoAd(activity);
    }
}
