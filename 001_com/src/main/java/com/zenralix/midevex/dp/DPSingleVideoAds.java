/*
 * Loads a DP SDK single video card element on behalf of a waterfall loader and shows it as a plain
 * view. The constructor starts the load at once; the callback stores the element and reports
 * success, or reports a no-fill error carrying the SDK code and message, both tagged with this
 * placement's position. createView returns the element's view and watches it for attachment,
 * reporting a show each time it is attached, and release removes that watch and destroys the
 * element.
 */
package com.zenralix.midevex.dp;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPVideoSingleCardListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.zenralix.midevex.internal.MideVexErrorCode;
import com.zenralix.midevex.loader.WaterfallAdsLoader;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$DPSingleVideoParams;

import java.util.UUID;

import ads.manager.MideVexManager;

public class DPSingleVideoAds extends DPAdsImpl implements View.OnAttachStateChangeListener {
    public final long loadTime;
    /**
     * Index of this placement in the waterfall, echoed back on every result report.
     */
    public final int position;
    public final IDPWidgetFactory.Callback callback = new IDPWidgetFactory.Callback() {
        @Override
        public void onSuccess(IDPElement data) {
            // Stored before reporting, so the loader may call createView as soon as it hears of
            // success.
            element = data;
            waterfallLoader.sendPlacementLoaded(position, DPSingleVideoAds.this);
        }

        @Override
        public void onError(int code, String message) {
            // Every SDK failure is reported as NOFILL; the raw SDK code and message go along in a
            // result map.
            waterfallLoader.sendPlacementError(position, MideVexErrorCode.NOFILL, ResultMaps.buildSimpleResult(code, message));
        }
    };
    public WaterfallAdsLoader.LoaderHandler waterfallLoader;
    public IDPElement element;

    public DPSingleVideoAds(MideVexManager manager, UUID trackId, MideVexProto$AdsPage mideVexPage, MideVexProto$AdsPlacement mideVexPlacement, int position, WaterfallAdsLoader.LoaderHandler waterfallLoader, long loadTime, MideVexProto$DPSingleVideoParams params) {
        // The false flag marks this as a view-based placement, unlike the fragment-based feed
        // widgets, which pass true.
        super(manager, trackId, mideVexPage, mideVexPlacement, false);
        this.loadTime = loadTime;
        this.position = position;
        this.waterfallLoader = waterfallLoader;
        DPWidgetVideoSingleCardParams videoSingleCardParams = DPWidgetVideoSingleCardParams.obtain();
        videoSingleCardParams.hideTitle(params.hideTitle);
        videoSingleCardParams.hidePlay(params.hidePlay);
        videoSingleCardParams.hideBottomInfo(params.hideBottomInfo);
        videoSingleCardParams.listener(new IDPVideoSingleCardListener() {
        });
        if (params.singleCard) {
            // singleCard selects the standalone card loader, otherwise the card variant for news;
            // both use the same params and callback.
            DPSdk.factory().loadVideoSingleCard(videoSingleCardParams, callback);
        } else {
            DPSdk.factory().loadVideoSingleCard4News(videoSingleCardParams, callback);
        }
    }

    @Override
    public void release() {
        super.release();
        // Assumes the content view exists; the attach listener is removed so a later re-attach no
        // longer reports a show.
        getContentView().removeOnAttachStateChangeListener(this);
        // Still null when the load failed or has not finished.
        if (element != null) {
            element.destroy();
        }
    }

    @Override
    public View createView() {
        View elementView;
        // Precondition: only valid after onSuccess has set element; calling earlier would
        // dereference null.
        elementView = element.getView();
        elementView.addOnAttachStateChangeListener(this);
        return elementView;
    }

    @Override
    public Fragment createFragment() {
        return null;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Fires on every attach, so a view that is detached and re-attached reports a show again.
        delegate.onShow();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
