/*
 * Shared base for the Baidu ad types: it holds one load's timing, waterfall slot and callback, the
 * creative fields sent with reports, and the bidding hooks. A non-bidding ad records its start
 * time, index and callback in the constructor. A bidding ad gets them later from startBidding,
 * which then calls the subclass's onBidRequest. A load ends through deliverBidResult or
 * reportLoadError, and each clears loaderCallback so that later calls do nothing. When a bidding
 * support is bound, through bindBiddingSupport for local bidding or setBiddingSupport for RTB, it
 * decides how a result reaches the loader.
 */
package com.zenralix.midevex.baidu;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.rtb.BiddingSupport;

import java.util.HashMap;
import java.util.UUID;

import ads.manager.AdData2;
import ads.manager.AdFieldReader;
import ads.manager.BaseAd;
import app.midevex.api.AdsLifecycleListener;

public abstract class BaiduAdsBase extends BaseAd implements BiddingSupport.BiddingListener {
    /**
     * Cache lifetime in milliseconds, added to the elapsed-realtime clock in deliverBidResult to
     * give expireTime.
     */
    public final long timeout;
    public final boolean bidding;

    /**
     * startTime and loadEndTime use wall-clock milliseconds, while expireTime is on the
     * SystemClock.elapsedRealtime scale, so compare each only with times from the same clock.
     */
    public long startTime;
    public long expireTime;
    public long loadEndTime;
    public int index;
    /**
     * Non-null only while a load is pending; the delivery methods test it and do nothing once it
     * is null.
     */
    public WaterfallAdsLoader.LoaderHandler loaderCallback;

    public final AdData2 interactionHelper = new AdData2(this);

    // Derived Info
    public String title;
    public String description;
    public String callToAction;

    public String corporation;
    public String deepLink;
    public String landingPage;

    public String appName;
    public String appVersion;
    public String packageName;

    /**
     * For bidding ads the start time, index and callback stay unset here and are filled by
     * startBidding, so the create time then reflects the bid request rather than construction.
     */
    public BaiduAdsBase(Context context, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler callback, long timeoutMillis, boolean bidding) {
        super(context, uuid, page, placement, null);
        this.timeout = timeoutMillis;
        this.bidding = bidding;
        if (!bidding) {
            this.startTime = System.currentTimeMillis();
            this.index = index;
            this.loaderCallback = callback;
        }
    }

    /**
     * WIN gives an empty string, each of the four listed failure kinds gives its own fixed code,
     * and any other result, including null, falls through to "900".
     */
    public static String getBiddingErrorCode(BiddingSupport.BiddingResult biddingResult) {
        final String errorCode;
        if (biddingResult == BiddingSupport.BiddingResult.WIN) {
            errorCode = "";
        } else if (biddingResult == BiddingSupport.BiddingResult.LOSE_TO_HIGHER_BIDS) {
            errorCode = "203";
        } else if (biddingResult == BiddingSupport.BiddingResult.BIDDING_TIMEOUT) {
            errorCode = "100";
        } else if (biddingResult == BiddingSupport.BiddingResult.ADS_NO_FILL) {
            errorCode = "302";
        } else if (biddingResult == BiddingSupport.BiddingResult.INVALID_BIDDING_RESPONSE) {
            errorCode = "201";
        } else {
            errorCode = String.valueOf(900);
        }
        return errorCode;
    }

    @Override
    public void setAdListener2(AdsLifecycleListener listener) {
        // After recycling the listener is dropped, so a recycled ad cannot be given new callbacks.
        if (!recycled) {
            super.setAdListener2(listener);
        }
    }

    @Override
    public long getLoadTime() {
        return loadEndTime;
    }

