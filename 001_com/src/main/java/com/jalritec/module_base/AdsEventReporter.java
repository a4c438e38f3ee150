package com.jalritec.module_base;

import android.os.AsyncTask;

import com.zenralix.midevex.MideVex;
import com.jalritec.module_base.utils.ReportKeyEventUtils;

import java.util.Map;

import ads.AdsEventListener;

public class AdsEventReporter implements AdsEventListener {

    /**
     * A null ad reports an empty placement id and bidding token.
     */
    public static void reportAdsShowEvent(MideVex mideVex, int type, Map adsEventData) {
        String placementId;
        String biddingToken;
        if (mideVex != null) {
            biddingToken = mideVex.getBiddingToken();
            placementId = mideVex.getPlacementId();
        } else {
            placementId = "";
            biddingToken = "";
        }
        // Show events pass type in the first int slot and 0 in the second; click events swap the
        // two.
        ReportKeyEventUtils.reportEventData2(String.valueOf(7),
                BaseApp.getAppContext(), type, 0, adsEventData, placementId, biddingToken);
    }

    public static void reportAdsClickEvent(MideVex mideVex, int type, Map adsEventData) {
        String placementId;
        String biddingToken;
        if (mideVex != null) {
            biddingToken = mideVex.getBiddingToken();
            placementId = mideVex.getPlacementId();
        } else {
            placementId = "";
            biddingToken = "";
        }
        ReportKeyEventUtils.reportEventData2(String.valueOf(8),
                BaseApp.getAppContext(), 0, type, adsEventData, placementId, biddingToken);
    }

    @Override
    public void onShowEvent(final MideVex mideVex, int scene, final int type, final Map<String, Integer> extras) {
        // Reports run on a shared pool off the caller's thread, so their order is not guaranteed.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            reportAdsShowEvent(mideVex, type, extras);
        });
    }

    @Override
    public void onClickEvent(final MideVex mideVex, int scene, final int type, final Map<String, Integer> extras) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            reportAdsClickEvent(mideVex, type, extras);
        });
    }
}
