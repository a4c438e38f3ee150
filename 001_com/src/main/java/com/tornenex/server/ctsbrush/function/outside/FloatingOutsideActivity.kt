package com.tornenex.server.ctsbrush.function.outside

import android.app.Activity
import android.os.Bundle

/**
 * Opens the floating weather view (EXTRA_FLOATING "weather") or news view (any other value) over
 * other apps, then finishes.
 */
class FloatingOutsideActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        FloatingOutsideWindow(applicationContext, intent.getStringExtra(EXTRA_FLOATING) == "weather").show()
        finish()
    }

    companion object {
        const val EXTRA_FLOATING = "EXTRA_FLOATING"
    }
}
