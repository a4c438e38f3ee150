/*
 * Interstitial ad backed by the JD SDK, used for both the regular and the extended
 * interstitial-express types. The constructor picks the matching JD params, sizes the request from
 * the given width and the configured aspect ratio, and starts loading at once. Render success and
 * both failure callbacks go to the waterfall loader through KlevinAd. Exposure, click and
 * dismissal go to the event dispatcher. show hands the ad an activity, and release destroys the
 * SDK object.
 */
package app.midevex.jd;

import android.app.Activity;
import android.util.Size;
import android.view.View;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$JDBaseParams;

import java.util.UUID;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;

import app.midevex.api.ActivityAds;

public class JdInterstitialAd extends KlevinAd implements ActivityAds {
    public final JadInterstitial interstitial;
    public final MideVexProto$JDBaseParams baseParams;
    public final AdsType adsType;

    public JdInterstitialAd(MideVexManager host, UUID loadId, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int waterfallIndex, WaterfallAdsLoader.LoaderHandler loaderCallback, AdsType adsType, long timeout, Size size) {
        super(host.getApplication(), loadId, page, placement, waterfallIndex, loaderCallback, timeout);
        this.adsType = adsType;
        // Any type other than INTERSTITIAL_EXPRESS reads the extended-interstitial params.
        if (adsType == AdsType.INTERSTITIAL_EXPRESS) {
            baseParams = placement.getInterstitialExpressParams().jdBaseParams;
        } else {
            baseParams = placement.getExtInterstitialExpressParams().jdBaseParams;
        }
        Size usableSize = AdFieldReader.getScreenSize(getContext());
        // A requested width of -1 means full screen width; either way the value is converted from
        // px to dp.
        int width = size.getWidth() == -1 ? AdFieldReader.pxToDp(getContext(), usableSize.getWidth()) : AdFieldReader.pxToDp(getContext(), size.getWidth());
        // Height keeps the aspect ratio using integer division, so aspectRatio.width must be
        // non-zero: 360 dp wide at width 3, height 2 gives 360*2/3 = 240 dp.
        int height = width * baseParams.aspectRatio.height / baseParams.aspectRatio.width;
        JadPlacementParams jadParams = new JadPlacementParams.Builder()
                .setPlacementId(placement.base.placementId)
                .setSize(width, height)
                .build();
        // adListener is already set here, because field initialisers run before the constructor
        // body despite their position in the source.
        interstitial = new JadInterstitial(getContext(), jadParams, adListener);
        interstitial.loadAd();
    }

    public final JadListener adListener = new JadListener() {
        @Override
        public void onAdLoadSuccess() {
        }

        @Override
        public void onAdRenderSuccess(View view) {
            // Only a finished render counts as loaded; passing 0 leaves the expiry at the default
            // timeout.
            notifyLoaded(0);
        }

        @Override
        public void onAdLoadFailed(int i, String s) {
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
    public void bindExtensions(AdLoadResult<? extends MideVex> loaderResult) {

    }

    @Override
    public void show(Activity activity) {
        interstitial.showInterstitialAd(activity);
    }

    @Override
    public void release() {
        super.release();
        interstitial.destroy();
    }
}
