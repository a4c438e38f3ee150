package com.torsavio.library.function.wifi.channel

/**
 * How many scanned access points (BSSIDs) sit on one channel.
 */
data class WiFiChannelCount(val wiFiChannel: WiFiChannel, val bssidCount: Int)
