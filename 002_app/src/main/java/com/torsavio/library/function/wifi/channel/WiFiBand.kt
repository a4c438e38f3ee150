package com.torsavio.library.function.wifi.channel

/**
 * The two Wi-Fi bands, each with its list of channels.
 */
enum class WiFiBand(private val channels: WiFiChannels) {
    // 2.4 GHz: channels 1 to 13, 5 MHz apart from 2412 MHz.
    GHZ2(WiFiChannels((1..13).map { WiFiChannel(it, 2407 + 5 * it) })),

    // 5 GHz: the 20 MHz channels of UNII-1 to UNII-3, 5000 MHz + 5 MHz per channel number.
    GHZ5(WiFiChannels(((36..64 step 4) + (100..144 step 4) + (149..165 step 4)).map { WiFiChannel(it, 5000 + 5 * it) }));

    fun getWiFiChannels(): WiFiChannels = channels
}

class WiFiChannels(private val channels: List<WiFiChannel>) {
    /**
     * The band's channels in ascending order; no country narrows the list.
     */
    fun getChannels(countryCode: String?): List<WiFiChannel> = channels
}
