/*
 * Reads the installed applications from the package manager, keeps only user-installed ones, and
 * publishes their package names through LiveData that observers can watch.
 */
package app.boost.result

import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppConfig
import java.util.Random

/**
 * Holds LiveData for the installed-app list; loadInstalledApps posts the user apps' package names.
 */
class InstalledAppsViewModel() : ViewModel() {
    val random = Random()

    val icons = MutableLiveData<List<Drawable>>()
    val appCount = MutableLiveData<Int>()
    @JvmField
    val packageNames = MutableLiveData<ArrayList<String>>()
    val firstIcon = MutableLiveData<Drawable>()

    fun getPackageNames(): MutableLiveData<ArrayList<String>> {
        return packageNames
    }

    /**
     * An app is kept only when the system, updated-system and stopped flags are all clear and its
     * package is not this app's own package.
     */
    fun loadInstalledApps() {
        val installedApps = AppConfig.app.packageManager.getInstalledApplications(0)

        // Filter out system apps
        val userApps = installedApps.filter {
            (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    (it.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                    (it.flags and ApplicationInfo.FLAG_STOPPED) == 0 &&
                    it.packageName != AppConfig.app.packageName // Exclude your own app
        }

        val packageNamesList = userApps.map { it.packageName }
        // postValue hands the value to the main thread, so this method can run off it; each call
        // posts a fresh ArrayList.
        packageNames.postValue(ArrayList(packageNamesList))
    }
    companion object
}
