/*
 * Renders a UMeng native ad inside a notification-style layout. getAdLayoutView inflates the big
 * or small notification layout into a UMNativeLayout and keeps it. bindAd then fills title, image,
 * content and icon from the ad, forwards exposure and click events to adData and errors to an
 * event on the push-notification ad, and registers this view as clickable. releaseAdData destroys
 * the held ad and drops the reference to the push ad.
 */
package umeng.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenralix.midevex.R;
import com.zenralix.midevex.umeng.UMengPushNotificationAd;
import com.zenralix.midevex.view.NativeAdStyle;
import com.umeng.union.UMNativeAD;
import com.umeng.union.widget.UMNativeLayout;

import java.util.ArrayList;
import java.util.List;

import ads.manager.AdData2;
import nativead.NativeAdView;

public class UMengNativeAdView extends NativeAdView<UMNativeAD> {
    public UMengPushNotificationAd binding;
    public UMNativeAD nativeAd;
    public UMNativeLayout nativeLayout;

    public UMengNativeAdView(final Context context, final UMengPushNotificationAd binding, AdData2 adData, NativeAdStyle style) {
        super(context, adData, style);
        this.binding = binding;
    }

    @Override
    public void releaseAdData() {
        super.releaseAdData();
        // Destroying and then nulling the ad makes a second release skip this step.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        binding = null;
    }

    @Override
    public void bindAd(Context context, UMNativeAD ad) {
        super.bindAd(context, ad);
        // Nothing beyond the base call happens unless getAdLayoutView has already created
        // nativeLayout.
        if (ad == null || nativeLayout == null) {
            return;
        }
        nativeAd = ad;
        setAppName(nativeAd.getTitle());
        setImg(nativeAd.getImageUrl());
        setDesc(nativeAd.getContent());
        setIcon(nativeAd.getIconUrl());

        nativeAd.setAdEventListener(new UMNativeAD.ADEventListener() {
            @Override
            public void onError(int i, String s) {
                // Errors are forwarded as a umeng_ad_error event carrying the SDK's message and
                // code.
                binding.createEvent("umeng_ad_error")
                        .put("umeng_error_msg", s)
                        .put("umeng_error_code", i)
                        .send();
            }

            @Override
            public void onExposed() {
                adData.onShow();
            }

            @Override
            public void onClicked(View view) {
                adData.onClick();
            }
        });
        List<View> clickableViews = new ArrayList<>();
        // Registering this whole view means a tap anywhere on it is passed to the SDK as an ad
        // click.
        clickableViews.add(this);
        nativeAd.bindView(this.context, nativeLayout, clickableViews);
    }

    @Override
    public View getAdLayoutView() {
        int contentId = R.layout.midevex_notification_native_ad_view_big;
        // The big layout is the default; only NOTIFICATION_SMALL selects the small one.
        if (style == NativeAdStyle.NOTIFICATION_SMALL) {
            contentId = R.layout.midevex_notification_native_ad_view_small;
        }
        View contentView = LayoutInflater.from(context).inflate(contentId, null);
        nativeLayout = new UMNativeLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nativeLayout.addView(contentView, params);
        return nativeLayout;
    }
}
