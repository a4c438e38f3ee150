// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The content feed: each page answers with one plain ad item. */
public class NativeCPUManager {
    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);

        void onExitLp();
    }

    private final CPUAdListener listener;
    private int pageSize = 1;

    public NativeCPUManager(Context context, String placementId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int timeout) {
    }

    public void loadAd(int page, int channelId, boolean showAd) {
        StubAds.post(() -> {
            List<IBasicCPUData> items = new ArrayList<>();
            items.add(new IBasicCPUData() {
                public String getType() {
                    return "ad";
                }

                public String getTitle() {
                    return "Ad";
                }

                public String getAuthor() {
                    return "";
                }

                public String getBrandName() {
                    return "";
                }

                public String getUpdateTime() {
                    return "";
                }

                public int getPlayCounts() {
                    return 0;
                }

                public String getThumbUrl() {
                    return "";
                }

                public List<String> getImageUrls() {
                    return Collections.emptyList();
                }

                public List<String> getSmallImageUrls() {
                    return Collections.emptyList();
                }
            });
            listener.onAdLoaded(items);
        });
    }
}
