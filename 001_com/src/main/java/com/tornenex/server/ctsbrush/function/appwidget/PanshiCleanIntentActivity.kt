/*
 * Handles a widget tap for garbage cleaning. It logs the click with source "appwidget", then
 * starts the clean flow unless GarbageCleanManager reports a recent clean, in which case it shows
 * the completion page. It finishes itself either way.
 */
package com.tornenex.server.ctsbrush.function.appwidget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity
import com.tornenex.server.ctsbrush.function.common.PanshiNewRecommandActivity
import com.torsavio.library.function.clean.garbage.GarbageCleanManager
import app.core.AppConfig
import tracker.TrackerManager

class PanshiCleanIntentActivity : AppCompatActivity() {
    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.panshi_qx_activity_empty_intent)
        val params = HashMap<String, Any>()
        //吧什么来源
        params["source"] = "appwidget"
        TrackerManager.getInstance(AppConfig.app).trackEvent("event_trash_clean_click", params)
        //判断是否最近有清理过
        if (!GarbageCleanManager.getInstance().isCleanedRecently()) {
            PanshiGarbageCleanActivity.start(this, "appwidget", true)
        } else {
            PanshiNewRecommandActivity.startCompleteActivityPlain(
                this,
                resources.getString(R.string.garbage_clean),
                resources.getString(R.string.this_cleaned_up_garbage),
                " ",
                true
            )
        }
        // Finishing after the launch means no blank screen stays behind.
        finish()
    }
}
