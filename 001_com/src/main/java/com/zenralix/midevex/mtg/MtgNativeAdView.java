/*
 * Renders an MBridge native ad campaign inside a view. addAdLayout inflates a layout chosen by
 * style, attaches a media view and an ad-choice badge, and applies media settings. bindAd then
 * fills in the name, description and icon from the campaign and registers the inflated view with
 * whichever handler is set. A caller must assign nativeHandler or bidNativeHandler before bindAd,
 * and mediaViewParams before updateMediaView, for either to take effect. releaseAdData destroys
 * the media view and drops the handler references.
 */
package com.zenralix.midevex.mtg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import ads.manager.AdData2;

import com.zenralix.midevex.R;

import com.zenralix.midevex.proto.nano.MideVexProto$MtgMediaViewParams;
import com.zenralix.midevex.view.NativeAdStyle;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.OnMBMediaViewListenerPlus;
import com.mbridge.msdk.widget.MBAdChoice;

import nativead.NativeAdView;

public class MtgNativeAdView extends NativeAdView<Campaign> implements OnMBMediaViewListenerPlus {
    public MBNativeHandler nativeHandler;
    public MBBidNativeHandler bidNativeHandler;
    public MBMediaView mediaView;
    public MBAdChoice adChoice;
    public View adView;
    /**
     * Optional media settings; while this is null, updateMediaView changes nothing.
     */
    public MideVexProto$MtgMediaViewParams mediaViewParams;

    public MtgNativeAdView(Context context, AdData2 adData, NativeAdStyle style) {
        super(context, adData, style);
    }

    @Override
    public void bindAd(final Context context, final Campaign ad) {
        // When the context, the campaign or both handlers are missing, nothing is bound, and the
        // base class's bindAd is not called either.
        if (context != null && ad != null && (nativeHandler != null || bidNativeHandler != null)) {
            super.bindAd(context, ad);
            if (this.mediaView != null) {
                this.mediaView.setNativeAd(ad);
            }
            // adChoice is used without a null check, so addAdLayout must run before bindAd.
            this.adChoice.setCampaign(ad);
            this.setAppName(ad.getAppName());
            this.setDesc(ad.getAppDesc());
            this.setIcon(ad.getIconUrl());
            // The plain handler wins when both are set, and registration uses the inflated adView
            // rather than this container.
            if (nativeHandler != null) {
                nativeHandler.registerView(adView, ad);
            } else if (bidNativeHandler != null) {
                bidNativeHandler.registerView(adView, ad);
            }
        }
    }

    @Override
    public void releaseAdData() {
        super.releaseAdData();
        if (this.mediaView != null) {
            this.mediaView.destory();
            this.mediaView = null;
        }
        // After this, a later bindAd on the same view returns early until a handler is assigned
        // again.
        adData = null;
        nativeHandler = null;
        bidNativeHandler = null;
    }

    @Override
    public void addAdLayout(final Context context) {
        // The big layout is the default, and only NOTIFICATION_SMALL switches to the small one, so
        // any other style, including null, gets the big layout.
        int la = R.layout.midevex_notification_native_ad_view_big;
        if(style == NativeAdStyle.NOTIFICATION_SMALL){
            la = R.layout.midevex_notification_native_ad_view_small;
        }
        this.adView = LayoutInflater.from(context).inflate(la, this, false);
        this.addView(this.adView);
        this.findViews();
        this.mediaView = new MBMediaView(context);
        this.addMediaView((View)this.mediaView);
        this.adChoice = new MBAdChoice(context);
        this.addToAdTag((View)this.adChoice);
        // Runs after the media view exists; if mediaViewParams is still null here, it must be set
        // and this method called again for the settings to apply.
        this.updateMediaView();
    }


    public void updateMediaView() {
        if (this.mediaView != null && this.mediaViewParams != null) {
            this.mediaView.setIsAllowFullScreen(mediaViewParams.allowFullScreen);
            this.mediaView.setAllowLoopPlay(mediaViewParams.allowLoopPlay);
            this.mediaView.setAllowVideoRefresh(mediaViewParams.allowVideoRefresh);
            this.mediaView.setAllowScreenChange(mediaViewParams.allowScreenChange);
            this.mediaView.setProgressVisibility(mediaViewParams.progressVisibility);
            this.mediaView.setSoundIndicatorVisibility(mediaViewParams.soundIndicatorVisibility);
            this.mediaView.setVideoSoundOnOff(mediaViewParams.videoSoundOnOff);
            this.mediaView.setFullScreenViewBackgroundColor((int)mediaViewParams.fullScreenBackgroundColor);
            // The listener is registered only inside the null guard, so a view without params
            // receives no media callbacks.
            this.mediaView.setOnMediaViewListener((OnMBMediaViewListenerPlus)this);
        }
    }
}
