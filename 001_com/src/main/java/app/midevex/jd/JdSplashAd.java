/*
 * Wraps a JD SDK splash ad as one waterfall entry. The constructor picks a size, builds the splash
 * and starts its load at once. The SDK later calls adListener, which reports render results to the
 * waterfall and sends shows, clicks and closes to the inherited dispatcher. adView stays null
 * until a render succeeds.
 */
package app.midevex.jd;

import android.util.Size;
import android.view.View;

import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.work.JadPlacementParams;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;

import java.util.UUID;

import ads.manager.AdFieldReader;
import ads.manager.MideVexManager;

import app.midevex.api.ViewAds;

/**
 * Splash whose loading starts in the constructor; like the interstitial, render success counts as
 * loaded, and the rendered view is the ad view.
 */
public class JdSplashAd extends KlevinAd implements ViewAds {
    public final JadSplash splash;
    public View adView;

    public JdSplashAd(MideVexManager host, UUID loadId, MideVexProto$AdsPage page, MideVexProto$AdsPlacement placement, int waterfallIndex, WaterfallAdsLoader.LoaderHandler loaderCallback, long timeout, Size size) {
        super(host.getApplication(), loadId, page, placement, waterfallIndex, loaderCallback, timeout);
        // Without a preferred size the splash fills the screen.
        Size screen = AdFieldReader.getScreenSize(getContext());
        // Width and height fall back separately: on a 1080 by 2340 px screen, a requested 0 by
        // 1600 becomes 1080 by 1600, and then both go to pxToDp.
        int width = size.getWidth() <= 0 ? screen.getWidth() : size.getWidth();
        int height = size.getHeight() <= 0 ? screen.getHeight() : size.getHeight();
        JadPlacementParams jadParams = new JadPlacementParams.Builder()
                .setPlacementId(placement.base.placementId)
                .setSize(AdFieldReader.pxToDp(getContext(), width), AdFieldReader.pxToDp(getContext(), height))
                .build();
        // adListener is already set by its field initializer here, since initializers run before
        // this constructor body.
        splash = new JadSplash(getContext(), jadParams, adListener);
        splash.loadAd();
    }

    public final JadListener adListener = new JadListener() {
        // Does nothing, so a loaded splash that never renders never reaches notifyLoaded.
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
        // Fixed to SPLASH whatever size was asked for.
        return AdsType.SPLASH;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void release() {
        // Inherited cleanup runs before the SDK splash is destroyed.
        super.release();
        splash.destroy();
    }
}
