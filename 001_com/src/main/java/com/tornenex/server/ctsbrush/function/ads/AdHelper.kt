/*
 * Drives per-page ad controllers from the ad service through three entry points. preloadAd calls
 * load() with no listener. showAd attaches a listener and sets a zero timeout instead of calling
 * load(). showAdOrRun sizes, listens and loads in one step. Every entry point first checks
 * isAdEnabled against the page's preferences, and the two show paths run the caller's runnable
 * instead when ads are off or fetchPage returns null. Each shown ad gets a lifecycle listener that
 * recycles it on exposure.
 */
package com.tornenex.server.ctsbrush.function.ads

import android.app.Activity
import app.core.AppConfig
import app.preference.base.AppPreferences
import app.midevex.api.ActivityAds
import app.midevex.api.AdsController
import app.midevex.api.AdsLifecycleListener
import app.midevex.api.AdsLoadCallback
import com.zenralix.matrix.SystemInfo
import com.zenralix.midevex.AdsHolder
import com.zenralix.midevex.AdsEventReporter
import com.zenralix.midevex.MideVex
import com.zenralix.midevex.loader.WaterfallAdsLoader
import com.jalritec.module_base.BaseApp

/**
 * 广告助手类
 * 提供广告加载、显示相关功能
 */
object AdHelper {
    /**
     * 广告回收监听器
     */
    class AdCloseRecycler : AdsLifecycleListener {
        override fun onAdClicked(ads: MideVex?) {}
        
        override fun onAdClosed(ads: MideVex?) {}
        
        /**
         * Recycling happens only on exposure; clicks and closes do nothing, and a null ads is
         * skipped by the safe call.
         */
        override fun onAdExposed(ads: MideVex?) {
            ads?.recycle()
        }
    }
    
    /**
     * 显示广告或执行Runnable
     */
    @JvmStatic
    fun showAdOrRun(activity: Activity, pageName: String?, runnable: Runnable?) {
        if (!isAdEnabled(pageName)) {
            runnable?.run()
            return
        }
        
        val controller: AdsController<ActivityAds>? = AdsEventReporter.getService().fetchPage(pageName)
        if (controller != null) {
            // Width is the activity's screen width in pixels minus 32 dp converted to pixels; for
            // example, a 1080-px screen where dipToPx returns 96 gives 984. The height of -1 is
            // passed as is.
            controller.setSize(SystemInfo.getScreenWidthPixels(activity) - SystemInfo.dipToPx(activity, 32f), -1)
            if (!controller.isReady) {
                controller.show(activity)
            }
            // The listener is registered before load() is called, so a result delivered during
            // load() already has a receiver.
            controller.setLoadListener(object : AdsLoadCallback<ActivityAds> {
                override fun reset() {
                    runnable?.run()
                }
                
                override fun setCallback(holder: AdsHolder<ActivityAds>?) {
                    // When SystemInfo.isActivityUsable rejects the activity, the ad is skipped and the
                    // runnable runs instead.
                    if (SystemInfo.isActivityUsable(activity)) {
                        val ad = holder!!.get()
                        // The shown ad gets AdCloseRecycler, which only recycles it, so on this
                        // branch the runnable is not run by this path.
                        ad.setAdListener2(AdCloseRecycler())
                        ad.show(activity)
                    } else {
                        runnable?.run()
                    }
                }
            })
            controller.load()
        } else {
            runnable?.run()
        }
    }
    
    /**
     * 预加载广告
     */
    @JvmStatic
    fun preloadAd(activity: Activity, pageName: String?) {
        // Unlike the show methods, there is no fallback to run when ads are disabled; the method
        // simply returns.
        if (!isAdEnabled(pageName)) return
        
        val controller: AdsController<ActivityAds>? = AdsEventReporter.getService().fetchPage(pageName)
        if (controller != null) {
            // Uses the same width formula as showAdOrRun, but measured from AppConfig.app instead
            // of the activity.
            controller.setSize(SystemInfo.getScreenWidthPixels(AppConfig.app) - SystemInfo.dipToPx(AppConfig.app, 32f), -1)
            if (!controller.isReady) {
                controller.show(activity)
            }
            // No load listener is registered before this load().
            controller.load()
        }
    }
    
    /**
     * 检查广告是否已启用
     */
    @JvmStatic
    fun isAdEnabled(pageName: String?): Boolean {
        val preferences = AppPreferences.getInstance(AppConfig.app).getPreferences(pageName)
        val enabled = preferences.getBoolean("key_enable", false)
        val status = preferences.getStatus("key_interval")
        // Example: key_enable true with no key_interval status gives true. A missing key_enable
        // gives false whatever the status, because the default is false. A status whose isEnabled
        // is false also gives false.
        return enabled && (status == null || status.isEnabled)
    }
    
    /**
     * 显示广告
     */
    fun showAd(activity: Activity, pageName: String, runnable: Runnable) {
        if (!isAdEnabled(pageName)) {
            runnable.run()
            return
        }
        
        val controller: AdsController<ActivityAds>? = AdsEventReporter.getService().fetchPage(pageName)
        if (controller != null) {
            // Unlike showAdOrRun, this path sets no size and never calls load().
            if (!controller.isReady) {
                controller.show(activity)
            }
            controller.setLoadListener(AdRunnableCallback(runnable, activity))
            // A zero timeout peeks at what preloadAd loaded, which the loader does only in preload mode.
            (controller as? WaterfallAdsLoader<*>)?.setPreloadEnabled(true)
            controller.setTimeout(0)
        } else {
            runnable.run()
        }
    }
    
    /**
     * 广告Runnable回调
     */
    private class AdRunnableCallback(
        private val runnable: Runnable,
        private val activity: Activity
    ) : AdsLoadCallback<ActivityAds> {
        override fun reset() {
            // Reset runs the runnable, so the caller continues even when no ad is delivered.
            runnable.run()
        }
        
        override fun setCallback(holder: AdsHolder<ActivityAds>?) {
            val ad = holder?.get()
            if (ad != null) {
                ad.setAdListener2(AdRunnableListener(runnable))
                ad.show(activity)
                // For KS full-screen or reward video ads, the runnable also runs right after show,
                // in addition to the run from AdRunnableListener.onAdExposed.
                if (ad.adsProvider == MideVex.AdsProvider.KS && 
                    (ad.adsType == MideVex.AdsType.FULLSCREEN_VIDEO || 
                     ad.adsType == MideVex.AdsType.REWARD_VIDEO)) {
                    runnable.run()
                }
            } else {
                runnable.run()
            }
        }
    }
    
    /**
     * 广告Runnable监听器
     */
    private class AdRunnableListener(private val runnable: Runnable) : AdsLifecycleListener {
        override fun onAdClicked(ads: MideVex) {}
        
        override fun onAdClosed(ads: MideVex) {}
        
        override fun onAdExposed(ads: MideVex) {
            // The ad is recycled before the runnable runs, so the continuation starts after the ad
            // has been released.
            ads.recycle()
            runnable.run()
        }
    }
    
    /**
     * 清除广告间隔设置
     */
    @JvmStatic
    fun clearAdInterval(pageName: String?) {
        val preferences = AppPreferences.getInstance(BaseApp.getAppContext()).getPreferences(pageName)
        // Removes the key_interval entry that isAdEnabled passes to getStatus for this pageName.
        // key_enable is left untouched.
        preferences.edit().remove("key_interval").apply()
    }
}
