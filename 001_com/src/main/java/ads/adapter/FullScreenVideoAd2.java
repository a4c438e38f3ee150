/*
 * Wraps a loaded TTFullScreenVideoAd so the ad manager can show it from an Activity, report on it
 * and follow its lifecycle. The constructor copies text, URLs and app details into inherited
 * fields through AdFieldReader. bindExtensions has to run before show, because that is where the
 * interaction listener that forwards show, click and close to the inherited listener gets
 * attached. Skips go to an optional SplashZoomListener and a "tt_skip_video" event, and release
 * detaches the listener.
 */
package ads.adapter;

import ads.tt.AdBase;
import ads.tt.AdDownloadListener;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.UUID;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;

import app.midevex.api.ActivityAds;

import org.json.JSONObject;

public class FullScreenVideoAd2 extends AdBase implements ActivityAds {
    public final TTFullScreenVideoAd videoAd;
    /**
     * Null until bindExtensions runs; onSkippedVideo checks for null before calling it.
     */
    public MideVexExtensions.SplashZoomListener extensions;

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        // The base fills its entries first, then both SDK type names are added to the object the
        // base returned.
        AdFieldReader.ReportParams result = super.fillReportParams(params);
        result.put("tt_interaction_type", interactionTypeName(videoAd.getInteractionType()));
        result.put("tt_video_ad_type", videoAdTypeName(videoAd.getFullVideoAdType()));
        return result;
    }

    public FullScreenVideoAd2(
            MideVexManager manager,
            UUID adUID,
            MideVexProto$AdsPage page,
            MideVexProto$AdsPlacement placement,
            long netTime,
            TTFullScreenVideoAd videoAd,
            MideVex.AdsType adsType) {
        super(manager, adUID, page, placement, netTime, adsType);
        this.videoAd = videoAd;
        // Runs after videoAd is assigned because every value is read from it.
        loadAdInfo();
    }

    public final void loadAdInfo() {
        // Each field step goes one level deeper by the given name: text and URLs come from the
        // object under "b", the icon from one level further under "y".
        final AdFieldReader.FieldCursor cursor = AdFieldReader.of(videoAd).field("b");
        description = cursor.field("n").asString();
        title = cursor.field("m").asString();
        imageUrl = cursor.field("o").asString();
        exposeUrl = cursor.field("e").asString();
        final AdFieldReader.FieldCursor imageCursor = cursor.field("y");
        iconUrl = imageCursor.field("f").asString();
        // If "ap" is missing or not valid JSON, the exception is swallowed and the four app fields
        // keep their earlier values; absent keys give empty strings via optString.
        try {
            final JSONObject object = new JSONObject(cursor.field("ap").asString());
            appName = object.optString("app_name");
            appVersion = object.optString("app_version");
            developerName = object.optString("developer_name");
            packageName = object.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        // The cast requires the skipVideo extension to be a SplashZoomListener; any other type
        // throws ClassCastException here.
        extensions = (MideVexExtensions.SplashZoomListener) result.getExtension(MideVexExtensions.skipVideo);
        videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
        // Download progress is only tracked for download-type ads.
        if (videoAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            videoAd.setDownloadListener(new AdDownloadListener(this));
        }
    }

    @Override
    public void release() {
        super.release();
        // Clearing the SDK listener after the base release keeps late SDK callbacks away from the
        // released adapter.
        videoAd.setFullScreenVideoAdInteractionListener(null);
    }

    public final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
        @Override
        public void onAdShow() {
            listener.onShow();
        }

        @Override
        public void onAdVideoBarClick() {
            listener.onClick();
        }

        @Override
        public void onAdClose() {
            listener.onClose();
            // The close is reported before recycle runs.
            recycle();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onSkippedVideo() {
            if (extensions != null) {
                extensions.onZoom();
            }
            createEvent("tt_skip_video").send();
        }
    };

    @Override
    public void show(Activity activity) {
        // Without a prior bindExtensions the ad still shows, but none of its callbacks are
        // forwarded.
        videoAd.showFullScreenVideoAd(activity);
    }
}
