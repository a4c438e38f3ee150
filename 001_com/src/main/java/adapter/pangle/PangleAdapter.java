/*
 * Connects a waterfall ad loader to the TT mediation SDK. loadPlacement dispatches each request by
 * ad type to a per-format loader, which builds an AdSlot from the requested size and the
 * placement's params, starts an SDK load, and reports the outcome to the caller's
 * WaterfallAdsLoader.LoaderHandler under the caller's key through notifyLoaded or
 * notifyLoadFailed. The constructor starts the SDK, and until its configuration is loaded,
 * requests are held in pendingRequests and replayed on the main thread once configLoad fires.
 * Formats that need an Activity try the manager's placeholder activity first and the loader's own
 * activity second.
 */
package adapter.pangle;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Size;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.bytedance.msdk.base.TTBaseAd;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsProviderParams;
import com.zenralix.midevex.proto.nano.MideVexProto$BannerExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$ExtInterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$FullScreenVideoParams;
import com.zenralix.midevex.proto.nano.MideVexProto$InterstitialExpressParams;
import com.zenralix.midevex.proto.nano.MideVexProto$RewardParams;
import com.zenralix.midevex.proto.nano.MideVexProto$TTAspectRatio;
import com.zenralix.midevex.proto.nano.MideVexProto$TTProviderParams;

import java.util.ArrayList;
import java.util.List;

import app.midevex.api.ActivityAds;
import app.midevex.api.ViewAds;
import ads.manager.AdapterBase;
import ads.manager.AdFieldReader;
import ads.tt.AdErrorMapper;
import ads.manager.MideVexManager;

/**
 * Adapter used for Pangle(mobrain) Ad provider.
 */
public class PangleAdapter extends AdapterBase implements TTSettingConfigCallback {

    private static final String TAG = "MideVex";

    /**
     * Becomes true either right after initialize if the configuration is already there, or in
     * onConfigLoaded; while false, loadPlacement only queues.
     */
    public boolean initialized = false;

    /**
     * Filled by loadPlacement before initialization and drained then cleared by onConfigLoaded, so
     * each queued request is replayed once.
     */
    public List<PendingRequest> pendingRequests = new ArrayList<>();

    /**
     * Holds the exact arguments of one deferred loadPlacement call so it can be replayed
     * unchanged; index is the caller's key passed back with the result.
     */
    public static class PendingRequest {

        public MideVex.AdsType adsType;
        public AdLoadResult<?> loader;
        public MideVexProto$AdsPlacement placement;
        public int index;
        public WaterfallAdsLoader.LoaderHandler loaderHandler;

        public PendingRequest(MideVex.AdsType adsType, AdLoadResult<?> loader,
                MideVexProto$AdsPlacement placement, int index, WaterfallAdsLoader.LoaderHandler loaderHandler) {
            this.adsType = adsType;
            this.loader = loader;
            this.placement = placement;
            this.index = index;
            this.loaderHandler = loaderHandler;
        }
    }

    /**
     * Moves the SDK's configuration callback onto the main looper; message 1 is the only one
     * handled, as sent by configLoad, and any other what value is dropped.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                onConfigLoaded();
            }
        }
    };

    /**
     * super must run first because initSdk reads super.context and the provider params set up by
     * the base class.
     */
    public PangleAdapter(MideVexManager mideVexManager) {
        super(mideVexManager);
        initSdk();
    }

