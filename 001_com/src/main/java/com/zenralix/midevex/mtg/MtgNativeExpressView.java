/*
 * Express variant of the MBridge native view. It inflates its own layout, gives the media view an
 * explicit size when a usable one is known, and wires a close button to a landing page host. The
 * click handler reads dislikeCallback at click time, so setDislikeCallBack may be called before or
 * after binding.
 */
package com.zenralix.midevex.mtg;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.manager.AdData2;

import com.zenralix.midevex.R;

import com.zenralix.midevex.MideVexExtensions;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.widget.MBAdChoice;

public class MtgNativeExpressView extends MtgNativeAdView{
    public Size expressSize;
    public ImageView closeButton;
    public MideVexExtensions.LandingPageHost dislikeCallback;

    public MtgNativeExpressView(Context context, AdData2 adData, Size expressSize) {
        // Passes a null style, because this class overrides addAdLayout and never reads it.
        super(context, adData, null);
        this.expressSize = expressSize;
    }

    @Override
    public void bindAd(final Context context, final Campaign ad) {
        super.bindAd(context, ad);
        // The close button is wired even when the parent's bindAd skipped binding.
        this.setupCloseButton();
    }

    @Override
    public void addAdLayout(final Context context) {
        this.adView = LayoutInflater.from(context).inflate(R.layout.midevex_native_express_ad_view_mtg, (ViewGroup)this, false);
        // -2 is WRAP_CONTENT in both directions.
        this.addView(this.adView, new ViewGroup.LayoutParams(-2, -2));
        this.findViews();
        this.mediaView = new MBMediaView(context);
        // Only a size with both sides positive is applied. For example, 1080x606 fixes the media
        // view to those pixels, while a null size or a 0 or -1 side falls back to addMediaView.
        if (this.expressSize != null && this.expressSize.getWidth() > 0 && this.expressSize.getHeight() > 0) {
            // The MATCH_PARENT / WRAP_CONTENT values are overwritten at once by the explicit pixel
            // size.
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
            lp.width = this.expressSize.getWidth();
            lp.height = this.expressSize.getHeight();
            this.addToMediaLayout((View)this.mediaView, lp);
        }
        else {
            this.addMediaView((View)this.mediaView);
        }
        this.adChoice = new MBAdChoice(context);
        this.addToAdTag((View)this.adChoice);
        this.updateMediaView();
    }

    public final void setupCloseButton() {
        (this.closeButton = (ImageView)this.findViewById(R.id.midevex_native_close)).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View v) {
                // Clicks made before a callback is set do nothing.
                if (MtgNativeExpressView.this.dislikeCallback != null) {
                    MtgNativeExpressView.this.dislikeCallback.openUrl("mtg native express");
                }
            }
        });
    }

    public void setDislikeCallBack(MideVexExtensions.LandingPageHost dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }
}
