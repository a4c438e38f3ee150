package app.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiChannelViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun scan(vararg frequencies: Int) {
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(frequencies.mapIndexed { i, f ->
            ScanResult().apply { BSSID = "00:00:00:00:00:%02x".format(i); frequency = f }
        })
    }

    private fun pick(): Int {
        val model = WifiChannelViewModel()
        model.pickBestChannel(context)
        return model.channelLiveData.value!!
    }

    @Test
    fun picksTheLeastUsedFiveGigahertzChannel() {
        // 36, 40 and 44 are taken (36 twice); 48 is the first free 5 GHz channel.
        scan(5180, 5180, 5200, 5220, 2412)
        assertEquals(48, pick())
    }

    @Test
    fun fallsBackToTwoPointFourGigahertzThenToARandomFiveGigahertzChannel() {
        // Only 2.4 GHz neighbours (channels 1 and 2): the least used 2.4 GHz channel is 3.
        scan(2412, 2412, 2417)
        assertEquals(3, pick())

        // No scan results at all: some 5 GHz channel.
        scan()
        val five = listOf(36, 40, 44, 48, 52, 56, 60, 64) + (100..144 step 4) + (149..165 step 4)
        assertTrue(pick() in five)

        // Only frequencies off every channel centre count as no neighbours too.
        scan(2413, 5181)
        assertTrue(pick() in five)
    }
}
