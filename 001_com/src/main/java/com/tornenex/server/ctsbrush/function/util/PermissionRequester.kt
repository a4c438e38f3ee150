/*
 * Issues runtime permission requests for storage or fine location from an activity or a fragment,
 * passing the caller's request code through unchanged. After each request it starts the matching
 * PermissionChecker2 check. When ExtraPermissionChecker reports the extra permission as not
 * granted, it starts that check as well. It also offers a combined grant check and a
 * scoped-storage test based on the SDK level.
 */
package com.tornenex.server.ctsbrush.function.util

import app.core.AppConfig
import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment
import permission.ExtraPermissionChecker
import com.torsavio.library.common.utils.PermissionChecker2

class PermissionRequester {
    companion object {

        fun requestStoragePermission(activity: Activity, REQUEST_STORAGE: Int) {
            val permissions = arrayListOf<String>()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // requestPermissions returns at once and the dialog is shown asynchronously, so the
            // checks below start before the user answers.
            requestPermissions(permissions, activity, REQUEST_STORAGE)
            PermissionChecker2.startCheckStorage()
            if(!isExtraPermissionGranted()){
                PermissionChecker2.startCheckExtraPermissions()
            }
        }

        private fun requestPermissions(
            permissions: ArrayList<String>,
            activity: Activity,
            REQUEST_STORAGE: Int,
        ) {
            // The caller's code comes back unchanged in the activity's onRequestPermissionsResult.
            activity.requestPermissions(permissions.toTypedArray(), REQUEST_STORAGE)
        }

        fun requestStoragePermission(fragment: Fragment, REQUEST_STORAGE: Int) {
            val permissions = arrayListOf<String>()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissions(permissions, fragment, REQUEST_STORAGE)
            PermissionChecker2.startCheckStorage()
            if(!isExtraPermissionGranted()){
                PermissionChecker2.startCheckExtraPermissions()
            }
        }

        private fun requestPermissions(
            permissions: ArrayList<String>,
            fragment: Fragment,
            REQUEST_STORAGE: Int,
        ) {
            fragment.requestPermissions(permissions.toTypedArray(), REQUEST_STORAGE)

        }

        /**
         * Follows the same request-then-check order as the storage overloads, but starts the
         * location check instead.
         */
        fun requestLocationPermission(activity: Activity, REQUEST_LOCATION: Int) {
            val permissions = arrayListOf<String>()
            permissions.add(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            requestPermissions(permissions, activity, REQUEST_LOCATION)
            PermissionChecker2.startCheckLocation()
            if(!isExtraPermissionGranted()){
                PermissionChecker2.startCheckExtraPermissions()
            }
        }

        /** The three permissions the home screen asks for are all granted. */
        fun isAllGranted(): Boolean = arrayOf(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .all { PermissionChecker2.isGranted(it) }

        /**
         * True on API 30 (Android 11) and above.
         */
        @JvmStatic
        fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        /**
         * Uses the application context, so any of the request paths can call it.
         */
        fun isExtraPermissionGranted(): Boolean {
            return ExtraPermissionChecker.isGranted(AppConfig.app)
        }
    }
}
