/*
 * Wraps a banner or feed ad from the JD ad SDK as one waterfall entry. The constructor sizes the
 * placement, builds the SDK object and starts its load. Results arrive later on adListener, which
 * reports render outcomes to the waterfall and user events to the inherited dispatcher. Only a
 * successful render sets adView, so getAdView returns null until then.
 */
package app.midevex.jd;

import android.util.Size;
import android.view.View;

import com.jd.ad.sdk.imp.JadAd;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.imp.feed.JadFeed;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.UUID;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;

import app.midevex.api.ViewAds;

/**
 * Native or banner express ad whose loading starts in the constructor; render success counts as
 * loaded, and the rendered view is the ad view.
 */
public class JdExpressAd extends KlevinAd implements ViewAds {
    public final JadAd expressAd;
    public final AdsType adsType;
    public View adView;

    public JdExpressAd(MideVexManager host, UUID loadId, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int waterfallIndex, WaterfallAdsLoader.LoaderHandler loaderCallback, AdsType adsType, long timeout, Size size) {
        super(host.getApplication(), loadId, page, placement, waterfallIndex, loaderCallback, timeout);
        this.adsType = adsType;
        // A width of -1 means the full screen width; a height of 0 or less leaves it to the ad.
        int width = size.getWidth() == -1 ? AdFieldReader.getScreenSize(getContext()).getWidth() : size.getWidth();
        // For example, a requested 720 by -5 px becomes 720 by 0 before both are converted to dp.
        int height = size.getHeight() <= 0 ? 0 : size.getHeight();
        JadPlacementParams jadParams = new JadPlacementParams.Builder()
                .setPlacementId(placement.base.placementId)
                .setSize(AdFieldReader.pxToDp(getContext(), width), AdFieldReader.pxToDp(getContext(), height))
                .build();
        // Any type other than BANNER_EXPRESS builds a feed ad.
        if (adsType == AdsType.BANNER_EXPRESS) {
            // adListener is set by its field initializer before this body runs, so it is not null
            // here although it is declared below.
            expressAd = new JadBanner(getContext(), jadParams, adListener);
        } else {
            expressAd = new JadFeed(getContext(), jadParams, adListener);
        }
        expressAd.loadAd();
    }

    public final JadListener adListener = new JadListener() {
        @Override
        public void onAdLoadSuccess() {
        }

        @Override
        public void onAdRenderSuccess(View view) {
            adView = view;
            notifyLoaded(0);
        }

        @Override
        public void onAdLoadFailed(int i, String s) {
            // A failed load and a failed render report the same way, with the SDK's code and
            // message.
            notifyLoadFailed(i, s);
        }

        @Override
        public void onAdRenderFailed(int i, String s) {
            notifyLoadFailed(i, s);
        }

        @Override
        public void onAdExposure() {
            dispatcher.onShow();
        }

        @Override
        public void onAdClicked() {
            dispatcher.onClick();
        }

        @Override
        public void onAdDismissed() {
            dispatcher.onClose();
        }
    };

    @Override
    public AdsType getAdsType() {
        return adsType;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void release() {
        // Releases the inherited state first, then destroys the SDK ad object.
        super.release();
        expressAd.destroy();
    }
}
