package com.evsalor.server.ctsimple.module.traffic

import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import com.jalritec.module_base.BaseApp
import com.tornenex.server.ctsbrush.function.traffic.NetworkUsageHelper
import flow.sort.FlowSortHeaderData
import flow.sort.FlowSortItemData
import flow.sort.FooterItem
import lazarus.LazarusApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/** Per-uid buckets handed out by NetworkStats, which Robolectric does not shadow. */
@Implements(NetworkStats::class)
class ShadowUidStats {
    val buckets = ArrayDeque<NetworkStats.Bucket>()

    @Implementation
    fun hasNextBucket() = buckets.isNotEmpty()

    @Implementation
    fun getNextBucket(into: NetworkStats.Bucket): Boolean {
        val from = buckets.removeFirst()
        for (name in listOf("mUid", "mRxBytes", "mTxBytes")) {
            val f = NetworkStats.Bucket::class.java.getDeclaredField(name).apply { isAccessible = true }
            f.set(into, f.get(from))
        }
        return true
    }

    @Implementation
    fun close() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowUidStats::class])
class FlowSortViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun bucket(uid: Int, rx: Long, tx: Long) = NetworkStats.Bucket().apply {
        for ((name, v) in listOf("mUid" to uid, "mRxBytes" to rx, "mTxBytes" to tx)) {
            NetworkStats.Bucket::class.java.getDeclaredField(name).apply { isAccessible = true }.set(this, v)
        }
    }

    /** Today's Wi-Fi: 2,000 bytes on the device; per uid as listed. Mobile: nothing. */
    private val stats = object : NetworkStatsManager(app, null) {
        override fun querySummaryForDevice(type: Int, subscriberId: String?, start: Long, end: Long) =
            if (type == ConnectivityManager.TYPE_WIFI) bucket(0, 1500, 500) else bucket(0, 0, 0)

        override fun querySummary(type: Int, subscriberId: String?, start: Long, end: Long): NetworkStats {
            val result = Shadow.newInstanceOf(NetworkStats::class.java)
            if (type == ConnectivityManager.TYPE_WIFI) {
                Shadow.extract<ShadowUidStats>(result).buckets.addAll(listOf(
                    bucket(10001, 100, 50), bucket(10002, 600, 400), bucket(10001, 30, 20),
                    bucket(10004, 15, 5), bucket(10005, 0, 0)))
            }
            return result
        }
    }

    @Before
    fun setUp() {
        if (BaseApp.getApplication() == null) {
            val host = object : LazarusApplication(false, false) {}
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(host, app)
            BaseApp.application = host
        }
        NetworkUsageHelper.init(app, stats)
        for ((uid, name) in listOf(10001 to "Alpha", 10002 to "Beta", 10004 to "Delta", 10005 to "Echo")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.example.${name.lowercase()}"
                applicationInfo = ApplicationInfo().apply {
                    this.uid = uid; packageName = "com.example.${name.lowercase()}"; nonLocalizedLabel = name
                }
            })
        }
    }

    private fun load(type: Int): List<Any> {
        val model = FlowSortViewModel()
        model.loadFlowList(type)
        val deadline = System.currentTimeMillis() + 10_000
        while (model.listLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return model.listLiveData.value!!
    }

    @Test
    fun ranksAppsByTodaysWifiTraffic() {
        val list = load(2)
        assertTrue(list.first() is FlowSortHeaderData)
        assertEquals("2.0KB", (list.first() as FlowSortHeaderData).todayTotalFlow.toString())
        assertTrue(list.last() is FooterItem)
        val apps = list.filterIsInstance<FlowSortItemData>()
        // Beta 1,000 of 2,000 bytes; Alpha's two buckets add to 200; Delta's 20 bytes show the
        // smallest bar, 8; Echo used nothing and is left out.
        assertEquals(listOf("Beta", "Alpha", "Delta"), apps.map { it.appName })
        assertEquals(listOf(1000L, 200L, 20L), apps.map { it.flowLong })
        assertEquals(listOf(50, 10, 8), apps.map { it.flowProgress })
    }

    @Test
    fun mobileTabListsOnlyMobileTraffic() {
        val list = load(1)
        assertEquals(2, list.size)
        assertTrue(list.first() is FlowSortHeaderData && list.last() is FooterItem)
    }
}
