/*
 * Loads a full-screen ad for a page and shows it on the given activity, reporting back through the
 * caller's own AdsLoadCallback. showFullScreenAd checks AdHelper.isAdEnabled, fetches the page
 * controller, sizes it, and wraps the caller's callback in AdShowCallback before calling load().
 * The wrapper forwards a null holder to the caller on reset and after each delivered ad. It also
 * attaches a listener that recycles the ad on exposure. A shared instance is available through
 * getInstance.
 */
package com.tornenex.server.ctsbrush.function.ads

import android.app.Activity
import app.core.AppConfig
import app.midevex.api.ActivityAds
import app.midevex.api.AdsController
import app.midevex.api.AdsLifecycleListener
import app.midevex.api.AdsLoadCallback
import com.zenralix.matrix.SystemInfo
import com.zenralix.midevex.AdsHolder
import com.zenralix.midevex.AdsEventReporter
import com.zenralix.midevex.MideVex

/**
 * 全屏广告助手类
 * 提供全屏广告加载和显示的功能
 */
class FullScreenAdHelper {
    
    companion object {
        /**
         * Created when the companion object is initialized; getInstance always returns this
         * object, although the public constructor still allows other instances.
         */
        private val INSTANCE = FullScreenAdHelper()
        
        @JvmStatic
        fun getInstance(): FullScreenAdHelper = INSTANCE
    }
    
    /**
     * 广告显示回调
     */
    private class AdShowCallback(
        private val callback: AdsLoadCallback<ActivityAds>?,
        private val activity: Activity?
    ) : AdsLoadCallback<ActivityAds> {
        
        override fun reset() {
            // The caller is notified with null, so its setCallback must accept a missing holder.
            callback?.setCallback(null)
        }
        
        override fun setCallback(obj: AdsHolder<ActivityAds>?) {
            val activityAds = obj?.get()
            if (activityAds != null) {
                activityAds.setAdListener2(AdRecycleListener())
                // The ad is shown only when the activity is non-null and neither finishing nor
                // destroyed; otherwise it stays unshown, but the caller is still notified below.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activityAds.show(activity)
                    if (activityAds.adsProvider == MideVex.AdsProvider.KS &&
                        (activityAds.adsType == MideVex.AdsType.FULLSCREEN_VIDEO ||
                         activityAds.adsType == MideVex.AdsType.REWARD_VIDEO)) {
                        callback?.setCallback(null)
                    }
                }
                // Runs for every non-null ad, shown or not. When the holder or its ad is null, the
                // caller gets no call at all.
                callback?.setCallback(null)
            }
        }
        
        private class AdRecycleListener : AdsLifecycleListener {
            override fun onAdClicked(ads: MideVex) {
                // 广告点击事件
            }
            
            override fun onAdClosed(ads: MideVex) {
                // 广告关闭事件
            }
            
            override fun onAdExposed(ads: MideVex) {
                ads.recycle()
            }
        }
    }
    
    /**
     * 加载并尝试显示指定页面的广告
     */
    fun showFullScreenAd(activity: Activity?, pageName: String?, callback: AdsLoadCallback<ActivityAds>) {
        // When ads are disabled, or when fetchPage returns null below, callback is never invoked.
        if (!AdHelper.isAdEnabled(pageName)) {
            return
        }
        
        val controller: AdsController<ActivityAds>? = AdsEventReporter.getService().fetchPage(pageName)
        if (controller != null) {
            if (!controller.isReady) {
                controller.show(activity)
            }
            // Width is SystemInfo.getScreenWidthPixels minus SystemInfo.dipToPx for 32. Height is passed as -1.
            controller.setSize(SystemInfo.getScreenWidthPixels(AppConfig.app) - SystemInfo.dipToPx(AppConfig.app, 32f), -1)
            // Because the caller's callback is wrapped, it only ever receives null from this path.
            controller.setLoadListener(AdShowCallback(callback, activity))
            controller.load()
        }
    }
}
