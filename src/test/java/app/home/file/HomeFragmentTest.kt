/*
 * Hosts HomeFragment in a plain FragmentActivity and checks the dashboard. The tests cover the
 * security card's risk count, the two adapter items and the buttons that open the garbage clean
 * and accelerate screens. They also cover the dialog shown instead when storage access is missing,
 * and the cleaned totals on the two cleaner cards.
 */
package app.home.file

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.pellania.PellaNiaSizeStore
import com.tornenex.server.ctsbrush.function.clean.accelerate.PanshiAccelerateActivity
import com.tornenex.server.ctsbrush.function.clean.garbage.PanshiGarbageCleanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.KeyValueStore

/**
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun showHome(): Pair<FragmentActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return activity to home
    }

    @Test
    fun dashboardShowsTheCardsAndItsButtonsOpenTheScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (activity, home) = showHome()

        // A due security scan fixes a count of 1 to 8 risks, which the card shows.
        val risks = KeyValueStore.getInt("phone_security_size", 0)
        assertTrue(risks in 1..8)
        assertEquals("${risks}项风险", home.binding.securitySizeText.text.toString())
        assertEquals(2, home.adapter.itemCount)

        home.binding.cleanNowLayout.performClick()
        assertEquals(PanshiGarbageCleanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        home.binding.oneKeyLayout.performClick()
        assertEquals(PanshiAccelerateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutStorageAccessTheGarbageButtonAsksFirst() {
        val (activity, home) = showHome()
        // WRITE_EXTERNAL_STORAGE is not granted here, so the click starts no activity and a dialog
        // is showing instead.
        home.binding.cleanNowLayout.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun eachCardShowsItsOwnCleanedTotalInTheSizeSlot() {
        // The 500 bytes added to PellaNiaSizeStore appear on wechatItem as 500.0 with unit B,
        // while douyinItem, given nothing, shows 0 B.
        PellaNiaSizeStore.addTotalSize(500L)
        val home = showHome().second
        assertEquals(listOf("已清理", "500.0", "B"), home.wechatItem.run { listOf(summary, action, subtitle) })
        assertEquals(listOf("已清理", "0", "B"), home.douyinItem.run { listOf(summary, action, subtitle) })
    }
}