    public final void loadSplash(Activity activity, AdLoadResult<ViewAds> loader,
            MideVexProto$AdsPlacement adsPlacement, int key, WaterfallAdsLoader.LoaderHandler loaderHandler) {

        // A -1 width or height means "fill the screen" and is replaced by the screen dimension in
        // resolveSize.
        Size size = loader.getSize();
        size = resolveSize(size);

        AdSlot.Builder builder = new AdSlot.Builder()
                .setImageAdSize(size.getWidth(), size.getHeight())
                .setSupportDeepLink(true)
                .setTTVideoOption(new TTVideoOption.Builder()
                        .setMuted(false)
                        .build());

        long startMills = System.currentTimeMillis();

        // The SDK splash needs an Activity, which is why callers go through loadSplashWithScope.
        TTSplashAd splashAd = new TTSplashAd(activity, adsPlacement.base.placementId);
        splashAd.loadAd(builder.build(), new TTSplashAdLoadCallback() {
            @Override
            public void onSplashLoadSuccess() {
                // Success is reported when loading finishes; the render callback below is not
                // waited for.
                notifyLoaded(startMills, key, loader, loaderHandler, splashAd);
            }

            @Override
            public void onSplashRenderSuccess(TTSplashAd ttSplashAd) {
                // ignore
            }

            @Override
            public void onSplashRenderFail(TTSplashAd ttSplashAd, AdError adError) {
                // A render failure is reported the same way as a load failure, so the waterfall
                // can move on.
                notifyLoadFailed(startMills, key, adsPlacement, loader, loaderHandler, adError.code, adError.message);
            }

            @Override
            public void onSplashLoadFail(AdError adError) {
                notifyLoadFailed(startMills, key, adsPlacement, loader, loaderHandler, adError.code, adError.message);
            }
        }, adsPlacement.base.timeout < 0 ? Integer.MAX_VALUE : adsPlacement.base.timeout);
    }

    public final boolean loadSplashWithScope(AdLoadResult<ViewAds> loader, MideVexProto$AdsPlacement adsPlacement,
            int key, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // The placeholder activity wins over the loader's activity when both exist.
        if (super.manager.hasPlaceholderActivity()) {
            loadSplash(super.manager.getPlaceholderActivity(), loader, adsPlacement, key, loaderHandler);
            return true;
        }

        Activity activity = loader.getActivity();
        if (activity == null) {
            Log.e(TAG, "ExtActivitySupport is disabled and no activity scope is provided. TTMSplashAd can't be loaded. You can fix this by either enable ExtActivitySupport on current process, or provide ActivityScope in MideVexLoader");
            return false;
        }

        loadSplash(activity, loader, adsPlacement, key, loaderHandler);
        return true;
    }

    public final boolean loadRewardVideo(AdLoadResult<ActivityAds> loader,
            MideVexProto$AdsPlacement adsPlacement, int key, WaterfallAdsLoader.LoaderHandler loaderHandler) {

        MideVexProto$RewardParams rewardParams = adsPlacement.getRewardParams();
        // A missing params message falls back to a fresh instance, so the fields read below get
        // their default values and no null check is needed further on.
        if (rewardParams == null) {
            rewardParams = new MideVexProto$RewardParams();
            Log.d(TAG, "RewardParams is null, using default value");
        }
        boolean muted = rewardParams.muted;

        Size size = loader.getSize();
        size = resolveSize(size);

        TTVideoOption videoOption = new TTVideoOption.Builder().setMuted(muted).build();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setImageAdSize(size.getWidth(), size.getHeight())
                .setTTVideoOption(videoOption).setSupportDeepLink(true);

        // Orientation 0 maps to SDK value 1 and every other value, including unknown ones, maps to
        // 2.
        if (rewardParams.orientationParams.orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }

        long startMills = System.currentTimeMillis();

        // Built from the adapter's context, not an Activity, so reward video needs no scope
        // wrapper and this method always returns true.
        TTRewardAd rewardAd = new TTRewardAd(super.context, adsPlacement.base.placementId);
        rewardAd.loadRewardAd(builder.build(), new TTRewardedAdLoadCallback() {
            // Load success alone is not reported; the ad is handed to the waterfall only once its
            // video is cached.
            @Override
            public void onRewardVideoLoadSuccess() {
                // Do nothing
            }

            @Override
            public void onRewardVideoCached() {
                notifyLoaded(startMills, key, loader, loaderHandler, rewardAd);
            }

            // Both cached overloads report the same rewardAd captured above, not the argument.
            @Override
            public void onRewardVideoCached(TTRewardAd ttRewardAd) {
                notifyLoaded(startMills, key, loader, loaderHandler, rewardAd);
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                notifyLoadFailed(startMills, key, adsPlacement, loader, loaderHandler, adError.code, adError.message);
            }
        });

        // true means the load was started; the real result arrives later through the callbacks.
        return true;
    }

