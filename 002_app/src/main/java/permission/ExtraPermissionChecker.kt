package permission

import android.content.Context
import android.os.Build
import android.os.Environment

/** The permission asked beside storage: all-files access where scoped storage applies. */
object ExtraPermissionChecker {
    fun isGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
}
