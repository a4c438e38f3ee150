/*
 * Checks, requests and records fine-location and external-storage runtime permissions, and opens a
 * screen where the user can change them. The request methods pass straight to PermissionRequester,
 * while the mark methods set flags in the "permissions" SharedPreferences. The permanently-denied
 * checks combine the grant state, the rationale flag and those stored flags, so a mark call must
 * go with each request for them ever to return true. openPermissionSettings reads a system
 * property by reflection to pick a vendor permission editor, and otherwise opens the standard
 * app-details page.
 */
package com.tornenex.server.ctsbrush.function.util

import app.core.AppConfig
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * 权限申请工具
 */
object PermissionHelper {


    /**
     * 打开权限设置页,
     * @param context 上下文
     */
    @JvmStatic
    fun openPermissionSettings(context: Context) {

        // An empty result, from a missing or unreadable property, skips the vendor branch and goes
        // straight to the app-details fallback.
        val systemVersion = getSystemProperty("ro.miui.ui.version.name", "")
        var versionNumber: Int? = null

        val intent = Intent()
        val packageName: String = context.packageName
        if (!TextUtils.isEmpty(systemVersion)) {
            try {
                // Drops the first character and parses the rest as an integer, so a value like
                // "X9" gives 9; a parse failure leaves versionNumber null, and neither branch
                // below matches.
                versionNumber = systemVersion.substring(1).toInt()
            } catch (e: Throwable) { // Catch all possible exceptions, including Error & Exception.
            }

            // If the vendor activity is missing or cannot be started, the throwable is swallowed
            // and control falls through to the app-details page.
            try {
                // MIUI 8, 9, 10
                if (versionNumber == 8 || versionNumber == 9 || versionNumber == 10) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    context.startActivity(intent)
                    // Returning here stops the fallback page from also opening.
                    return
                } else if (versionNumber == 6 || versionNumber == 7) {
                    // MIUI 6, 7
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    context.startActivity(intent)
                    return
                }
            } catch (e: Throwable) {
            }
        }

        // Fall back to the system application details page.
        val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI points the details screen at this app.
        localIntent.data = Uri.fromParts("package", packageName, null)
        localIntent.flags = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        context.startActivity(localIntent)
    }

    /**
     * is has gps permission ?
     */
    @JvmStatic
    fun hasLocationPermission(): Boolean {
        // Uses the application context, so the check works without an activity.
        return ContextCompat.checkSelfPermission(
            AppConfig.app,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only if the permission is missing, the system would show no rationale, and a request
     * was recorded. The rationale flag is also false before the first request, so the recorded
     * flag is what tells never-asked apart from denied with don't-ask-again.
     */
    @JvmStatic
    fun isLocationPermanentlyDenied(activity: Activity): Boolean {
        return !hasLocationPermission() && !ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) && PermissionHelper.isLocationRequested()
    }

    /**
     * 标记定位权限申请
     */
    @JvmStatic
    fun markLocationRequested() {
        val sharedPreferences = AppConfig.app.getSharedPreferences(
            "permissions", Context.MODE_PRIVATE
        )
        // Writes only while the flag is unset, and nothing here ever clears it, so once set it
        // stays true.
        if (!sharedPreferences.getBoolean("has_loc_requested", false)) {
            sharedPreferences.edit().putBoolean("has_loc_requested", true).apply()
        }
    }

    /**
     * Defaults to false until markLocationRequested has run.
     */
    fun isLocationRequested(): Boolean {
        val sharedPreferences = AppConfig.app.getSharedPreferences(
            "permissions", Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean("has_loc_requested", false)
    }

    /**
     * Defaults to false until markStorageRequested has run.
     */
    fun isStorageRequested(): Boolean {
        val sharedPreferences = AppConfig.app.getSharedPreferences(
            "permissions", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("has_sd_requested", false)
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) through reflection, and returns str2
     * when the class or method can't be reached or the call throws.
     */
    fun getSystemProperty(str: String, str2: String): String {
        var value = str2
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            val getMethod = clazz.getMethod("get", String::class.java, String::class.java)
            value = getMethod.invoke(clazz, str, str2) as String
        } catch (e: Exception) {
        }
        return value
    }

    /**
     * has storage permission ?
     */
    fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            AppConfig.app,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Same three-part test as isLocationPermanentlyDenied, using the flag set by
     * markStorageRequested.
     */
    fun isStoragePermanentlyDenied(activity: Activity): Boolean {
        return !hasStoragePermission() && !ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) && PermissionHelper.isStorageRequested()
    }

    /**
     * 标记定储存权限申请
     */
    fun markStorageRequested() {
        val sharedPreferences = AppConfig.app.getSharedPreferences(
            "permissions", Context.MODE_PRIVATE
        )
        if (!sharedPreferences.getBoolean("has_sd_requested", false)) {
            sharedPreferences.edit().putBoolean("has_sd_requested", true).apply()
        }
    }

    /**
     * Always passes the fixed request code 260, which the activity receives in its permission
     * result callback.
     */
    @JvmStatic
    fun requestLocationPermission(activity: Activity) {
        PermissionHelper.requestLocation(
            activity,
            260
        )
    }

    fun requestLocation(activity: Activity, resultFrom: Int) {
        PermissionRequester.requestLocationPermission(
            activity,
            resultFrom
        )
    }

    fun requestStoragePermission(activity: Activity, resultFrom: Int) {
        PermissionRequester.requestStoragePermission(
            activity,
            resultFrom
        )
    }

    /**
     * The fragment overload makes the result arrive in the fragment's own callback rather than the
     * activity's.
     */
    fun requestStoragePermission(fragment: Fragment, resultFrom: Int) {
        PermissionRequester.requestStoragePermission(
            fragment,
            resultFrom
        )
    }
}
