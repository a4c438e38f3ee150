package com.torsavio.library.common.utils

import com.tornenex.server.ctsbrush.function.util.PermissionHelper

/** The home screen's permission request: what is missing, and the "requested" flags PermissionHelper reads. */
class PermissionUtil {
    companion object {
        /** Storage is asked on every path. */
        fun prepareRequest() = PermissionHelper.markStorageRequested()

        /** Location is asked only on the path that calls this. */
        fun markRequested() = PermissionHelper.markLocationRequested()

        fun hasPermission(permission: String): Boolean = PermissionChecker2.isGranted(permission)

        fun getMissingPermissions(permissions: Array<String>): List<String> = permissions.filter { !hasPermission(it) }
    }
}
