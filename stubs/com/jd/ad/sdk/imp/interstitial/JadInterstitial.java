// Stand-in for the JD (JadYun) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.jd.ad.sdk.imp.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.jd.ad.sdk.imp.JadAd;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.work.JadPlacementParams;

/** Shown in a dialog over the given activity; closing it is a dismiss. */
public class JadInterstitial extends JadAd {
    public JadInterstitial(Context context, JadPlacementParams params, JadListener listener) {
        super(context, params, listener);
    }

    public void showInterstitialAd(Activity activity) {
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdDismissed();
        });
        dialog.show();
    }
}
