/*
 * Adapts a loaded GroMore SDK ad (TTBaseAd) to BaseAd so the manager can treat it like any other
 * provider's ad. The constructor resolves the ad's placement from the loaded page and registers an
 * interaction listener. That listener forwards the SDK's show, click and close into BaseAd's
 * listener, which sends reports and notifies the page's lifecycle listener. Expiry follows the
 * manager's cache timeout for MOBRAIN, counted from construction. release detaches the SDK
 * listener once the ad is recycled.
 */
package adapter.pangle;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.base.TTBaseAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$BaseAdsPlacement;

import ads.manager.BaseAd;
import ads.manager.MideVexManager;
import app.midevex.api.ActivityAds;
import app.midevex.api.ViewAds;

/**
 * An ad loaded through the GroMore mediation SDK (provider MOBRAIN). Splash, banner and native
 * ads are shown through their view, video and interstitial ads full screen; their show, click and
 * close come from the SDK ad.
 */
public class MobrainAd extends BaseAd implements ViewAds, ActivityAds {
    public final MideVexManager manager;
    public final TTBaseAd ad;
    public final long loadTime;
    /**
     * Taken on the elapsedRealtime clock, the same clock BaseAd.isReady compares getExpireTime
     * against.
     */
    public final long createTime = android.os.SystemClock.elapsedRealtime();

    public MobrainAd(MideVexManager manager, AdLoadResult<?> loader, long loadTime, TTBaseAd ad) {
        // placementOf is static so it can run before super; ad must be non-null here, because its
        // unit id is read before the null-free field is set.
        super(manager.getApplication(), loader.getUuid(), loader.getPage(), placementOf(loader, ad.getAdUnitId()));
        this.manager = manager;
        this.loadTime = loadTime;
        this.ad = ad;
        // Callbacks reach the shared AdData2 listener until release replaces this listener with
        // null.
        ad.setInteractionListener(new TTBaseAd.InteractionListener() {
            @Override
            public void onAdShow() {
                listener.onShow();
            }

            @Override
            public void onAdClick() {
                listener.onClick();
            }

            @Override
            public void onAdClosed() {
                listener.onClose();
            }
        });
    }

    /** The page's MOBRAIN placement with this ad unit id. */
    static MideVexProto$AdsPlacement placementOf(AdLoadResult<?> loader, String adUnitId) {
        // A page placement is used only if its provider is MOBRAIN and its id equals the unit id.
        // adUnitId must not be null when the page has placements.
        if (loader.getPage().placements != null) {
            for (MideVexProto$AdsPlacement placement : loader.getPage().placements) {
                if (placement.base != null && placement.base.provider == MideVex.AdsProvider.MOBRAIN.value
                        && adUnitId.equals(placement.base.placementId)) {
                    return placement;
                }
            }
        }
        // Otherwise a bare placement is built with only provider and id, so its other fields, such
        // as ecpm, keep their defaults.
        MideVexProto$AdsPlacement placement = new MideVexProto$AdsPlacement();
        placement.base = new MideVexProto$BaseAdsPlacement();
        placement.base.provider = MideVex.AdsProvider.MOBRAIN.value;
        placement.base.placementId = adUnitId;
        return placement;
    }

    @Override
    public MideVex.AdsProvider getAdsProvider() {
        return MideVex.AdsProvider.MOBRAIN;
    }

    @Override
    public long getLoadTime() {
        return loadTime;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    /** Without a configured cache timeout the ad does not expire. */
    @Override
    public long getExpireTime() {
        long timeout = manager.getCacheTimeoutMillis(getAdsProvider(), getAdsType());
        // For example, a 1,800,000 ms timeout with createTime 10,000 gives 1,810,000; a timeout of
        // 0 or less gives Long.MAX_VALUE.
        return timeout > 0 ? createTime + timeout : Long.MAX_VALUE;
    }

    @Override
    public View getAdView() {
        return ad.getAdView(getContext());
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }

    @Override
    public void release() {
        // Runs once, through BaseAd.recycle.
        ad.setInteractionListener(null);
    }
}
