/*
 * Shows a loading screen with a rotating icon while a full-screen ad for a named page is fetched
 * and shown, then closes itself and may open the splash screen. start puts the page name and the
 * splash flag into the intent. setupViews reads the page name and calls loadAd. The exits used
 * here all go through finishActivity: ad disabled, no controller, ad exposed, KS video shown, or a
 * load reset.
 */
package com.tornenex.server.ctsbrush.function.ads

import app.midevex.api.ActivityAds
import app.midevex.api.AdsLifecycleListener
import app.midevex.api.AdsLoadCallback
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.mainpage.PanshiMainHomeActivity
import com.zenralix.matrix.SystemInfo
import com.zenralix.midevex.AdsHolder
import com.zenralix.midevex.AdsEventReporter
import com.zenralix.midevex.MideVex
import app.databinding.IconPairBaseBinding
import app.viewmodels.AntiVirusViewModel2
import app.viewmodels.BaseBindingActivity

class PanshiFullScreenAdActivity : BaseBindingActivity<AntiVirusViewModel2, IconPairBaseBinding>() {

    companion object {
        /**
         * The extra keys must match the ones read in setupViews and finishActivity.
         */
        fun start(ctx: Context, adPageName: String, launchSplash: Boolean) {
            ctx.startActivity(Intent(ctx, PanshiFullScreenAdActivity::class.java).apply {
                putExtra("extra_ad_page_name", adPageName)
                putExtra("extra_launch_splash", launchSplash)
            })
        }
    }

    /**
     * Ends the host screen when the ad is exposed, not when it is closed. recycle is called on the
     * ad before finishActivity, and clicks and closes do nothing.
     */
    class AdCloseListener(private val activity: PanshiFullScreenAdActivity) : AdsLifecycleListener {

        override fun onAdExposed(ads: MideVex) {
            ads.recycle()
            activity.finishActivity()
        }

        override fun onAdClicked(ads: MideVex) {
        }

        override fun onAdClosed(ads: MideVex) {
        }
    }


    override fun getLayoutId(): Int = R.layout.panshi_qx_activity_clean_finish_ad
    override fun getViewModelClass(): Class<AntiVirusViewModel2> = AntiVirusViewModel2::class.java

    /**
     * Because super is not called, the back key never ends this screen.
     */
    override fun onBackPressed() {
        //forbid back key
    }

    /**
     * The lint suppression covers passing an R.animator id to AnimationUtils.loadAnimation.
     */
    @SuppressLint("ResourceType")
    override fun setupViews() {
        val anim = AnimationUtils.loadAnimation(this, R.animator.roate_anim)
        binding.rightIcon.startAnimation(anim)
        // With no page-name extra, loadAd is never called.
        intent?.getStringExtra("extra_ad_page_name")?.let {
            loadAd(it)
        }
    }

    fun finishActivity() {
        // The splash opens only when the launch flag was set and SystemInfo.isActivityUsable returns true.
        // The activity finishes either way.
        if (getIntent().getBooleanExtra("extra_launch_splash", false) && SystemInfo.isActivityUsable(this)) {
            PanshiMainHomeActivity.startSplash(this)
        }
        finish()
    }

    fun loadAd(pageName: String) {
        // 检查广告开关
        if (!AdHelper.isAdEnabled(pageName)) {
            finishActivity()
            return
        }

        val adController = AdsEventReporter.getService().fetchPage(pageName)
        // When no controller exists for the page, the activity finishes.
        if (adController == null) {
            finishActivity()
            return
        }
        adController?.let { controller ->
            if (!controller.isReady) {
                controller.show(this)
            }
            // The listener is registered before load() so its callbacks are in place when the load
            // completes.
            controller.setLoadListener(object : AdsLoadCallback<ActivityAds> {
                override fun setCallback(holder: AdsHolder<ActivityAds>?) {
                    val ads = holder?.get()
                    ads?.setAdListener2(AdCloseListener(this@PanshiFullScreenAdActivity))
                    ads?.show(this@PanshiFullScreenAdActivity)
                    // KS full-screen and reward videos end the screen right after show. For
                    // example, a KS REWARD_VIDEO finishes here, while any other provider or type
                    // waits for onAdExposed.
                    if (ads?.adsProvider == MideVex.AdsProvider.KS) {
                        if (ads?.adsType == MideVex.AdsType.FULLSCREEN_VIDEO || ads?.adsType == MideVex.AdsType.REWARD_VIDEO) {
                            finishActivity()
                        }
                    }
                }

                // A reset ends the screen the same way a disabled ad or a missing controller does.
                override fun reset() {
                    finishActivity()
                }
            })
            controller.load()
        }
    }
}
