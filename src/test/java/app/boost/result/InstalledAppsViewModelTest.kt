/*
 * Checks that InstalledAppsViewModel keeps only the app with none of the system, updated-system or
 * stopped flags, and that killing each listed package through CookieHelper reaches the
 * ActivityManager. Four packages are installed with one flag each. The main looper is idled so the
 * loaded list is posted, and then the shadow ActivityManager's last background package is read.
 */
package app.boost.result

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.tornenex.server.ctsbrush.function.util.CookieHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 */
@RunWith(RobolectricTestRunner::class)
class InstalledAppsViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun install(name: String, appFlags: Int) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; flags = appFlags }
        })
    }

    @Test
    fun boostListsTheUserAppsAndKillsTheirBackgroundProcesses() {
        install("com.user.app", 0)
        install("com.system.app", ApplicationInfo.FLAG_SYSTEM)
        install("com.updated.app", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        install("com.stopped.app", ApplicationInfo.FLAG_STOPPED)

        val viewModel = InstalledAppsViewModel()
        viewModel.loadInstalledApps()
        // The LiveData value is read only after idling, so anything the load posts to the main
        // thread has arrived.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("com.user.app"), viewModel.getPackageNames().value)
        viewModel.getPackageNames().value!!.forEach { CookieHelper.killBackgroundProcess(context, it) }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The shadow keeps the last package passed to killBackgroundProcesses, so with one listed
        // app it must be the user app.
        assertEquals("com.user.app", shadowOf(activityManager).backgroundPackage)
    }
}
