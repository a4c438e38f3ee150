/*
 * Groups the optional listener interfaces and extension keys that ad implementations can accept,
 * together with a shared map from each key to the Java type expected for it. Only the
 * scrollable-view and content-theme keys are mapped at class load; any other key resolves to a
 * class only after registerListenerClass has stored one.
 */
package com.zenralix.midevex;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MideVexExtensions {


    public interface VideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onProgressUpdate(long current, long total);

        void onClickRetry();
    }

    public interface RewardVerifyListener {
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    public interface DownloadListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ZoomOutListener {
        void onZoomOut();
    }

    public interface LandingPageHost {
        void openUrl(String url);

        Activity getActivity();
    }

    public interface SplashZoomListener {
        void onZoom();
    }

    public static String gdtSplashZoom = "gdt_splash_zoom";
    public static String skipVideo = "skip_video";
    public static String rewardVerify = "reward_verify";
    public static String dislikeDialog = "dislike_dialog";
    public static String ttExpressVideoListener = "tt_express_video_listener";
    public static String baiduFeedAdListener = "baidu_feed_ad_listener";
    public static String scrollableViewListener = "scrollable_view_listener";
    public static String contentTheme = "content_theme";

    /**
     * A plain HashMap: put replaces any class already stored under the same key, and
     * getListenerClass returns null for a key never registered.
     */
    public static final Map<String, Class<?>> classRegistry = new HashMap<>();

    static {
        classRegistry.put(scrollableViewListener, ScrollableViewListener.class);
        classRegistry.put(contentTheme, ContentThemeType.class);
    }

    public static Class<?> getListenerClass(String name) {
        return classRegistry.get(name);
    }

    /**
     * Overwrites any existing mapping, including the two put in at class load.
     */
    public static void registerListenerClass(String name, Class<?> clazz) {
        classRegistry.put(name, clazz);
    }


    public interface ScrollableViewListener {
        void onViewReady(View scrollableView);
    }

    public enum ContentThemeType {
        LIGHT,
        DARK,
    }
}
