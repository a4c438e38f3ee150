/*
 * Suggests a Wi-Fi channel by counting scan results on every channel of the 2.4 and 5 GHz bands
 * and posting the least crowded channel to channelLiveData. A 5 GHz pick wins over a 2.4 GHz pick.
 * A band where no result matched any channel gives no pick at all, and when there are no picks or
 * no scan results, a random 5 GHz channel is posted. Channels come from the library's band tables,
 * called without a country code.
 */
package app.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsavio.library.function.wifi.channel.WiFiBand
import com.torsavio.library.function.wifi.channel.WiFiChannel
import com.torsavio.library.function.wifi.channel.WiFiChannelCount
import java.util.Random

class WifiChannelViewModel : ViewModel() {

    val channelLiveData = MutableLiveData<Int>()

    fun pickBestChannel(context: Context) {
        val mWiFiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // startScan only requests a scan; scanResults returns the last completed scan, so the
        // counts may be older than this call.
        mWiFiManager.startScan()
        val results = mWiFiManager.scanResults
        val defaultChannels5 = getChannelsForBand(WiFiBand.GHZ5)

        if (results != null && results.size > 0) {
            val channelInfoList2 = ArrayList(
                toChannelInfoList(
                    results, getChannelsForBand(
                        WiFiBand.GHZ2
                    )
                )
            )
            val channelInfoList5 = ArrayList(
                toChannelInfoList(
                    results,
                    getChannelsForBand(WiFiBand.GHZ5)
                )
            )

            var bssidCountGhz2 = 0
            for (channelInfo in channelInfoList2) {
                bssidCountGhz2 += channelInfo.bssidCount
            }

            // Least used channel first; equal counts keep the band's channel order.
            channelInfoList2.sortBy { it.bssidCount }
            channelInfoList5.sortBy { it.bssidCount }
            // -1 marks "no pick" for the band.
            var mostBestChannel = -1
            // If any BSS was counted in the band, its least used channel is taken.
            if (bssidCountGhz2 == 0) {
            } else if (channelInfoList2.isNotEmpty()) {
                // Counts of 3, 0 and 2 on channels 1, 6 and 11 sort channel 6 first, so a free
                // channel is picked only when some other channel in the band is in use.
                mostBestChannel = channelInfoList2[0].wiFiChannel.channel
            }

            var bssidCountGhz5 = 0

            for (channelInfo in channelInfoList5) {
                bssidCountGhz5 += channelInfo.bssidCount
            }

            var mostBestChannel5 = -1
            if (bssidCountGhz5 == 0) {
            } else if (channelInfoList5.isNotEmpty()) {
                mostBestChannel5 = channelInfoList5[0].wiFiChannel.channel
            }

            if (mostBestChannel5 != -1) {
                // LiveData.value must be set on the main thread, so pickBestChannel has to be
                // called there.
                channelLiveData.value = mostBestChannel5
            } else if (mostBestChannel != -1) {
                channelLiveData.value = mostBestChannel
            } else {
                // nextInt needs a positive bound, so this relies on the 5 GHz channel list being
                // non-empty.
                val r = Random().nextInt(defaultChannels5.size)
                channelLiveData.value = defaultChannels5[r].channel
            }
        } else {
            val r = Random().nextInt(defaultChannels5.size)
            channelLiveData.value = defaultChannels5[r].channel
        }
    }

    private fun filterScanResults(scanResults: List<ScanResult>, channel: WiFiChannel): List<ScanResult> {
        val res = ArrayList<ScanResult>()
        for (sr in scanResults) {
            // Both comparisons use the same frequency, so a result matches only on an exact centre
            // frequency: 2437 MHz matches a channel at 2437 MHz, and 2438 MHz matches nothing.
            if (channel.frequency <= sr.frequency && sr.frequency <= channel.frequency) {
                res.add(sr)
            }
        }
        return res
    }

    private fun toChannelInfoList(
            scanResults: List<ScanResult>,
            channels: List<WiFiChannel>
    ): List<WiFiChannelCount> {
        val channelInfoList = ArrayList<WiFiChannelCount>()

        for (channel in channels) {
            val bssidCount = countInChannel(scanResults, channel)
            channelInfoList.add(WiFiChannelCount(channel, bssidCount))
        }

        return channelInfoList.toList()
    }

    fun countInChannel(scanResults: List<ScanResult>, channel: WiFiChannel): Int {
        return filterScanResults(scanResults, channel).size
    }

    private fun getChannelsForBand(band: WiFiBand, countryCode: String? = null): List<WiFiChannel> {
        return band.getWiFiChannels().getChannels(countryCode)
    }
}
