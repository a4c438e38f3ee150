/*
 * Loads one native ad through the mbridge SDK and shows it as a full-screen dialog built from a
 * layout. The constructor picks the handler: with a bidding object it loads using the current bid
 * token, otherwise it does a plain load, so exactly one of the two handler fields is non-null. The
 * shared listener keeps the first returned campaign and forwards load, error, click and impression
 * events to the base class. show must follow a successful load, because the dialog reads that
 * campaign; closing the dialog dismisses and recycles the ad, while release frees whichever
 * handler exists.
 */
package com.zenralix.midevex.mtg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenralix.midevex.R;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$MtgNativeExpressParams;

import ads.manager.MideVexManager;

import app.midevex.api.ActivityAds;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.widget.MBAdChoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MtgExpressAd extends MtgAdsBase implements ActivityAds {
    public final MBNativeHandler nativeHandler;
    public final MBBidNativeHandler bidNativeHandler;
    public final MideVexProto$MtgNativeExpressParams nativeParams;
    public final MideVex.AdsType adsType;

    /**
     * Loading starts inside the constructor. adListener is already set when it is passed to the
     * handler, because instance field initializers run right after the super call and before this
     * body.
     */
    @SuppressWarnings("unchecked")
    public MtgExpressAd(MideVexManager context, UUID placementId, MideVexProto$AdsPage adsPage, MideVexProto$AdsPlacement adsPlacement, int baseRequestId, WaterfallAdsLoader.LoaderHandler loaderHandler, long expireTime, MideVex.AdsType adsType, MtgBidding bidding) {
        super(context.getApplication(), placementId, adsPage, adsPlacement, baseRequestId, loaderHandler, expireTime, bidding);
        this.adsType = adsType;
        // Settings come from the native express params when present, otherwise from the
        // interstitial express params. At least one of the two must be set, or reading mtgParams
        // fails.
        if (adsPlacement.getNativeExpressParams() != null) {
            nativeParams = adsPlacement.getNativeExpressParams().mtgParams;
        } else {
            nativeParams = adsPlacement.getExtInterstitialExpressParams().mtgParams;
        }
        Map<String, Object> properties;
        if (bidding != null) {
            properties = MBBidNativeHandler.getNativeProperties(adsPlacement.base.placementId, nativeParams.unitId);
        } else {
            properties = MBNativeHandler.getNativeProperties(adsPlacement.base.placementId, nativeParams.unitId);
        }
        // The request asks for a single ad with video support at 720 by 480. That is why
        // onAdLoaded only looks at the first campaign.
        properties.put("native_video_width", 720);
        properties.put("native_video_height", 480);
        properties.put("videoSupport", true);
        properties.put("ad_num", 1);
        // The bidding path calls bidLoad with the token taken from the bidding object at
        // construction time. The plain path calls load with no token.
        if (bidding != null) {
            nativeHandler = null;
            bidNativeHandler = new MBBidNativeHandler(properties, getContext());
            bidNativeHandler.setAdListener(adListener);
            bidNativeHandler.bidLoad(bidding.currentBidToken());
        } else {
            nativeHandler = new MBNativeHandler(properties, getContext());
            bidNativeHandler = null;
            nativeHandler.setAdListener(adListener);
            nativeHandler.load();
        }
    }

    /**
     * This one listener serves both handler kinds and routes each SDK callback to the matching
     * base-class event.
     */
    public final NativeListener.NativeAdListener adListener = new NativeListener.NativeAdListener() {
        @Override
        public void onAdLoaded(List<Campaign> list, int i) {
            campaign = list.get(0);
            sendAdLoaded(MtgExpressAd.this);
        }

        @Override
        public void onAdLoadError(String message) {
            // Every load failure is reported with the LOAD_TIMEOUT code, carrying the SDK message
            // as detail.
            reportError(MideVexErrorCode.LOAD_TIMEOUT, message);
        }

        @Override
        public void onAdClick(Campaign clicked) {
            sendAdClicked();
        }

        @Override
        public void onLoggingImpression(int i) {
            sendAdImpression();
        }
    };

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> loadResult) {

    }

    @Override
    public MideVex.AdsType getAdsType() {
        return adsType;
    }

    /**
     * Each handler is null-checked because only the one chosen in the constructor exists. The SDK
     * handler is freed before the base class releases its own state.
     */
    @Override
    public void release() {
        if (bidNativeHandler != null) {
            bidNativeHandler.bidRelease();
        }
        if (nativeHandler != null) {
            nativeHandler.release();
        }
        super.release();
    }

    /**
     * campaign is set by onAdLoaded and read by every step of InterstitialView. It stays null
     * until a load succeeds.
     */
    public Campaign campaign;
    public InterstitialView interstitialView;

    /**
     * The dialog is built only on the first call. Later calls do nothing while interstitialView is
     * set, so the ad cannot be shown twice.
     */
    @Override
    public void show(Activity activity) {
        if (interstitialView == null) {
            final View view = LayoutInflater.from(activity).inflate(R.layout.mtg_ext_interstitial, null, false);
            interstitialView = new InterstitialView(view);
            interstitialView.show2(activity);
            interstitialView.loadIcon();
        }
    }

    /**
     * Holds the inflated layout's views and fills them from the loaded campaign. It also owns the
     * dialog that displays them.
     */
    public class InterstitialView implements View.OnClickListener {
        public final View rootView;
        public final MBMediaView mediaView;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final TextView ctaView;
        public final View[] rateViews;
        public final MBAdChoice adChoiceView;
        public final ImageView closeView;

        public Dialog dialog;

        /**
         * Exactly five star views are looked up. The rating code below indexes 0 to 4.
         */
        public InterstitialView(View root) {
            this.rateViews = new View[5];
            rootView = root;
            mediaView = root.findViewById(R.id.mtg_ext_interstitial_media);
            iconView = root.findViewById(R.id.mtg_ext_interstitial_icon);
            titleView = root.findViewById(R.id.mtg_ext_interstitial_title);
            rateViews[0] = root.findViewById(R.id.mtg_ext_interstitial_rate_0);
            rateViews[1] = root.findViewById(R.id.mtg_ext_interstitial_rate_1);
            rateViews[2] = root.findViewById(R.id.mtg_ext_interstitial_rate_2);
            rateViews[3] = root.findViewById(R.id.mtg_ext_interstitial_rate_3);
            rateViews[4] = root.findViewById(R.id.mtg_ext_interstitial_rate_4);
            descView = root.findViewById(R.id.mtg_ext_interstitial_desc);
            ctaView = root.findViewById(R.id.mtg_ext_interstitial_cta);
            adChoiceView = root.findViewById(R.id.mtg_ext_interstitial_adchoice);
            closeView = root.findViewById(R.id.mtg_ext_interstitial_close);

        }

        /**
         * The dialog cannot be cancelled by back press or by an outside touch. The close button is
         * the only way out. The half-transparent black background is applied to the window after
         * show.
         */
        public void show2(Activity activity) {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("MTGExtInterstitialExpressAds");
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x80000000));
            closeView.setOnClickListener(this);

            ViewGroup.LayoutParams params = adChoiceView.getLayoutParams();
            // The layout's own AdChoice size is kept unless the campaign gives both a non-zero
            // width and a non-zero height.
            if (campaign.getAdchoiceSizeWidth() != 0 && campaign.getAdchoiceSizeHeight() != 0) {

                params.width = campaign.getAdchoiceSizeWidth();
                params.height = campaign.getAdchoiceSizeHeight();
                adChoiceView.setLayoutParams(params);
            }

            adChoiceView.setCampaign(campaign);

            mediaView.setNativeAd(campaign);
            mediaView.setIsAllowFullScreen(nativeParams.mediaViewParams.allowFullScreen);
            mediaView.setAllowLoopPlay(nativeParams.mediaViewParams.allowLoopPlay);
            mediaView.setAllowVideoRefresh(nativeParams.mediaViewParams.allowVideoRefresh);
            mediaView.setAllowScreenChange(nativeParams.mediaViewParams.allowScreenChange);
            mediaView.setProgressVisibility(nativeParams.mediaViewParams.progressVisibility);
            mediaView.setSoundIndicatorVisibility(nativeParams.mediaViewParams.soundIndicatorVisibility);
            mediaView.setVideoSoundOnOff(nativeParams.mediaViewParams.videoSoundOnOff);
            mediaView.setFullScreenViewBackgroundColor((int) nativeParams.mediaViewParams.fullScreenBackgroundColor);

            titleView.setText(campaign.getAppName());
            descView.setText(campaign.getAppDesc());
            ctaView.setText(campaign.getAdCall());
            // The rating is truncated, and the loops clamp it to 0 to 5. For 3.5, rating is 3, so
            // stars 0 to 2 are full, stars 3 to 4 are empty, and star 3 then becomes half. A
            // rating of 7 fills all five. A negative rating leaves all five empty.
            final int rating = (int) campaign.getRating();
            for (int i = 0; i < Math.min(rating, 5); i++) {
                rateViews[i].setBackgroundResource(R.drawable.ic_rate_full_24);
            }
            for (int i = Math.max(rating, 0); i < 5; i++) {
                rateViews[i].setBackgroundResource(R.drawable.ic_rate_empty_24);
            }
            // A fractional rating shows a half star after the full ones
            if (rating > 0 && rating < 5 && campaign.getRating() - rating > 0.0) {
                rateViews[rating].setBackgroundResource(R.drawable.ic_rate_half_24);
            }

            // Taps on these five views count as ad clicks through whichever handler loaded the
            // campaign. They arrive at onAdClick. The close button is not in this list.
            final List<View> clickable = new ArrayList<>();
            clickable.add(mediaView);
            clickable.add(iconView);
            clickable.add(titleView);
            clickable.add(descView);
            clickable.add(ctaView);
            if (bidNativeHandler != null) {
                bidNativeHandler.registerView(rootView, clickable, campaign);
            } else if (nativeHandler != null) {
                nativeHandler.registerView(rootView, clickable, campaign);
            }
        }

        /**
         * The dismiss event is sent first, then the dialog is closed and cleared, then the ad is
         * recycled. A second call only repeats the event and recycle, since dialog is already
         * null.
         */
        public void dismiss() {
            sendAdDismiss();
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            MtgExpressAd.this.recycle();
        }

        /**
         * Glide loads the icon asynchronously, using the context from getContext rather than the
         * showing activity.
         */
        public void loadIcon() {
            com.bumptech.glide.Glide.with(getContext())
                    .load(campaign.getIconUrl())
                    .into(iconView);
        }

        /**
         * Only the close button is wired to this listener, so any call here dismisses the ad.
         */
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
