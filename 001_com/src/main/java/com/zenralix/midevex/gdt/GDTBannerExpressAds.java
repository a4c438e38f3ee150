/*
 * Wraps a GDT unified banner view as a MideVex view ad. The constructor resolves banner params,
 * falling back to defaults, builds the view with or without a bid token, applies auto refresh and
 * starts loading. The SDK then drives adListener: on receipt it extracts ad info from the view's
 * internals, creates a bidding entry for bidding placements and delivers the loaded ad, while
 * show, click and close events go to the notifier. bindExtensions must run before getAdView or
 * getFragment, since preload mode decides which of the two hands out the banner.
 */
package com.zenralix.midevex.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$BannerExpressParams;
import com.zenralix.midevex.rtb.BiddingSupport;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.UUID;

import org.json.JSONObject;

import ads.manager.AdFragments;
import ads.manager.AdFieldReader;
import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

public class GDTBannerExpressAds extends GDTBaseAdsImpl implements ViewAds, FragmentAds {
    /**
     * Built once in the constructor and used by every callback, bidding notice and release.
     */
    public final UnifiedBannerView bannerView;
    public MideVexProto$BannerExpressParams bannerParams;
    public Fragment fragment;
    /**
     * False until bindExtensions sets it; true makes getAdView return null and getFragment wrap
     * the banner.
     */
    public boolean useFragment;

    public GDTBannerExpressAds(Activity activity, UUID uuid, MideVexProto$AdsPage page, MideVexProto$AdsPlacement adsStrategy,
                               int offerIndex, WaterfallAdsLoader.LoaderHandler loaderHandler, long cacheTimeoutMillis,
                               boolean cacheAllowed, GDTBiddingSupport biddingSupport) {
        // The base class gets the application context, while the banner view itself is built on
        // the activity.
        super(activity.getApplication(), uuid, page, adsStrategy, offerIndex, loaderHandler, cacheTimeoutMillis, cacheAllowed, biddingSupport);
        MideVexProto$BannerExpressParams params = adsStrategy.getBannerExpressParams();
        if (params == null) {
            params = new MideVexProto$BannerExpressParams();
            Log.e("MideVex", "BannerExpressParams is null, using default");
        }
        this.bannerParams = params;

        // With no bid token the three-argument constructor is used; otherwise the token goes to
        // the five-argument form with a null in the fourth slot.
        String biddingToken = getBidToken();
        if (biddingToken == null) {
            bannerView = new UnifiedBannerView(activity, adsStrategy.base.placementId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, adsStrategy.base.placementId, adListener, null, biddingToken);
        }
        int autoRefreshInterval = bannerParams.refreshInterval;
        // An interval of zero or less skips setRefresh entirely.
        if (autoRefreshInterval > 0) {
            bannerView.setRefresh(autoRefreshInterval);
        }
        // For bidding placements the loader handler is signalled before loadAD starts the request.
        if (placement.base.bidding) {
            loaderHandler.sendFetchCatchAll();
        }
        bannerView.loadAD();
    }

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor passes it to UnifiedBannerView.
     */
    public final UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
        @Override
        public void onADReceive() {
            // Ad info is parsed first so that inherited settings such as downloadConfirmEnabled
            // are read after the view's data has been extracted.
            extractViewConfig();
            if (placement.base.bidding) {
                // The view's eCPM seeds the bidding entry; the other three arguments are passed
                // through unchanged.
                createBidding(bannerView.getECPM(), 2, 1.1F, 0.95F);
            }
            if (GDTBannerExpressAds.this.downloadConfirmEnabled) {
                bannerView.setDownloadConfirmListener(GdtDownloadConfirmListener.INSTANCE);
            }
            deliverLoaded(0L);
        }

        @Override
        public void onNoAD(AdError adError) {
            // The error is delivered before the view is recycled.
            GDTBannerExpressAds.this.deliverError(adError);
            GDTBannerExpressAds.this.recycle();
        }

        @Override
        public void onADExposure() {
            notifier.onShow();
        }

        @Override
        public void onADClicked() {
            notifier.onClick();
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
            notifier.onClose();
        }
    };

    @Override
    public View getAdView() {
        if (useFragment) {
            return null;
        }
        return bannerView;
    }

    @Override
    public Fragment getFragment() {
        if (useFragment) {
            // The fragment is created on the first call and the same instance is returned
            // afterwards.
            if (fragment == null) {
                fragment = AdFragments.createFragment(bannerView);
            }
            return fragment;
        }
        return null;
    }

    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.BANNER_EXPRESS;
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> loadResult) {
        useFragment = loadResult.isPreloadMode();
    }

    @Override
    public void onBiddingComplete(Context context) {
        // The inherited eCPM is multiplied by 100 for the SDK, e.g. 12 is sent as 1200.
        bannerView.sendWinNotification(getEcpm() * 100);
    }

    @Override
    public void onBiddingResult(Context context, BiddingSupport.BiddingResult lossReason, int winnerPrice, MideVex.AdsProvider winnerProvider) {
        // The loss reason is mapped to the SDK's code; with no winning provider the price is sent
        // as 0 and the name as null, otherwise the winner's price is multiplied by 100.
        int lossReasonInt = GDTBaseAdsImpl.mapBiddingResult(lossReason);
        if (bannerView != null) {
            if (winnerProvider != null) {
                bannerView.sendLossNotification(winnerPrice * 100, lossReasonInt, winnerProvider.name);
            } else {
                bannerView.sendLossNotification(0, lossReasonInt, null);
            }
        }
    }

    @Override
    public void release() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    // Reads the ad's JSON info out of the SDK's internal child views via reflection.
    public final void extractViewConfig() {
        // Descends two levels through the first child of each mChildren array; if either array is
        // null or empty, nothing is parsed.
        Object[] children = AdFieldReader.of(bannerView).field("mChildren").value(Object[].class);
        if (children != null && children.length > 0) {
            children = AdFieldReader.of(children[0]).field("mChildren").value(Object[].class);
            if (children != null && children.length > 0) {
                JSONObject config = AdFieldReader.of(children[0]).field("c").field("k").field("M").value(JSONObject.class);
                if (config != null) {
                    parseAdInfo(config);
                }
            }
        }
    }
}
