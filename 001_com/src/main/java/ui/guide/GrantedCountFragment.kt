/*
 * Shows a notification-access prompt whose counter starts at a random value and keeps climbing,
 * and sends the user to the system notification-listener settings. setupViews subscribes to the
 * "granted_increase_num" RxBus event, sets the starting count and schedules tickRunnable on a
 * main-looper Handler. Each tick posts a random increment to that event, and the subscriber
 * animates the text toward the new total. onDestroy removes both runnables and the RxBus
 * subscription.
 */
package ui.guide

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.core.AppConfig
import app.databinding.FragmentNotificationGuideBinding
import app.viewmodels.AntiVirusViewModel2
import app.viewmodels.BaseFragment
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.clean.notification.PanshiTongzhiAccessYinDaoActivity
import com.blankj.rxbus.RxBus
import com.torsavio.library.common.utils.AnimationHelper
import java.util.Locale
import java.util.Random

class GrantedCountFragment :
    BaseFragment<AntiVirusViewModel2, FragmentNotificationGuideBinding>() {

    private var random: Random? = null
    private val mode = 1
    private var handler: Handler? = null
    private var grantedNum: Long = 0

    /**
     * Runs 200 ms after the settings screen is opened, so the guide activity is started after it.
     */
    private val launchGuideRunnable = Runnable {
        openGuideActivity()
    }

    private fun openGuideActivity() {
        val intent = Intent(AppConfig.app, PanshiTongzhiAccessYinDaoActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity!!.startActivity(intent)
    }

    override fun setupViews() {
        handler = Handler(Looper.getMainLooper())
        RxBus.getDefault().subscribe(this, "granted_increase_num", object : RxBus.Callback<Number>() {
            override fun onEvent(t: Number?) {
                // baseNum is captured before grantedNum grows, so each animation counts up from
                // its own start; e.g. 1291100 plus 150 animates 1291100 to 1291250 over 500 ms.
                val increaseNum = t!!.toInt()
                val baseNum = grantedNum
                grantedNum += increaseNum
                AnimationHelper.ofInt(0, increaseNum) {
                    binding.tvCount.text = String.format(Locale.getDefault(), "%1\$s", baseNum + (it?.animatedValue as Int))
                }?.setDuration(500)?.start()
            }
        })
        binding.btnSettings.setOnClickListener {
            openNotificationListenerSettings()
        }

        random = Random()
        // The starting count falls in 1291093..1291392, because nextInt(300) returns 0..299.
        grantedNum = (1291093 + random!!.nextInt(300)).toLong()
        binding.tvCount.text = String.format(Locale.getDefault(), "%1\$s", grantedNum)
        // random must be set before this post, because tickRunnable dereferences it with !!.
        handler?.postDelayed(tickRunnable, 1000)
    }

    // Posts a random increment to the counter every second
    private val tickRunnable = object : Runnable {

        override fun run() {
            // nextInt(200) + 120 yields increments from 120 to 319.
            RxBus.getDefault().post(random!!.nextInt(200) + 120, "granted_increase_num")
            handler!!.postDelayed(this, 1000)
        }
    }

    fun openNotificationListenerSettings() {
        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
        activity!!.startActivity(intent)
        handler!!.postDelayed(launchGuideRunnable, 200)
    }

    override fun getLayoutId() = R.layout.panshi_qx_fragment_notification_guide

    override fun getViewModelClass() = AntiVirusViewModel2::class.java

    /**
     * tickRunnable reposts itself, so it would keep firing after destruction unless it is removed
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler!!.removeCallbacks(launchGuideRunnable)
            handler!!.removeCallbacks(tickRunnable)
        }

        RxBus.getDefault().unregister(this)
    }
}
