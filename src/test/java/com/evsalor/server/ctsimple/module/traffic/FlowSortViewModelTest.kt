/*
 * Checks the traffic ranking screen's model against fixed network records: setUp installs an
 * application host, publishes a stats service and fills it with Wi-Fi and mobile records, then
 * installs apps whose uids match those records. load() asks FlowSortViewModel for one tab and runs
 * the main looper until the list arrives. Each list is expected to open with a header holding
 * today's total, end with a footer, and hold one item per installed app that used traffic today,
 * largest first.
 */
package com.evsalor.server.ctsimple.module.traffic

import android.app.Application
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.jalritec.module_base.BaseApp
import com.tornenex.server.ctsbrush.function.traffic.NetworkUsageHelper
import driver.NetworkStatsService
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

@RunWith(RobolectricTestRunner::class)
class FlowSortViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** Today's Wi-Fi: 2,000 bytes, per uid as added (10009 is no installed app); mobile: Delta's 10 bytes. */
    @Before
    fun setUp() {
        // The check keeps any application host already set, so the host is built at most once.
        if (BaseApp.getApplication() == null) {
            val host = object : LazarusApplication(false, false) {}
            // attachBaseContext is protected on ContextWrapper, so it is opened by reflection to
            // make the host wrap the test application.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(host, app)
            BaseApp.application = host
        }
        NetworkStatsService.publish()
        val now = System.currentTimeMillis()
        // Wi-Fi sums per uid: 10001 150+50=200, 10002 1000, 10004 20, 10009 780; together 2000,
        // the header's total.
        for ((uid, rx, tx) in listOf(Triple(10001, 100L, 50L), Triple(10002, 600L, 400L), Triple(10001, 30L, 20L),
                Triple(10004, 15L, 5L), Triple(10009, 700L, 80L))) NetworkStatsService.add(uid, true, rx, tx, now)
        // Echo's traffic is from before today.
        NetworkStatsService.add(10005, true, 5000, 0, NetworkUsageHelper.todayStartMillis - 1)
        NetworkStatsService.add(10004, false, 6, 4, now)
        // The helper gets the system NetworkStatsManager only after the records are in place.
        NetworkUsageHelper.init(app, app.getSystemService(NetworkStatsManager::class.java)!!)
        for ((uid, name) in listOf(10001 to "Alpha", 10002 to "Beta", 10004 to "Delta", 10005 to "Echo")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.example.${name.lowercase()}"
                applicationInfo = ApplicationInfo().apply {
                    // The uid ties the package to the stats records, and nonLocalizedLabel becomes
                    // the item's appName.
                    this.uid = uid; packageName = "com.example.${name.lowercase()}"; nonLocalizedLabel = name
                }
            })
        }
    }

    /**
     * The type picks the tab: 2 for Wi-Fi, 1 for mobile, as the tests use them.
     */
    private fun load(type: Int): List<Any> {
        val model = FlowSortViewModel()
        model.loadFlowList(type)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the main looper so the posted LiveData value
        // arrives; on timeout the !! below throws.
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
        // Beta 1,000 of 2,000 bytes; Alpha's two records add to 200; Delta's 20 bytes show the
        // smallest bar, 8; Echo used nothing today and is left out.
        assertEquals(listOf("Beta", "Alpha", "Delta"), apps.map { it.appName })
        assertEquals(listOf(1000L, 200L, 20L), apps.map { it.flowLong })
        // Progress is a share of the total: Beta 1000/2000 gives 50, Alpha 200/2000 gives 10.
        assertEquals(listOf(50, 10, 8), apps.map { it.flowProgress })
    }

    @Test
    fun mobileTabListsOnlyMobileTraffic() {
        val list = load(1)
        assertEquals(listOf("Delta"), list.filterIsInstance<FlowSortItemData>().map { it.appName })
        // Three entries: the header, Delta's item from its 6+4 mobile bytes, and the footer.
        assertTrue(list.first() is FlowSortHeaderData && list.last() is FooterItem && list.size == 3)
    }
}
