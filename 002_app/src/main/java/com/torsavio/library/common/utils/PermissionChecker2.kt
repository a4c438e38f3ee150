package com.torsavio.library.common.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import app.core.AppConfig
import permission.ExtraPermissionChecker

/**
 * Runtime permission state. The startCheck* calls follow a request that was just sent: they look
 * again every second, for a minute at most, and log once the permission is granted.
 */
object PermissionChecker2 {
    private const val TAG = "PermissionChecker2"
    private val handler = Handler(Looper.getMainLooper())

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppConfig.app, permission) == PackageManager.PERMISSION_GRANTED

    fun startCheckStorage() = startCheck(Manifest.permission.WRITE_EXTERNAL_STORAGE) { isGranted(it) }

    fun startCheckLocation() = startCheck(Manifest.permission.ACCESS_FINE_LOCATION) { isGranted(it) }

    fun startCheckExtraPermissions() = startCheck("extra") { ExtraPermissionChecker.isGranted(AppConfig.app) }

    private fun startCheck(name: String, granted: (String) -> Boolean) {
        var tries = 0
        handler.post(object : Runnable {
            override fun run() {
                if (granted(name)) {
                    Log.d(TAG, "$name granted")
                } else if (++tries < 60) {
                    handler.postDelayed(this, 1000)
                }
            }
        })
    }
}