    public final boolean loadFullVideo(Activity activity, AdLoadResult<ActivityAds> loader,
            MideVexProto$AdsPlacement adsPlacement, int key, WaterfallAdsLoader.LoaderHandler loaderHandler) {

        MideVexProto$FullScreenVideoParams videoParams = adsPlacement.getFullScreenVideoParams();
        if (videoParams == null) {
            videoParams = new MideVexProto$FullScreenVideoParams();
            Log.d(TAG, "FullScreenVideoParams is null, using default value");
        }
        boolean muted = videoParams.muted;

        Size size = loader.getSize();
        size = resolveSize(size);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(new TTVideoOption.Builder().setMuted(muted).build())
                .setImageAdSize(size.getWidth(), size.getHeight());

        // Same mapping as reward video: orientation 0 becomes 1, anything else becomes 2.
        if (videoParams.orientationParams.orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }

        builder.setSupportDeepLink(true);

        TTFullVideoAd fullVideoAd = new TTFullVideoAd(activity, adsPlacement.base.placementId);

        long startTime = System.currentTimeMillis();
        fullVideoAd.loadFullAd(builder.build(), new TTFullVideoAdLoadCallback() {
            // As with reward video, only the cached callbacks count as a loaded ad.
            @Override
            public void onFullVideoLoadSuccess() {
                // Do nothing
            }

            @Override
            public void onFullVideoCached() {
                notifyLoaded(startTime, key, loader, loaderHandler, fullVideoAd);
            }

            @Override
            public void onFullVideoCached(TTFullVideoAd ttFullVideoAd) {
                notifyLoaded(startTime, key, loader, loaderHandler, fullVideoAd);
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                notifyLoadFailed(startTime, key, adsPlacement, loader, loaderHandler, adError.code, adError.message);
            }
        });
        return true;
    }

    public final boolean loadFullVideoWithScope(AdLoadResult<ActivityAds> loader,
            MideVexProto$AdsPlacement adsPlacement, int key, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // The placeholder branch returns loadFullVideo's result directly; loadFullVideo itself
        // always returns true.
        if (super.manager.hasPlaceholderActivity()) {
            return loadFullVideo(super.manager.getPlaceholderActivity(), loader, adsPlacement, key, loaderHandler);
        }
        Activity activity = loader.getActivity();
        if (activity == null) {
            Log.e(TAG, "ExtActivitySupport is disabled and no activity scope is provided. TTFullVideoAd can't be loaded. You can fix this by either enable ExtActivitySupport on current process, or provide ActivityScope in MideVexLoader");
            return false;
        }
        return loadFullVideo(activity, loader, adsPlacement, key, loaderHandler);
    }

