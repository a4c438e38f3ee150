/*
 * Requests a UMeng native banner for a push-notification placement and serves it through the
 * waterfall. The constructor reads the style from the placement params and starts the SDK load
 * with itself as listener. onSuccess keeps the ad, records its fields, builds a UMengNativeAdView
 * and calls notifyLoaded, while onFailure maps the SDK message to an error. bindExtensions runs
 * after a successful load, binding nativeAd into adView. The preload flag it stores decides
 * whether the ad is exposed as a fragment or as a view.
 */
package com.zenralix.midevex.umeng;

import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$PushNotificationParams;
import com.zenralix.midevex.proto.nano.MideVexProto$UMengPushNotificationParams;
import com.zenralix.midevex.view.NativeAdStyle;
import com.umeng.message.api.UPushAdApi;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;

import java.util.UUID;

import ads.manager.AdFragments;
import ads.manager.MideVexManager;

import app.midevex.api.FragmentAds;
import app.midevex.api.ViewAds;

import umeng.ads.UMengNativeAdView;

public class UMengPushNotificationAd extends AbstractUMengAd implements ViewAds, FragmentAds, UPushAdApi.AdLoadListener<UMNativeAD> {
    public UMengNativeAdView adView;
    public UMNativeAD nativeAd;
    public boolean loaded;
    public Fragment fragment;
    public int bannerStyle;

    public UMengPushNotificationAd(@NonNull MideVexManager manager, @NonNull UUID uuid, @NonNull MideVexProto$AdsPage page, @NonNull MideVexProto$AdsPlacement placement, int loaderIndex, @Nullable WaterfallAdsLoader.LoaderHandler loadCallback, long timeoutMillis, Size size) {
        super(manager.getApplication(), uuid, page, placement, loaderIndex, loadCallback, timeoutMillis);
        MideVexProto$PushNotificationParams params = placement.getPushNotificationParams();
        // With no push params the load fails at once and the SDK is never asked.
        if (params == null) {
            failWithCode(MideVexErrorCode.INVALID_ARGUMENTS);
            return;
        }
        MideVexProto$UMengPushNotificationParams umeng = params.umeng;
        // Missing UMeng params leave bannerStyle at 0, which selects the big notification style.
        if (umeng != null) {
            bannerStyle = umeng.style;
        }
        UMUnionSdk.loadNativeBannerAd(this);
    }

    @Nullable
    @Override
    public View getAdView() {
        // In preload mode the view is handed out only wrapped in a fragment, so this returns null
        // and getFragment returns the fragment; otherwise the reverse.
        if (loaded) {
            return null;
        }
        return adView;
    }

    @Nullable
    @Override
    public Fragment getFragment() {
        if (loaded) {
            // The fragment is created once and reused on later calls.
            if (fragment == null) {
                fragment = AdFragments.createFragment(adView);
            }
            return fragment;
        }
        return null;
    }

    @NonNull
    @Override
    public MideVex.AdsType getAdsType() {
        return MideVex.AdsType.PUSH_NOTIFICATION;
    }

    @Override
    public void bindExtensions(@NonNull AdLoadResult<? extends MideVex> result) {
        // Relies on onSuccess having already set adView and nativeAd.
        loaded = result.isPreloadMode();
        adView.bindAd(null, nativeAd);
    }

    @Override
    public void release() {
        // Frees the view's ad data and drops the references.
        if (adView != null) {
            adView.releaseAdData();
            adView = null;
        }
        nativeAd = null;
    }

    @Override
    public void onSuccess(UPushAdApi.AdType adType, UMNativeAD umNativeAD) {
        // A null ad is treated as NO_RIGHT_AD_FOUND, which reaches the loader as NOFILL.
        if (umNativeAD == null) {
            failWithError(UMengErrorUtils.UMengError.NO_RIGHT_AD_FOUND, null);
            return;
        }

        nativeAd = umNativeAD;
        putAdFields(umNativeAD);
        // A style of 0 gives NOTIFICATION_BIG; any other value gives NOTIFICATION_SMALL.
        adView = new UMengNativeAdView(getContext(), this, eventTracker, bannerStyle == 0 ? NativeAdStyle.NOTIFICATION_BIG : NativeAdStyle.NOTIFICATION_SMALL);

        // Passing 0 means no SDK-given expiry, so the deadline is now plus timeoutMillis.
        notifyLoaded(0);
    }

    @Override
    public void onFailure(UPushAdApi.AdType adType, String s) {
        // For example, a message whose code parses to 1003 fails the load as NOFILL.
        failWithMessage(s);
    }
}
