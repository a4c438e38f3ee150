/*
 * Draw-video DP ad that always uses the fragment container. The constructor builds the widget from
 * the placement params, and the widget's fragment becomes the ad content. After bindExtensions
 * stores the scrollable-view extension, each resume of that fragment finds the pager view by
 * resource name and passes it to the extension. release destroys the widget after the base
 * cleanup.
 */
package com.zenralix.midevex.dp;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$DPDrawVideoParams;

import java.util.UUID;

import ads.manager.MideVexManager;

public class DPDrawVideoAds extends DPAdsImpl {
    /**
     * Resolved by name in the app package once the super constructor has run. getIdentifier
     * returns 0 when no such id exists, which the constructor logs and onViewResumed skips.
     */
    public final int pagerId = getContext().getResources().getIdentifier("ttdp_draw_pager", "id", getContext().getPackageName());
    public MideVexExtensions.ScrollableViewListener videoExtension;
    public final IDPWidget widget;

    public DPDrawVideoAds(@NonNull MideVexManager manager, UUID uuid, @NonNull MideVexProto$AdsPage adsPage, @NonNull MideVexProto$AdsPlacement placement, @NonNull MideVexProto$DPDrawVideoParams params) {
        // With useContainer true, getAdView and getFragment take content from createFragment and
        // never call createView.
        super(manager, uuid, adsPage, placement, true);
        if (pagerId == 0) {
            Log.e("MideVex", "找不到DPSDK的RecyclerView，如果更新了DPSDK，请检查代码");
        }

        DPWidgetDrawParams drawParams = DPWidgetDrawParams.obtain();
        drawParams.hideClose(params.hideClose, null);
        if (params.lightProgressBar) {
            // A true lightProgressBar flag selects style 1, otherwise style 2 is used.
            drawParams.progressBarStyle(1);
        } else {
            drawParams.progressBarStyle(2);
        }
        drawParams.listener(new IDPDrawListener() {

        });
        widget = DPSdk.factory().createDraw(drawParams);
    }

    @Override
    public void bindExtensions(@NonNull AdLoadResult<? extends MideVex> result) {
        super.bindExtensions(result);
        // The super call runs first so that the mode and container are set. onViewResumed checks
        // this extension for null.
        videoExtension = (MideVexExtensions.ScrollableViewListener) result.getExtension(MideVexExtensions.scrollableViewListener);
    }

    @Override
    public void release() {
        super.release();
        // Destroyed only after the base release has removed the lifecycle observer.
        widget.destroy();
    }

    @Override
    public void onViewResumed(View view) {
        if (videoExtension != null && pagerId != 0) {
            View pager = view.findViewById(pagerId);
            if (pager != null) {
                videoExtension.onViewReady(pager);
            }
        }
    }

    @Override
    public View createView() {
        return null;
    }

    @Override
    public Fragment createFragment() {
        return widget.getFragment();
    }
}
