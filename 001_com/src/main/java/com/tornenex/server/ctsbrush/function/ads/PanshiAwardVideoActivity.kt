/*
 * Shows one ad for the page named in the "page_name" extra and returns a result to the caller.
 * setupViews checks the page and fetches its controller from AdsEventReporter. When the load
 * callback delivers an ActivityAds, it attaches lifecycle listeners, arms a 10 s timeout and shows
 * the ad. A main-looper handler carries the timeout, a 3 s close grace message after exposure, and
 * repeating click toasts; each of these ends in finishWithResult or a toast. The flags adShowing,
 * rewardEarned and adFinished are shared by the listener callbacks, the process background
 * observer and onPause/onResume, which cancel and re-arm the timeout.
 */
package com.tornenex.server.ctsbrush.function.ads

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.tornenex.server.ctsbrush.R
import com.zenralix.matrix.SystemInfo
import com.zenralix.midevex.AdsHolder
import com.zenralix.midevex.AdsEventReporter
import com.zenralix.midevex.MideVex
import com.torsavio.library.common.utils.ActivityState as ProcessEvent
import com.torsavio.library.common.utils.ProcessObservable
import com.torsavio.library.common.utils.State
import app.databinding.IconLabelBase
import app.midevex.api.ActivityAds
import app.midevex.api.AdsLifecycleListener
import app.midevex.api.AdsLoadCallback
import app.viewmodels.AntiVirusViewModel2
import app.viewmodels.BaseBindingActivity
import java.util.concurrent.atomic.AtomicBoolean

class PanshiAwardVideoActivity : BaseBindingActivity<AntiVirusViewModel2, IconLabelBase>() {


    private var toast: Toast? = null
    private var lifecycleObserver: Observer<ProcessEvent>? = null

    /**
     * This is set when the load callback delivers an ad, and it is recycled in onDestroy.
     */
    var ads: ActivityAds? = null
    //广告是否加载成功并展示
    var adShowing = false
    /**
     * This is set by a click. After that, onResume no longer re-arms the timeout, and a close
     * finishes the activity at once.
     */
    var rewardEarned = false

    /**
     * These are handler message codes used alongside MSG_ACTION_CLICK (1), so all three must stay
     * distinct.
     */
    val msgCloseAd = 1001
    val msgTimeout = 1002

    private val tag = "AwardVideoActivity"


    /**
     * This holds the intent extra once setupViews runs, and it can become null when the extra is
     * absent.
     */
    private var pageName: String? = ""

    //广告是否完成
    val adFinished = AtomicBoolean(false)

    companion object {
        /**
         * 点击标记
         */
        private const val MSG_ACTION_CLICK = 1
    }