    public final boolean loadBanner(Activity activity, AdLoadResult<ViewAds> loader,
            MideVexProto$AdsPlacement adsPlacement, int key, WaterfallAdsLoader.LoaderHandler loaderHandler) {

        MideVexProto$BannerExpressParams params = adsPlacement.getBannerExpressParams();
        if (params == null) {
            params = new MideVexProto$BannerExpressParams();
            Log.d(TAG, "BannerExpressParams is null, using default");
        }
        Size originalSize = loader.getSize();
        int width;
        // Only the width follows the -1 rule here; the height is always derived from the aspect
        // ratio, never taken from the request.
        if (originalSize.getWidth() == -1) {
            width = AdFieldReader.getScreenSize(super.context).getWidth();
        } else {
            width = originalSize.getWidth();
        }
        MideVexProto$TTAspectRatio aspect = params.ttAspectRatio;
        // Multiplication runs before division, so for width 1080 and a 600x90 ratio the height is
        // 1080*90/600 = 162; aspect.width must be nonzero or integer division throws
        // ArithmeticException.
        int height = aspect.height * width / aspect.width;

        // setAdCount(1) asks the SDK for a single banner per load.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setBannerSize(6)
                .setImageAdSize(width, height)
                .setAdCount(1);

        long startMills = System.currentTimeMillis();

        TTBannerViewAd bannerViewAd = new TTBannerViewAd(activity, adsPlacement.base.placementId);
        TTAdBannerLoadCallBack callback = new TTAdBannerLoadCallBack() {

            // Every SDK failure is sent to the waterfall under the same key as a success would be.
            @Override
            public void onAdLoadFail(AdError adError) {
                notifyLoadFailed(startMills, key, adsPlacement, loader, loaderHandler, adError.code, adError.message);
            }

            @Override
            public void onAdLoadSuccess() {
                notifyLoaded(startMills, key, loader, loaderHandler, bannerViewAd);
            }

            // Show and video-ready events do not affect loading, so they are left empty.
            @Override
            public void onAdShow(TTBaseAd baseAd) {

            }

            @Override
            public void onAdVideoReady(TTBaseAd baseAd) {

            }
        };
        // Configured in milliseconds, the SDK takes seconds
        int refreshInterval = params.refreshInterval;

        // Zero or negative leaves the SDK's own refresh setting; integer division truncates, so
        // 30000 gives 30 but 500 gives 0.
        if (refreshInterval > 0) {
            bannerViewAd.setRefreshTime(refreshInterval / 1000);
        }
        // Close button and refresh are set before loadAd so they apply to the loaded banner.
        bannerViewAd.setAllowShowCloseBtn(true);
        bannerViewAd.loadAd(builder.build(), callback);
        return true;
    }

    public final boolean loadBannerWithScope(AdLoadResult<ViewAds> loader,
            MideVexProto$AdsPlacement adsPlacement, int key, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        if (super.manager.hasPlaceholderActivity()) {
            return loadBanner(super.manager.getPlaceholderActivity(), loader, adsPlacement, key, loaderHandler);
        }
        Activity activity = loader.getActivity();
        if (activity == null) {
            Log.e(TAG, "ExtActivitySupport is disabled and no activity scope is provided. TTBannerViewAd can't be loaded. You can fix this by either enable ExtActivitySupport on current process, or provide ActivityScope in MideVexLoader");
            return false;
        }
        return loadBanner(activity, loader, adsPlacement, key, loaderHandler);
    }

    public final boolean loadNative(AdLoadResult<ViewAds> loader, MideVexProto$AdsPlacement adsPlacement, int key,
            WaterfallAdsLoader.LoaderHandler loaderHandler) {
        Size size = loader.getSize();
        int width;
        int height;
        // Width -1 falls back to the screen width, but height -1 becomes 0 instead of the screen
        // height, unlike resolveSize; for example (-1, -1) on a 1080-wide screen gives 1080x0.
        if (size.getWidth() == -1) {
            width = AdFieldReader.getScreenSize(super.context).getWidth();
        } else {
            width = size.getWidth();
        }
        if (size.getHeight() == -1) {
            height = 0;
        } else {
            height = size.getHeight();
        }
        AdSlot.Builder builder = new AdSlot.Builder().setAdCount(1)
                .setImageAdSize(width, height).setSupportDeepLink(true);

        long startMills = System.currentTimeMillis();
        // Like reward video, native uses the adapter's context and needs no Activity.
        TTUnifiedNativeAd nativeAd = new TTUnifiedNativeAd(super.context, adsPlacement.base.placementId);
        nativeAd.loadAd(builder.build(), new TTNativeAdLoadCallback() {

            @Override
            public void onAdLoadFail(AdError adError) {
                notifyLoadFailed(startMills, key, adsPlacement, loader, loaderHandler, adError.code, adError.message);
            }

            @Override
            public void onAdLoadSuccess() {
                notifyLoaded(startMills, key, loader, loaderHandler, nativeAd);
            }
        });
        return true;
    }

