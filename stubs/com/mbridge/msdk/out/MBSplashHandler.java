// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.mbridge.msdk.out;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/** Shows a placeholder in the given group; a tap on it is a click and ends the splash. */
public class MBSplashHandler {
    private final String placementId;
    private final String unitId;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;

    public MBSplashHandler(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public void preLoad() {
        MBStub.post(() -> {
            if (loadListener == null) return;
            if (TextUtils.isEmpty(unitId)) {
                loadListener.onLoadFailed("unit id missing", 1);
            } else {
                ready = true;
                loadListener.onLoadSuccessed(1);
            }
        });
    }

    public void preLoadByToken(String token) {
        preLoad();
    }

    public void show(ViewGroup group) {
        if (!ready) {
            if (showListener != null) showListener.onShowFailed("not ready");
            return;
        }
        ready = false;
        View view = MBStub.placeholder(group.getContext());
        view.setOnClickListener(v -> {
            if (showListener != null) showListener.onAdClicked();
            group.removeView(view);
            if (showListener != null) showListener.onDismiss(1);
        });
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showListener != null) showListener.onShowSuccessed();
    }

    public void show(ViewGroup group, String token) {
        show(group);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        loadListener = null;
        showListener = null;
    }
}
