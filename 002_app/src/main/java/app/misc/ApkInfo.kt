package app.misc

import android.graphics.drawable.Drawable

/** An APK archive found on the storage, read with PackageManager.getPackageArchiveInfo. */
class ApkInfo(
    val icon: Drawable?,
    val path: String,
    val label: String,
    val versionCode: Int,
    val versionName: String?,
    val size: Long,
    val lastModified: Long,
    val packageName: String,
    var isSelected: Boolean,
    var isChecked: Boolean,
    val isInstalled: Boolean
)
