// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.mbridge.msdk.out;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one campaign for the unit in its properties. A registered view is the ad: attaching it to a
 * window logs the impression, a tap on it (or on one of the given views) is a click.
 */
public class MBNativeHandler {
    public static final String UNIT_ID = "unit_id";
    protected final Map<String, Object> properties;
    protected final Context context;
    protected NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put(UNIT_ID, unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public boolean load() {
        Object unit = properties.get(UNIT_ID);
        MBStub.post(() -> {
            if (listener == null) return;
            if (unit == null || TextUtils.isEmpty(unit.toString())) {
                listener.onAdLoadError("unit id missing");
            } else {
                listener.onAdLoaded(Collections.singletonList(new Campaign(unit.toString())), 0);
            }
        });
        return true;
    }

    public void registerView(View view, Campaign campaign) {
        registerView(view, Collections.singletonList(view), campaign);
    }

    public void registerView(View view, List<View> clickViews, Campaign campaign) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> {
                if (listener != null) listener.onAdClick(campaign);
            });
        }
        if (view.isAttachedToWindow()) {
            if (listener != null) listener.onLoggingImpression(0);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onLoggingImpression(0);
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void release() {
        listener = null;
    }
}
