/*
 * Base class for ad objects backed by the splash/native ad SDK. It records creation, load and
 * expiry times, keeps creative text fields parsed from the SDK's JSON so they can be added to
 * report parameters, and hands the outcome of a load to the waterfall loader. Subclasses call
 * parseAdInfo, and optionally createBidding, when the SDK reports a load, then call deliverLoaded
 * or deliverError. Both of those clear loaderCallback, so only the first outcome reaches the
 * loader. When a bidding support object is present, a loaded ad is routed through it, and an error
 * reports a no-fill bidding result.
 */
package com.zenralix.midevex.gdt;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import ads.manager.AdData2;
import ads.manager.AdFieldReader;
import ads.manager.BaseAd;

import app.midevex.api.AdsLifecycleListener;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public abstract class GDTBaseAdsImpl extends BaseAd implements BiddingSupport.BiddingListener {
    public final int slotIndex;
    public final long createTime;
    public WaterfallAdsLoader.LoaderHandler loaderCallback;
    public final AdData2 notifier;
    /**
     * Upper bound, in milliseconds after load, on how long a loaded ad stays valid; deliverLoaded
     * can only shorten it.
     */
    public final long timeoutMillis;
    /**
     * loadTime uses the wall clock, while expireTime is on the SystemClock.elapsedRealtime
     * timeline, so the two must not be compared directly.
     */
    public long loadTime;
    public long expireTime;

    public boolean downloadConfirmEnabled;

    public String adText, description, ctaText, corporationName, deepLinkUrl, landingPage, appName, appVersion, packageName;

    public GDTBaseAdsImpl(Context context, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int slotIndex, WaterfallAdsLoader.LoaderHandler loaderCallback, long timeoutMillis, boolean downloadConfirmEnabled, GDTBiddingSupport biddingSupport) {
        super(context, uuid, page, placement, biddingSupport);
        this.slotIndex = slotIndex;
        this.loaderCallback = loaderCallback;
        this.createTime = System.currentTimeMillis();
        this.notifier = new AdData2(this);

        this.timeoutMillis = timeoutMillis;
        this.downloadConfirmEnabled = downloadConfirmEnabled;
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.GDT;
    }

    /**
     * Once the ad has been recycled, new listeners are dropped so callbacks cannot reach a
     * released ad.
     */
    @Override
    public void setAdListener2(AdsLifecycleListener listener) {
        if (!recycled) {
            super.setAdListener2(listener);
        }
    }

    /**
     * Only non-empty fields are added, because optString in parseAdInfo yields empty strings for
     * absent keys; the base class then appends its own parameters.
     */
    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        if (!TextUtils.isEmpty(adText)) params.put("gdt_text", adText);
        if (!TextUtils.isEmpty(description)) params.put("gdt_desc", description);
        if (!TextUtils.isEmpty(ctaText)) params.put("gdt_cta", ctaText);
        if (!TextUtils.isEmpty(corporationName)) params.put("gdt_corporation", corporationName);
        if (!TextUtils.isEmpty(deepLinkUrl)) params.put("gdt_deep_link", deepLinkUrl);
        if (!TextUtils.isEmpty(landingPage)) params.put("gdt_landing_page", landingPage);
        if (!TextUtils.isEmpty(appName)) params.put("gdt_app_name", appName);
        if (!TextUtils.isEmpty(appVersion)) params.put("gdt_app_version", appVersion);
        if (!TextUtils.isEmpty(packageName)) params.put("gdt_package_name", packageName);
        return super.fillReportParams(params);
    }

    /**
     * Returns the server offer's token when the bidding support is the SDK-specific kind, and null
     * otherwise. The cast assumes its payload is an RTB offer.
     */
    public String getBidToken() {
        if (biddingSupport != null && biddingSupport instanceof GDTBiddingSupport) {
            return ((RTBProto$GDTRTBOffer) ((GDTBiddingSupport) biddingSupport).getPayload()).token;
        }
        return null;
    }

    /**
     * The expiry starts at now plus timeoutMillis. A positive expireTimestamp replaces it only
     * when smaller. Otherwise an offer expiry in seconds is used only if it is shorter: with
     * timeoutMillis 1800000 and offer.expireTime 600, 600000 < 1800000, so expireTime becomes now
     * + 600000.
     */
    public void deliverLoaded(long expireTimestamp) {
        if (loaderCallback != null) {
            loadTime = System.currentTimeMillis();
            expireTime = SystemClock.elapsedRealtime() + timeoutMillis;
            if (expireTimestamp > 0) {
                if (expireTimestamp < expireTime) {
                    expireTime = expireTimestamp;
                }
            } else  if (biddingSupport != null) {
                if (biddingSupport.getPayload() instanceof RTBProto$GDTRTBOffer) {
                    RTBProto$GDTRTBOffer offer = (RTBProto$GDTRTBOffer) biddingSupport.getPayload();
                    if (offer.expireTime > 0 && offer.expireTime * 1000 < timeoutMillis) {
                        expireTime = SystemClock.elapsedRealtime() + offer.expireTime * 1000;
                    }
                }
            }

            // With bidding, the bidding support decides how the loader is notified; without it,
            // the slot is reported loaded directly.
            if (biddingSupport != null) {
                biddingSupport.notifyWaterfallLoader(loaderCallback, slotIndex, this);
            } else {
                loaderCallback.sendPlacementLoaded(slotIndex, this);
            }

            // Clearing the callback makes delivery one-shot, so later deliverLoaded or
            // deliverError calls do nothing.
            loaderCallback = null;
        }
    }

    /**
     * A null error is reported as INTERNAL_ERROR with an empty map. Any bidding support is told
     * ADS_NO_FILL at price 0, and then the ad is recycled.
     */
    public void deliverError(AdError error) {
        if (loaderCallback != null) {
            if (error == null) {
                loaderCallback.sendPlacementError(slotIndex, MideVexErrorCode.INTERNAL_ERROR, new HashMap<String, String>());
            } else {
                loaderCallback.sendPlacementError(slotIndex, GdtAdUtils.mapErrorCode(error), GdtAdUtils.buildErrorMap(error));
            }
            if (biddingSupport != null) {
                biddingSupport.notifyBiddingResult(getContext(), BiddingSupport.BiddingResult.ADS_NO_FILL, 0, null);
            }
            loaderCallback = null;
            recycle();
        }
    }

    /**
     * Translates a bidding result into the numeric reason the SDK's loss notification takes. Any
     * other result, including null, maps to 10001.
     */
    public static int mapBiddingResult(BiddingSupport.BiddingResult result) {
        if (result == BiddingSupport.BiddingResult.WIN) {
            return 0;
        } else if (result == BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS) {
            return 1;
        } else if (result == BiddingSupport.BiddingResult.BIDDING_TIMEOUT) {
            return 2;
        } else if (result == BiddingSupport.BiddingResult.ADS_NO_FILL) {
            return 3;
        } else if (result == BiddingSupport.BiddingResult.INVALID_BIDDING_RESPONSE) {
            return 4;
        } else {
            return 10001;
        }
    }

    /**
     * Absent keys become empty strings. packagename is preferred over pkg_name. Without an ext
     * object, the app fields keep their earlier values.
     */
    public void parseAdInfo(JSONObject jsonArray) {
        adText = jsonArray.optString("txt");
        description = jsonArray.optString("desc");
        ctaText = jsonArray.optString("button_txt");
        deepLinkUrl = jsonArray.optString("customized_invoke_url");
        corporationName = jsonArray.optString("corporation_name");
        JSONObject ext = jsonArray.optJSONObject("ext");
        if (ext != null) {
            appName = ext.optString("appname");
            appVersion = ext.optString("appvername");
            if (ext.has("packagename")) {
                packageName = ext.optString("packagename");
            } else if (ext.has("pkg_name")) {
                packageName = ext.optString("pkg_name");
            }
        }
    }

    /**
     * Does nothing if a bidding support already exists, so a server offer passed to the
     * constructor takes precedence over a local offer built from the SDK's ecpm.
     */
    public void createBidding(int ecpm, int bidType, float expo, float test) {
        if (biddingSupport == null) {
            BiddingSupport biddingSupport = GDTBiddingSupport.createLocalOffer(getUuid().toString(), getPlacementId(), WaterfallAdsLoader.copyPlacement(placement), ecpm, bidType, expo, test);
            biddingSupport.setListener(this);
            this.biddingSupport = biddingSupport;
        }
    }

    /**
     * Unrecognised codes come back as "unknown:" plus the code, for example "unknown:7".
     */
    public static String getLayoutName(int type) {
        switch (type) {
            case 1:
                return "2image_2text";
            case 2:
                return "video";
            case 3:
                return "3image";
            case 4:
                return "1image_2text";
            default:
                return "unknown:" + type;
        }
    }

    public static String getAdTypeName(int type) {
        switch (type) {
            case 0:
                return "video";
            case 1:
                return "page";
            default:
                return "unknown:" + type;
        }
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

}
