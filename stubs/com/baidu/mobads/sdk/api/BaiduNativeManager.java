// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface PortraitVideoAdListener extends FeedAdListener {
        void onAdClick();
    }

    public BaiduNativeManager(Context context, String placementId) {
    }

    public void setAppSid(String appSid) {
    }

    public void setBidFloor(int bidFloor) {
    }

    private void answer(FeedAdListener listener) {
        StubAds.post(() -> listener.onNativeLoad(new ArrayList<>(Collections.singletonList(new XAdNativeResponse()))));
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        answer(listener);
    }

    public void loadPortraitVideoAd(RequestParameters parameters, PortraitVideoAdListener listener) {
        answer(listener);
    }

    public void loadBidAdForFeed(String response, FeedAdListener listener) {
        answer(listener);
    }

    public void loadBidAdForPortraitVideo(String response, PortraitVideoAdListener listener) {
        answer(listener);
    }

    public String getFeedBiddingToken(RequestParameters parameters) {
        return "";
    }

    public String getPortraitVideoBiddingToken(RequestParameters parameters) {
        return "";
    }
}