    /**
     * The handler is bound to the main looper. Any message is dropped when
     * SystemInfo.isActivityUsable reports false for this activity.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (!SystemInfo.isActivityUsable(this@PanshiAwardVideoActivity)) {
                return
            }
            when (msg.what) {
                MSG_ACTION_CLICK -> {
                    // Removing pending click messages first keeps at most one queued. The toast
                    // then repeats every 3 s until the process goes to the background or the
                    // activity is destroyed.
                    removeMessages(MSG_ACTION_CLICK)
                    showToast(
                        this@PanshiAwardVideoActivity,
                        getString(R.string.complete_deep_clean_toast)
                    )
                    sendEmptyMessageDelayed(MSG_ACTION_CLICK, 3000L)
                }

                // Both the close grace message and the timeout finish with the current adFinished
                // value, so a timeout that fires before the ad closes returns status 2.
                msgCloseAd -> {
                    finishWithResult(adFinished.get())
                }

                msgTimeout -> {
                    finishWithResult(adFinished.get())
                }

                else -> {}
            }
        }
    }

    override fun getViewModelClass(): Class<AntiVirusViewModel2> = AntiVirusViewModel2::class.java
    override fun getLayoutId(): Int = R.layout.panshi_lbesec_activity_award_layout


    override fun setupViews() {
        //广告加载期间做个转圈过渡
        val rotateAnim = AnimationUtils.loadAnimation(this, R.anim.roate_anim)
        binding.trailingIcon.startAnimation(rotateAnim)
        pageName = intent.getStringExtra("page_name")
        // Each failed check (empty page name, ad disabled, no controller) finishes at once with
        // status 2. The code still goes on to register the process observer below.
        if (!TextUtils.isEmpty(pageName)) {
            if (AdHelper.isAdEnabled(pageName)) {
                val controller = AdsEventReporter.getService().fetchPage(pageName)
                if (controller != null) {
                    // show is called only while the controller is not ready. load is called in
                    // every case, after the listener is set.
                    if (!controller.isReady) {
                        controller.show(this)
                    }
                    // The width is the screen width minus 32 dp; the height is passed as -1.
                    controller.setSize(
                        SystemInfo.getScreenWidthPixels(this) - SystemInfo.dipToPx(this, 32f),-1
                    )
                    controller.setLoadListener(object :
                        AdsLoadCallback<ActivityAds> {
                        override fun setCallback(holder: AdsHolder<ActivityAds>) {
                            ads = holder.get()
                            if (ads != null) {
                                ads?.setAdListener2(object : AdsLifecycleListener {
                                    override fun onAdExposed(ad: MideVex) {
                                        // If the ad already closed before exposure, the activity
                                        // finishes now. Otherwise a 3 s grace message is queued,
                                        // and onAdClosed finishes early while that message is
                                        // pending.
                                        if (adFinished.get()) {
                                            finishWithResult(adFinished.get())
                                        } else {
                                            handler.sendMessageDelayed(
                                                handler.obtainMessage(
                                                    msgCloseAd
                                                ), 3000L
                                            )
                                        }
                                    }

                                    override fun onAdClicked(ad: MideVex) {
                                        rewardEarned = true
                                        //点击广告将超时任务重置，认为观看成功
                                        handler.removeMessages(msgTimeout)
                                        //开始模拟执行任务
                                        handler.sendEmptyMessage(MSG_ACTION_CLICK)
                                    }

                                    override fun onAdClosed(ad: MideVex) {
                                        adFinished.set(true)
                                        // This finishes early while the 3 s grace message is still
                                        // pending, or once the ad was clicked (going to the
                                        // background clears that message). A close that arrives
                                        // before exposure is handled in onAdExposed.
                                        if (handler.hasMessages(msgCloseAd) || rewardEarned) {
                                            handler.removeMessages(msgCloseAd)
                                            finishWithResult(adFinished.get())
                                        }
                                    }
                                })
                                //activity 10s超时handler防护
                                handler.removeMessages(msgTimeout)
                                // Any earlier timeout was removed just above, so only one is
                                // pending.
                                handler.sendMessageDelayed(
                                    handler.obtainMessage(msgTimeout),
                                    10000L
                                )

                                ads?.show(this@PanshiAwardVideoActivity)
                                adShowing = true
                                //快手的全屏视频和激励视频直接以失败结束
                                if (ads?.adsProvider == MideVex.AdsProvider.KS) {
                                    if (ads?.adsType == MideVex.AdsType.FULLSCREEN_VIDEO
                                        || ads?.adsType == MideVex.AdsType.REWARD_VIDEO
                                    ) {
                                        finishWithResult(false)
                                    }
                                }
                            } else {
                                finishWithResult(false)
                            }
                        }

                        // A reset from the loader also ends the activity with status 2.
                        override fun reset() {
                            finishWithResult(false)
                        }
                    })
                    //加载广告
                    controller.load()
                } else {
                    finishWithResult(false)
                }
            } else {
                finishWithResult(false)
            }
        } else {
            finishWithResult(false)
        }
        //监听app应用前后台状态
        lifecycleObserver =
            Observer<ProcessEvent> { event ->
                if (event.state == State.BACKGROUND) {
                    Log.i(tag, "onBackground")
                    handler.removeMessages(MSG_ACTION_CLICK)
                    // This clears every pending message, including the timeout and the close grace
                    // message. Afterwards a clicked ad finishes when it closes; otherwise onResume
                    // re-arms the timeout.
                    handler.removeCallbacksAndMessages(null)
                } else if (event.state == State.FOREGROUND) {
                    Log.i(tag, "onForeground")
                }
            }
        // observeForever has no lifecycle owner, so onDestroy must remove this observer or it
        // would outlive the activity.
        ProcessObservable.instance.stateLiveData
            .observeForever(lifecycleObserver!!)
    }

    override fun onBackPressed() {
        //屏蔽返回的响应
    }

    /**
     * Status 1 means the ad was closed (adFinished is true), and 2 covers every other ending. The
     * result code is always RESULT_OK, so callers must read result_status. page_name is sent back
     * as "" when it is null.
     */
    fun finishWithResult(isAdFinish: Boolean) {
        val intent = Intent()
        intent.putExtra("result_status", if (isAdFinish) 1 else 2)
        if (pageName != null) {
            intent.putExtra("page_name", pageName)
        } else {
            intent.putExtra("page_name", "")
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    fun showToast(context: Context, msg: String) {
        // Each call replaces the stored toast, so onDestroy cancels only the most recent one.
        toast = Toast(context)
        toast!!.setGravity(Gravity.TOP, 0, SystemInfo.dipToPx(context, 90f))
        val inflate = LayoutInflater.from(context).inflate(R.layout.panshi_lbesec_layout_totast, null)
        val textView = inflate.findViewById<TextView>(R.id.tv_toast)
        textView!!.text = msg
        toast!!.setView(inflate)
        toast!!.duration = Toast.LENGTH_SHORT
        toast!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        toast?.cancel()
        // Clearing the handler and removing the forever observer stop any further callbacks into
        // this destroyed activity. The ad is then recycled if one was delivered.
        handler.removeCallbacksAndMessages(null)
        if (lifecycleObserver != null) {
            ProcessObservable.instance.stateLiveData
                .removeObserver(lifecycleObserver!!)
        }
        ads?.recycle()
    }

    override fun onPause() {
        super.onPause()
        Log.i(tag, "onPause()")
        // Dropping the timeout while paused means time spent away does not count toward the 10 s.
        // onResume decides whether to arm it again.
        handler.removeMessages(msgTimeout)
    }

    override fun onResume() {
        super.onResume()
        Log.i(tag, "onResume()")
        // The timeout restarts only while the ad is showing and has not been clicked. A clicked ad
        // is never timed out.
        // An ad that has already closed with no grace message pending finishes here.
        if (adShowing && adFinished.get() && !handler.hasMessages(msgCloseAd)) {
            finishWithResult(adFinished.get())
        } else if (adShowing && !rewardEarned) {
            handler.removeMessages(msgTimeout)
            handler.sendMessageDelayed(handler.obtainMessage(msgTimeout), 10000L)
        }
    }

}
