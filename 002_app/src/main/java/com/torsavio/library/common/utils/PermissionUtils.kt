/*
 * Checks and opens settings for special app permissions: usage stats, drawing over other apps,
 * notification listener access and ordinary runtime permissions. It also persists flags recording
 * that location, phone and storage permissions were requested. On vivo-branded devices the overlay
 * check first queries the iQOO provider, which itself falls back to the vivo provider, and uses
 * the platform Settings check only when the resulting status is negative. Runtime checks and
 * request flags use AppGlobals.appContext rather than a passed context, and the flags live in the
 * permissions SharedPreferences file.
 */
package com.torsavio.library.common.utils

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.core.content.PermissionChecker
import app.core2.AppGlobals
import util.system.RomUtils
import com.torsavio.library.R
import com.torsavio.library.function.notification.service.NotificationObserverService
import java.util.Locale

/**
 * 权限判断工具类
 *
 */
object PermissionUtils {
    private const val TAG: String = "PermissionsUtil"


    /**
     * 是否拥有使用统计权限
     *
     * @param context 活动环境
     * @return 是否拥有
     */
    fun hasUsageStatsPermission(context: Context): Boolean {
        // Starts false, so any exception thrown while checking yields false.
        var result = false
        try {
            val appOps = context
                .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.packageName
            )

            // MODE_ALLOWED grants access at once; any other mode, such as MODE_DEFAULT, falls
            // through to the permission check below.
            result = if (mode ==
                AppOpsManager.MODE_ALLOWED
            ) {
                true
            } else {
                false
            }

            if (result) {
                return result
            }

            // Second chance: a granted PACKAGE_USAGE_STATS permission also counts as access.
            result = if (context.checkSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
        }

        return result
    }