    @Override
    public long getCreateTime() {
        return startTime;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public AdFieldReader.ReportParams fillReportParams(AdFieldReader.ReportParams params) {
        // Only non-empty fields are added, each under a bd_ key, before the base class adds its
        // own parameters.
        if (!TextUtils.isEmpty(title)) {
            params.put("bd_text", title);
        }
        if (!TextUtils.isEmpty(description)) {
            params.put("bd_desc", description);
        }
        if (!TextUtils.isEmpty(callToAction)) {
            params.put("bd_cta", callToAction);
        }

        if (!TextUtils.isEmpty(corporation)) {
            params.put("bd_corporation", corporation);
        }
        if (!TextUtils.isEmpty(deepLink)) {
            params.put("bd_deep_link", deepLink);
        }
        if (!TextUtils.isEmpty(landingPage)) {
            params.put("bd_landing_page", landingPage);
        }
        if(!TextUtils.isEmpty(appName)){
            params.put("bd_app_name",appName);
        }
        if(!TextUtils.isEmpty(appVersion)){
            params.put("bd_app_version",appVersion);
        }
        if(!TextUtils.isEmpty(packageName)){
            params.put("bd_package_name",packageName);
        }

        return super.fillReportParams(params);
    }

    public final void startBidding(String sourceId, int index, WaterfallAdsLoader.LoaderHandler callback) {
        // Ignored for non-bidding ads, whose slot and callback were already set in the
        // constructor.
        if (bidding) {
            startTime = System.currentTimeMillis();
            this.index = index;
            this.loaderCallback = callback;
            onBidRequest(sourceId);
        }
    }

    public void deliverBidResult(long expires) {
        if (loaderCallback != null) {
            loadEndTime = System.currentTimeMillis();
            // Expiry is now plus the timeout, lowered to expires only when that is positive and
            // earlier; e.g. now 10000 and timeout 3000 give 13000, expires 12000 lowers it to
            // 12000, and 0 or 20000 leaves 13000.
            expireTime = SystemClock.elapsedRealtime() + timeout;
            if(expires > 0 && expires < expireTime){
                expireTime = expires;
            }
            // With a bidding support, the support decides what the loader is told; without one the
            // ad is reported to the loader as loaded.
            BiddingSupport support = this.biddingSupport;
            if (support != null) {
                support.notifyWaterfallLoader(loaderCallback, index, this);
            } else {
                loaderCallback.sendPlacementLoaded(index, this);
            }
            loaderCallback = null;
        }
    }

    public void reportLoadError(int error,String errorMsg) {
        if (this.loaderCallback != null) {
            // Without a message the error goes out with empty extras; with one, BaiduAdUtils
            // builds the extras from the code and the message.
            if(errorMsg == null){
                loaderCallback.sendPlacementError(index, BaiduAdUtils.toErrorCode(error), new HashMap<>());
            }else{
                loaderCallback.sendPlacementError(index, BaiduAdUtils.toErrorCode(error),BaiduAdUtils.toErrorExtras(error,errorMsg));
            }
            // A failed load is told to the bidding side as no fill with price 0, and the ad is
            // then recycled, which also blocks later listener binding.
            BiddingSupport support = this.biddingSupport;
            if (support != null) {
                support.notifyBiddingResult(getContext(), BiddingSupport.BiddingResult.ADS_NO_FILL, 0, null);
            }
            loaderCallback = null;
            recycle();
        }
    }

    public void bindBiddingSupport(String price, int provider, float rate, float timeFactor) {
        // bind local bidding support
        if (biddingSupport == null) {
            try {
                // The price string is parsed and truncated, so "250.9" becomes 250; provider
                // becomes the offer's flags and timeFactor its lowerRatio. Any failure is printed
                // and leaves biddingSupport unset.
                int payload = (int) Double.parseDouble(price);
                BaiduBiddingSupport support = BaiduBiddingSupport.createLocalBidding(
                        getUuid().toString(),
                        getPlacementId(),
                        WaterfallAdsLoader.copyPlacement(placement),
                        payload,
                        provider,
                        rate,
                        timeFactor);
                support.setListener(this);
                biddingSupport = support;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void setBiddingSupport(BaiduBiddingSupport support) {
        // bind rtb bidding support
        if (biddingSupport == null) {
            support.setListener(this);
            biddingSupport = support;
        }
    }

    @Override
    public void release() {
        // Drops only the lifecycle listener; the loader callback and the bidding support are left
        // as they are.
        lifecycleListener = null;
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.BAIDU;
    }

    public String getBiddingToken() {
        // return null if not support RTB
        return null;
    }

    public void onBidRequest(String sourceId) {
        // no-op by default; subclasses that support bidding override this
    }
}
