/*
 * Wraps a rewarded video ad. The constructor loads reward reporting flags from the placement and
 * fills the display fields. bindExtensions then picks up optional skip and reward-verify
 * extensions and attaches the SDK listener, which turns SDK callbacks into listener calls, report
 * events and forwarded extension calls. release detaches that listener.
 */
package ads.tt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflection;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAdsReflectionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PangleRewardVideo extends AdBase implements app.midevex.api.ActivityAds {
    public final TTRewardVideoAd rewardAd;
    public MideVexExtensions.SplashZoomListener interactionExt;
    public MideVexExtensions.RewardVerifyListener rewardExt;

    /**
     * These flags decide which callbacks also raise listener.onAction; the constructor leaves the
     * field non-null.
     */
    public MideVexProto$RewardParams rewardParams;

    public PangleRewardVideo(ads.manager.MideVexManager manager, UUID uuid, MideVexProto$AdsPage adsPage,
                             MideVexProto$AdsPlacement adsPlacement, long fetchDuration, TTRewardVideoAd ad, MideVexProto$TTAdsReflection ttAdsReflection) {
        super(manager, uuid, adsPage, adsPlacement, fetchDuration, MideVex.AdsType.REWARD_VIDEO);
        this.rewardAd = ad;
        rewardParams = adsPlacement.getRewardParams();
        // Falls back to a fresh RewardParams and logs an error, so the listener can read its flags
        // without null checks.
        if (rewardParams == null) {
            Log.e("MideVex", "RewardParams is null, using default");
            rewardParams = new MideVexProto$RewardParams();
        }
        // Runs after rewardAd is set, because applyReflection reads rewardAd.
        applyReflection(ttAdsReflection);
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> result) {
        this.interactionExt = (MideVexExtensions.SplashZoomListener) result.getExtension(MideVexExtensions.skipVideo);
        // Either extension may be absent, and the callbacks null-check both before use.
        this.rewardExt = (MideVexExtensions.RewardVerifyListener) result.getExtension(MideVexExtensions.rewardVerify);
        rewardAd.setRewardAdInteractionListener(rewardListener);
        if (rewardAd.getInteractionType() == 4) {
            rewardAd.setDownloadListener(new AdDownloadListener(this));
        }
    }

    @Override
    public void release() {
        super.release();
        rewardAd.setRewardAdInteractionListener(null);
    }

    public final TTRewardVideoAd.RewardAdInteractionListener rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            listener.onShow();
        }

        @Override
        public void onAdVideoBarClick() {
            // A bar click goes to onAction with action click_video_bar only when the placement
            // enables it. This listener never reports it as onClick.
            if (rewardParams.reportVideoBarClick) {
                Map<String, Object> details = new HashMap<>();
                details.put("action", "click_video_bar");
                listener.onAction(details);
            }
        }

        @Override
        public void onAdClose() {
            listener.onClose();
            recycle();
        }

        @Override
        public void onVideoComplete() {
            if (rewardParams.reportVideoComplete) {
                Map<String, Object> details = new HashMap<>();
                details.put("action", "video_complete");
                listener.onAction(details);
            }
        }

        @Override
        public void onVideoError() {
            // A video error only sends the video_error event; the listener is not told.
            createEvent("video_error").send();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
            // The extension receives the raw SDK values before any reporting, whether or not the
            // reward was verified.
            if (rewardExt != null) {
                rewardExt.onRewardVerify(rewardVerify, rewardAmount, rewardName, code, msg);
            }
            ads.manager.AdFieldReader.ReportParams fields = createEvent("reward_verify")
                    .put("reward_verify", rewardVerify)
                    .put("reward_amount", rewardAmount)
                    .put("reward_name", rewardName);
            // Error details need both conditions. Code 40 with msg "x" adds them, while code 0
            // with msg "x", or code 40 with an empty msg, sends the event without them.
            if (!TextUtils.isEmpty(msg) && code != 0) {
                fields.put("reward_error_code", code);
                fields.put("reward_error_message", msg);
            }
            // The reward_verify event is sent on every call, failed verification included.
            fields.send();
            // onAction fires only for a verified reward on a placement that enables it, and after
            // the event has been sent.
            if (rewardParams.reportRewardVerify && rewardVerify) {
                Map<String, Object> details = new HashMap<>();
                details.put("action", "reward_verify");
                listener.onAction(details);
            }
        }

        @Override
        public void onSkippedVideo() {
            if (interactionExt != null) {
                interactionExt.onZoom();
            }
            createEvent("tt_skip_video").send();
        }
    };

    public final void applyReflection(@Nullable MideVexProto$TTAdsReflection reflection) {
        MideVexProto$TTAdsReflectionInfo[] reflectionInfos = null;
        if (reflection != null) {
            // Uses infos3 of the reflection; with no reflection, the reader gets null infos.
            reflectionInfos = reflection.infos3;
        }
        Map<String, Object> fields = ReflectionFieldReader.readFields(rewardAd, reflectionInfos);
        if (fields != null && fields.size() > 0) {
            applyFields(fields);
        } else {
            // The fallback starts at field b of the SDK object, the same path the full-screen
            // video uses.
            ads.manager.AdFieldReader.FieldCursor ad = ads.manager.AdFieldReader.cursorOf(rewardAd).select("b");
            title = ad.select("m").asString();
            description = ad.select("n").asString();
            imageUrl = ad.select("o").asString();
            exposeUrl = ad.select("e").asString();
            ArrayList<?> icons = ad.select("i").as(ArrayList.class);
            if (icons != null && icons.size() > 0) {
                iconUrl = ads.manager.AdFieldReader.cursorOf(icons.get(0)).select("a").asString();
            }
            // A failure anywhere in the app info JSON step leaves all four app fields as they
            // were.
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
        // Displays the ad through the SDK on the given activity. Callbacks arrive on
        // rewardListener only if bindExtensions has already run.
        rewardAd.showRewardVideoAd(activity);
    }
}