    public final boolean loadInterstitial(Activity activity, MideVex.AdsType adsType,
            AdLoadResult<ViewAds> loader, MideVexProto$AdsPlacement adsPlacement, int key,
            WaterfallAdsLoader.LoaderHandler loaderHandler) {

        MideVexProto$TTAspectRatio aspect;
        // Only the two interstitial types carry an aspect ratio; any other type is logged and
        // refused with false before anything is loaded.
        if (adsType == MideVex.AdsType.INTERSTITIAL_EXPRESS) {
            MideVexProto$InterstitialExpressParams params = adsPlacement.getInterstitialExpressParams();
            if (params == null) {
                params = new MideVexProto$InterstitialExpressParams();
                Log.d(TAG, "InterstitialExpressParams is null, using default");
            }
            aspect = params.ttAspectRatio;
        } else if (adsType == MideVex.AdsType.EXT_INTERSTITIAL_EXPRESS) {
            MideVexProto$ExtInterstitialExpressParams params = adsPlacement.getExtInterstitialExpressParams();
            if (params == null) {
                params = new MideVexProto$ExtInterstitialExpressParams();
                Log.d(TAG, "ExtInterstitialExpressParams is null, using default");
            }
            aspect = params.ttAspectRatio;
        } else {
            Log.d(TAG, "Unsupported adsType " + adsType);
            return false;
        }
        Size size = loader.getSize();
        int inputWidth;
        if (size.getWidth() == -1) {
            inputWidth = AdFieldReader.getScreenSize(super.context).getWidth();
        } else {
            inputWidth = size.getWidth();
        }

        // The width is converted from pixels to dp before the height is derived, so both sizes
        // handed to the SDK are in dp.
        inputWidth = AdFieldReader.pxToDp(super.context, inputWidth);
        // For a converted width of 360 and a ratio of width 2, height 3, the height is 360*3/2 =
        // 540; a zero aspect.width throws ArithmeticException.
        int inputHeight = inputWidth * aspect.height / aspect.width;

        AdSlot.Builder builder = new AdSlot.Builder().setSupportDeepLink(true)
                .setImageAdSize(inputWidth, inputHeight).setAdCount(1);

        long startMills = System.currentTimeMillis();
        TTInterstitialAd interstitialAd = new TTInterstitialAd(activity, adsPlacement.base.placementId);
        interstitialAd.loadAd(builder.build(), new TTInterstitialAdLoadCallback() {
            // Unlike the video formats, interstitials are reported on load, and the cached
            // callback below is ignored.
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                notifyLoadFailed(startMills, key, adsPlacement, loader, loaderHandler, adError.code, adError.message);
            }

            @Override
            public void onInterstitialLoad() {
                notifyLoaded(startMills, key, loader, loaderHandler, interstitialAd);
            }

            @Override
            public void onInterstitialCached() {
            }
        });
        return true;
    }

    public final boolean loadInterstitialWithScope(MideVex.AdsType adsType,
            AdLoadResult<ViewAds> loader, MideVexProto$AdsPlacement adsPlacement, int key,
            WaterfallAdsLoader.LoaderHandler loaderHandler) {
        if (super.manager.hasPlaceholderActivity()) {
            // This branch returns true regardless of loadInterstitial's result; the
            // loader's-activity branch below returns that result.
            loadInterstitial(super.manager.getPlaceholderActivity(), adsType, loader, adsPlacement, key,
                    loaderHandler);
            return true;
        }
        Activity activity = loader.getActivity();
        if (activity == null) {
            Log.e(TAG, "ExtActivitySupport is disabled and no activity scope is provided. TTInterstitialAd can't be loaded. You can fix this by either enable ExtActivitySupport on current process, or provide ActivityScope in MideVexLoader");
            return false;
        }
        return loadInterstitial(activity, adsType, loader, adsPlacement, key, loaderHandler);
    }

    /**
     * Each -1 axis is replaced independently: origin (-1, 300) on a 1080x2340 screen gives (1080,
     * 300), and any other value, even 0, is kept.
     */
    public final Size resolveSize(Size origin) {
        Size screenSize = AdFieldReader.getScreenSize(super.context);
        int width = origin.getWidth();
        if (width == -1) {
            width = screenSize.getWidth();
        }
        int height = origin.getHeight();
        if (height == -1) {
            height = screenSize.getHeight();
        }
        return new Size(width, height);
    }

    @Override
    public boolean handlesActivity(Activity activity, MideVex mideVex) {
        // Matches by class-name prefix of the running activity, so any activity under either
        // package is claimed.
        String clsName = activity.getClass().getName();
        return clsName.startsWith("com.bytedance.sdk.openadsdk.activity.")
                || clsName.startsWith("com.qq.e.ads.");
    }

    @Override
    public boolean handlesIntent(Intent intent, MideVex mideVex) {
        ComponentName component = intent.getComponent();
        // An intent with no explicit component, such as an implicit intent, is never claimed.
        return component != null && component.getClassName() != null && (
                component.getClassName().startsWith("com.bytedance.sdk.openadsdk.activity.") ||
                        component.getClassName().startsWith("com.qq.e.ads."));
    }

    @Override
    public boolean canHandle(MideVex mideVex) {
        // Only fullscreen and reward video from this provider pass, even though loadPlacement
        // accepts more types.
        return mideVex.getAdsProvider() == MideVex.AdsProvider.MOBRAIN && (
                mideVex.getAdsType() == MideVex.AdsType.FULLSCREEN_VIDEO
                        || mideVex.getAdsType() == MideVex.AdsType.REWARD_VIDEO);
    }

    @Override
    public boolean loadPlacement(MideVex.AdsType adsType, AdLoadResult<?> loader,
            MideVexProto$AdsPlacement adsPlacement, int key, WaterfallAdsLoader.LoaderHandler loaderHandler) {
        // While queued, true is returned, so the caller treats the request as started even though
        // no SDK call has happened yet.
        if (!initialized) {
            // Buffer requests until onConfigLoaded() is called.
            pendingRequests.add(new PendingRequest(adsType, loader, adsPlacement, key, loaderHandler));
            return true;
        }
        // Each unchecked cast relies on the caller pairing the ad type with the matching
        // AdLoadResult type; a mismatch fails only when the result is used.
        switch (adsType) {
            case SPLASH:
                return loadSplashWithScope((AdLoadResult<ViewAds>) loader, adsPlacement, key, loaderHandler);
            case REWARD_VIDEO:
                return loadRewardVideo((AdLoadResult<ActivityAds>) loader, adsPlacement, key, loaderHandler);
            case FULLSCREEN_VIDEO:
                return loadFullVideoWithScope((AdLoadResult<ActivityAds>) loader, adsPlacement, key, loaderHandler);
            case NATIVE_EXPRESS:
                return loadNative((AdLoadResult<ViewAds>) loader, adsPlacement, key, loaderHandler);
            case EXT_INTERSTITIAL_EXPRESS:
            case INTERSTITIAL_EXPRESS:
                return loadInterstitialWithScope(adsType, (AdLoadResult<ViewAds>) loader, adsPlacement, key, loaderHandler);
            case BANNER_EXPRESS:
                return loadBannerWithScope((AdLoadResult<ViewAds>) loader, adsPlacement, key, loaderHandler);
            // Unknown types return false, which tells the caller this provider can't serve the
            // placement.
            default:
                return false;
        }
    }

    public final void initSdk() {
        // Without provider params nothing is initialized and no callback is registered, so
        // initialized stays false and loadPlacement keeps queueing.
        MideVexProto$AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            Log.e(TAG, getProvider() + " AdsProviderParams not provided, abort");
            return;
        }
        TTAdConfig config = buildAdConfig(providerParams);
        TTMediationAdSdk.initialize(super.context, config);
        // If the configuration is already cached at initialize time, requests run at once;
        // otherwise this adapter registers for configLoad.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.d(TAG, "TTMediationAdSdk configuration loaded");
            initialized = true;
        } else {
            TTMediationAdSdk.registerConfigCallback(this);
        }
    }

    public final void onConfigLoaded() {
        Log.d(TAG, "TTMediationAdSdk configuration loaded");
        // Set before the replay loop so each replayed loadPlacement dispatches instead of queueing
        // again, which would add to the list while it is being iterated and throw
        // ConcurrentModificationException.
        initialized = true;

        for (PendingRequest pendingRequest : pendingRequests) {
            // Return values of replayed loads are discarded; failures still reach each caller's
            // handler through the callbacks.
            loadPlacement(pendingRequest.adsType, pendingRequest.loader, pendingRequest.placement, pendingRequest.index, pendingRequest.loaderHandler);
        }
        // Cleared only after the loop so each request is replayed once and the list is not
        // modified mid-iteration.
        pendingRequests.clear();
    }

    @Override
    public MideVex.AdsProvider getProvider() {
        return MideVex.AdsProvider.MOBRAIN;
    }

    public final TTAdConfig buildAdConfig(MideVexProto$AdsProviderParams providerParams) {
        MideVexProto$TTProviderParams ttProviderParams = providerParams.getTtProviderParams();
        // Missing TT-specific params fall back to a default instance so the builder below can read
        // its fields.
        if (ttProviderParams == null) {
            Log.e(TAG, "TTProviderParams is null, using default instead");
            ttProviderParams = new MideVexProto$TTProviderParams();
        }
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        // The app name comes from the application label through the package manager, and debug
        // logging is always off.
        builder.appId(providerParams.appId)
                .usePangleTextureView(ttProviderParams.useTextureView)
                .appName(super.context.getApplicationInfo().loadLabel(super.context.getPackageManager()).toString())
                .setPangleTitleBarTheme(ttProviderParams.titleBarTheme)
                .allowPangleShowNotify(ttProviderParams.allowShowNotify)
                .openDebugLog(false)
                .setPangleDirectDownloadNetworkType(ttProviderParams.directDownloadNetworkType)
                .needPangleClearTaskReset();
        return builder.build();
    }

    /** The mediation configuration has loaded: queued loads run on the main thread. */
    @Override
    public void configLoad() {
        // Runs on an SDK thread; posting message 1 makes onConfigLoaded, and with it the
        // pendingRequests replay, run on the main thread.
        mainHandler.sendEmptyMessage(1);
    }

    /** A loaded ad goes to the waterfall as a MOBRAIN ad of the page's type. */
    public final void notifyLoaded(long startTime, int sequence, AdLoadResult<?> loader,
            WaterfallAdsLoader.LoaderHandler loaderHandler, TTBaseAd ad) {
        // sequence is the key given to loadPlacement, so the handler can match the result to its
        // waterfall slot.
        loaderHandler.sendPlacementLoaded(sequence, new MobrainAd(manager, loader, startTime, ad));
    }

    public final void notifyLoadFailed(long startTime, int sequence, MideVexProto$AdsPlacement placement,
            AdLoadResult<?> loader, WaterfallAdsLoader.LoaderHandler loaderHandler, int code, String message) {
        // Only the SDK code and message are forwarded; AdErrorMapper turns the code into the
        // library's error code and both into an error map.
        loaderHandler.sendPlacementError(sequence, AdErrorMapper.toErrorCode(code), AdErrorMapper.buildErrorMap(code, message));
    }
}
