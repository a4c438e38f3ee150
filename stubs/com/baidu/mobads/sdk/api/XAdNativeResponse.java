// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.view.View;

/** A plain picture ad: exposed once its view is attached, a tap on it is a click. */
public class XAdNativeResponse implements NativeResponse {
    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getBrandName() {
        return "";
    }

    public String getActButtonString() {
        return "";
    }

    public String getAppPackage() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    public String getECPMLevel() {
        return "";
    }

    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClick());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                listener.onADExposed();
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
    }

    public void biddingSuccess(String secondPrice) {
    }

    public void biddingFail(String reason) {
    }
}
