/*
 * Holds the system WifiManager taken from BaseApp's application context; the private constructor
 * leaves instances, built once under synchronization on first read, as the only way to reach it.
 */
package com.jalritec.module_base.network

import android.content.Context
import android.net.wifi.WifiManager
import com.jalritec.module_base.BaseApp

class WifiInfoManager private constructor() {
    @JvmField
    var wifiManager = (BaseApp.getAppContext()
        .getApplicationContext()
        .getSystemService(Context.WIFI_SERVICE)) as WifiManager

    companion object {
        @JvmField
        val instances: kotlin.Lazy<WifiInfoManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                WifiInfoManager()
            }
    }
}