    /**
     * 在设置界面打开窗口权限
     *
     * @param context 活动环境
     */
    fun openOverlaySettings(context: Context) {
        // On vivo devices this first tries the vendor's permission detail screen, keyed by package
        // name; if launching it throws, the platform overlay screen for this package is opened
        // instead, and a failure there is not caught.
        if ("vivo" == Build.MANUFACTURER.lowercase(Locale.getDefault())) {
            try {
                val intent = Intent("permission.intent.action.softPermissionDetail")
                intent.putExtra("packagename", context.packageName)
                context.startActivity(intent)
            } catch (error: Throwable) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
            }
        } else {
            // Other manufacturers get only the platform overlay screen, and failures to start it
            // are swallowed.
            try {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
            } catch (error: Throwable) {
            }
        }
    }


    /**
     * 判断当前打开窗口的权限
     *
     * @param context 活动环境
     * @return 是否打开
     */
    fun canDrawOverlays(context: Context?): Boolean {
        // 先检测是否是vivo 系统
        if ("vivo" == Build.MANUFACTURER.lowercase(Locale.getDefault())) {
            // Status 0 means allowed, any other non-negative value means denied, and a negative
            // value means unknown and falls through to the platform check.
            val floatPermissionStatus = getIqooFloatPermissionStatus(context)
            Log.i(TAG, "PermissionsUtil ViVo getFloatPermissionStatus: $floatPermissionStatus")
            if (floatPermissionStatus >= 0) {
                return if (floatPermissionStatus == 0) {
                    true
                } else { false }
            }
        }

        // Defaults to true, so a failed reflective call reports overlays as allowed.
        var result = true
        try {
            // Settings.canDrawOverlays is looked up by reflection and invoked as a static method
            // with the given context.
            val clazz = Settings::class.java
            val canDrawOverlays = clazz.getDeclaredMethod(
                "canDrawOverlays",
                Context::class.java
            )
            result = canDrawOverlays.invoke(null, context)!! as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }




    /**
     * 根据不同的系统返回不同的浮窗权限提示文案
     *
     * @return 文本内容
     */
    fun getFloatWindowPermissionTip(): CharSequence {

        var tip = ""
        // ROM checks run in the order MIUI, OPPO, Huawei, vivo; MIUI gets float_window_perm_2, and
        // every other ROM gets float_window_perm_1 except OPPO with a known version.
        if (RomUtils.getInstance().isMiui) {
            tip = AppGlobals.appContext.resources.getString(R.string.float_window_perm_2)
        } else if (RomUtils.getInstance().isOppo) {
            //colorOS系统
            val romVersion: String? = RomUtils.getInstance().getRomVersion()
            if (TextUtils.isEmpty(romVersion) || TextUtils.equals(romVersion, "unknown")) {
                tip = AppGlobals.appContext.resources.getString(R.string.float_window_perm_1)
            } else {
                // Drops the first character of the version and parses the rest as a number, e.g.
                // "V11.1" gives 11.1, which selects float_window_perm_2, while anything below 11.0
                // selects float_window_perm_3.
                val romV: String = romVersion!!.substring(1)
                tip = if (romV.toDouble() >= 11.0) {
                    AppGlobals.appContext.resources.getString(R.string.float_window_perm_2)
                } else {
                    AppGlobals.appContext.resources.getString(R.string.float_window_perm_3)
                }
            }
        } else if (RomUtils.getInstance().isHuawei) {
            tip = AppGlobals.appContext.resources.getString(R.string.float_window_perm_1)
        } else if (RomUtils.getInstance().isVivo) {
            tip = AppGlobals.appContext.resources.getString(R.string.float_window_perm_1)
        } else {
            tip = AppGlobals.appContext.resources.getString(R.string.float_window_perm_1)
        }
        return tip
    }



    /**
     * 获取未授予的权限列表
     * @return 未授权的权限列表
     */
    fun getNotGrantedPermissions(permissions: Array<String>): List<String> {
        // Keeps the input order, and a permission listed twice and not granted appears twice.
        val notGrantedList = mutableListOf<String>()
        for (permission in permissions) {
            if (!hasPermission(permission)) {
                notGrantedList.add(permission)
            }
        }
        return notGrantedList
    }

    /**
     * Vivo系统适配
     * 获取Vivo系统浮窗状态，可能出现-1的状态，就用系统判断状态。
     * @return 0 为已允许，-1 为未知（如没有这个包名），其他为未允许
     */
    fun getVivoFloatPermissionStatus(context: Context?): Int {
        // Returns -1 for a null context, for a missing row or for a failed query.
        if (context == null) return -1
        val packageName = context.getPackageName()
        val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps")
        val selections : Array<String> = Array(1, { packageName })

        var cursor: Cursor? = null
        var status = -1
        try {
            cursor = context.getContentResolver()
                .query(
                    uri, null, "pkgname = ?",
                    selections, null
                )
            if (cursor != null && cursor.moveToFirst()) {
                // Reads the mode of the first row matching this package name.
                status = cursor.getInt(cursor.getColumnIndex("currentmode"))
            }
        } catch (e: Exception) {
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return status
    }


    /**
     * Iqoo系统适配
     * 获取爱酷浮窗权限，在调用vivo的接口。
     * @return 0 为已允许，-1 为未知，其他为未允许；查询不到时使用vivo的接口结果
     */
    fun getIqooFloatPermissionStatus(context: Context?): Int {
        // A null context returns -1 without consulting the vivo provider.
        if (context == null) return -1
        val packageName = context.getPackageName()
        val uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp")
        val selections : Array<String> = Array(1, { packageName })

        var cursor: Cursor? = null
        var status = -1
        try {
            cursor = context.getContentResolver()
                .query(
                    uri, null, "pkgname = ?",
                    selections, null
                )
            // When the iQOO provider returns no cursor, no row, or throws, the result comes from
            // getVivoFloatPermissionStatus instead.
            if (cursor != null) {
                cursor.getColumnNames()
                if (cursor.moveToFirst()) {
                    // A found row decides the status on its own, even if it is negative, so the
                    // vivo provider is not consulted.
                    status = cursor.getInt(cursor.getColumnIndex("currentlmode"))
                }else{
                    status = getVivoFloatPermissionStatus(context)
                }
            }else{
                status = getVivoFloatPermissionStatus(context)
            }
        } catch (e: Exception) {
            status = getVivoFloatPermissionStatus(context)
        } finally {
            if (cursor != null && !cursor.isClosed) cursor.close()
        }
        return status
    }


    /**
     * 检查应用是否已启用通知监听权限
     */
    fun isNotificationListenerEnabled(context: Context): Boolean {
        // API 27 and later ask NotificationManager directly whether NotificationObserverService is
        // an enabled listener.
        if (Build.VERSION.SDK_INT >= 27) {
            val name = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            name.isNotificationPolicyAccessGranted
            return name.isNotificationListenerAccessGranted(ComponentName(context, NotificationObserverService::class.java))
        } else {
            val pkgName: String = context.packageName
            // Older versions read the secure setting, a colon-separated list of flattened
            // component names; e.g. "a.b/.X:c.d/.Y" splits into two entries.
            val flat = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )
            var enabledNotificationListeners = false
            if (!TextUtils.isEmpty(flat)) {
                val names: Array<String> =
                    Regex(":").split(flat, 0).toTypedArray()
                for (i in 0 until (names.size)) {
                    val cn: ComponentName? = ComponentName.unflattenFromString(names[i])
                    // Any enabled listener from this package counts, not only
                    // NotificationObserverService.
                    if ((cn != null) && TextUtils.equals(pkgName, (cn.packageName))) {
                        enabledNotificationListeners = true
                        break
                    }
                }
            }
            return enabledNotificationListeners
        }
    }

    /**
     * 是否已经获取该权限
     *
     * @param permission 权限
     * @return true 已获取该权限 false 未获取该权限
     */
    fun hasPermission(permission: String?): Boolean {
        val context =  AppGlobals.appContext
        // PermissionChecker also takes the app-op state into account, not only the manifest grant;
        // callers must pass a non-null permission.
        return PermissionChecker.checkSelfPermission(
            context,
            permission!!
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 标记位置权限已请求过
     */
    fun markLocationRequested() {
        // Writes the flag only once; later calls find it already true and skip the write.
        val preferences = AppGlobals.appContext.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        if (!preferences.getBoolean("has_loc_requested", false)) {
            preferences.edit().putBoolean("has_loc_requested", true).apply()
        }
    }

    /**
     * 标记电话权限已请求过
     */
    fun markPhoneRequested() {
        // Same one-time flag pattern as location, under its own key in the shared permissions
        // file.
        val preferences = AppGlobals.appContext.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        if (!preferences.getBoolean("has_phone_requested", false)) {
            preferences.edit().putBoolean("has_phone_requested", true).apply()
        }
    }

    /**
     * 标记存储空间权限已请求过
     */
    fun markSdRequested() {
        // Same one-time flag pattern, recording that storage access was requested.
        val preferences = AppGlobals.appContext.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        if (!preferences.getBoolean("has_sd_requested", false)) {
            preferences.edit().putBoolean("has_sd_requested", true).apply()
        }
    }


}
