/*
 * Reads the active network's state through ConnectivityManager. Both checks answer false when
 * there is no such service or no active network.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Connection state of the active network.
 */
object NetworkUtils {

    fun isConnected(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    fun isWifiConnected(context: Context): Boolean {
        val info = activeNetwork(context) ?: return false
        // True only for Wi-Fi; a connected mobile network gives false.
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    private fun activeNetwork(context: Context): NetworkInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo
    }
}
