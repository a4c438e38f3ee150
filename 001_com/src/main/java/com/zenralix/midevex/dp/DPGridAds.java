/*
 * Wraps a DP SDK grid or double-feed widget as a placement that is shown through a fragment. The
 * constructor builds the widget from the placement params, createFragment hands out the widget's
 * fragment, and release destroys the widget after the base release. Once bindExtensions has stored
 * a scrollable-view listener from the load result, each onViewResumed looks up the SDK's grid
 * RecyclerView in the shown content view and passes it to that listener.
 */
package com.zenralix.midevex.dp;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.zenralix.midevex.MideVex;
import com.zenralix.midevex.MideVexExtensions;
import com.zenralix.midevex.loader.AdLoadResult;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPage;
import com.zenralix.midevex.proto.nano.MideVexProto$AdsPlacement;
import com.zenralix.midevex.proto.nano.MideVexProto$DPGridWidgetParams;

import java.util.UUID;

import ads.manager.MideVexManager;

public class DPGridAds extends DPAdsImpl {
    public final IDPWidget widget;
    // Id of the SDK's internal RecyclerView, looked up by resource name
    public final int recyclerViewId = getContext().getResources().getIdentifier("ttdp_grid_recycler_view", "id", getContext().getPackageName());
    public MideVexExtensions.ScrollableViewListener extension;

    public DPGridAds(MideVexManager manager, UUID trackId, MideVexProto$AdsPage mideVexPage, MideVexProto$AdsPlacement mideVexPlacement, MideVexProto$DPGridWidgetParams params) {
        super(manager, trackId, mideVexPage, mideVexPlacement, true);
        // getIdentifier returns 0 when no id of that name exists, so the error is logged but the
        // widget is still built; onViewResumed then never binds the listener.
        if (recyclerViewId == 0) {
            Log.e("MideVex","找不到DPSDK的RecyclerView，如果更新了DPSDK，请检查代码");
        }
        DPWidgetGridParams widgetParams = DPWidgetGridParams.obtain();
        // No listener methods are overridden, so this placement reacts to none of the grid's
        // callbacks.
        widgetParams.listener(new IDPGridListener() {
        });
        // doubleFeed picks the two-column feed widget, otherwise the plain grid; both come from
        // the same params object.
        if (params.doubleFeed) {
            widget = DPSdk.factory().createDoubleFeed(widgetParams);
        } else {
            widget = DPSdk.factory().createGrid(widgetParams);
        }
    }

    @Override
    public void bindExtensions(AdLoadResult<? extends MideVex> adLoadResult) {
        super.bindExtensions(adLoadResult);
        // onViewResumed accepts a null value here and then does nothing.
        extension = (MideVexExtensions.ScrollableViewListener) adLoadResult.getExtension(MideVexExtensions.scrollableViewListener);
    }

    @Override
    public void release() {
        super.release();
        // Runs after the base release, so the widget is torn down last.
        widget.destroy();
    }

    @Override
    public void onViewResumed(View contentView) {
        if (extension == null) return;
        if (recyclerViewId == 0) {
            return;
        }
        // The list may not exist yet, for example before the SDK fragment has inflated its layout;
        // a null result just skips this resume.
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(recyclerViewId);
        if (recyclerView == null) {
            return;
        }
        extension.onViewReady(recyclerView);
    }

    @Override
    public View createView() {
        // This placement is shown only as a fragment, so no plain view is built.
        return null;
    }

    @Override
    public Fragment createFragment() {
        return widget.getFragment();
    }
}
