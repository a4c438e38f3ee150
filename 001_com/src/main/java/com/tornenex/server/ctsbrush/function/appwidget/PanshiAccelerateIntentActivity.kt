/*
 * Handles a widget tap for acceleration. It logs the click with source "appwidget", then either
 * starts the accelerate flow and stores the current time, or shows the completion page if the last
 * stored run was within five minutes. In both cases it finishes itself.
 */
package com.tornenex.server.ctsbrush.function.appwidget

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.clean.accelerate.PanshiAccelerateActivity
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity
import app.core.AppConfig
import tracker.TrackerManager
import java.util.concurrent.TimeUnit

class PanshiAccelerateIntentActivity : AppCompatActivity() {
    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.panshi_qx_activity_empty_intent)
        val params = HashMap<String, Any>()
        //吧什么来源
        params["source"] = "appwidget"
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_accelerae_click", params)
        //判断是否最近有清理过加速
        val preferences =
            getSharedPreferences("common", Context.MODE_PRIVATE)
        // A missing key reads as 0, so the first tap gives a difference equal to the current epoch
        // millis, which is far over five minutes, and acceleration starts.
        val lastSpeedTime = preferences?.getLong("speed_clean_time", 0) ?: 0L
        val diffTime = System.currentTimeMillis() - lastSpeedTime
        // Example: a stamp from 3 minutes ago gives 180000 ms, which is not over 300000 ms, so the
        // completion page opens.
        if (diffTime > TimeUnit.MINUTES.toMillis(5)) {
            //保存当前时间
            preferences?.edit()?.putLong(
                "speed_clean_time",
                System.currentTimeMillis()
            )?.apply()
            PanshiAccelerateActivity.start2(this,"appwidget",true)
        } else {
            PanshiNewRecommandActivity.startCompleteActivityPlain(
                this,
                "加速完成",
                getString(R.string.finish_speed_up_desc),
                " ",
                true
            )
        }
        // Finishing right after the launch keeps this empty screen out of the back stack.
        finish()
    }
}
