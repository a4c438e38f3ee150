/*
 * Answers questions about overlay and picture-in-picture ability and lists granted permissions,
 * each through one static call with no shared state. Version gates return a fixed answer on older
 * releases, and failures give false or an empty list instead of throwing.
 */
package tracking.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Window and permission facts that the tracker reports about the device.
 */
public class CookieHelper {

    public static boolean canDrawOverlays(Context context) {
        // Below API 23 there is no runtime overlay permission, so the method answers true without
        // asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean hasPipFeature(Context context) {
        // Picture-in-picture needs API 26, so earlier releases answer false before the package
        // manager is asked.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public static boolean hasPipPermission(Context context) {
        if (!hasPipFeature(context)) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // Reads the app-op mode for this process's uid. Only MODE_ALLOWED counts, so ignored,
            // errored or default modes give false, as does any exception.
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    /** The requested permissions that are granted, for the given package or (null) this app. */
    public static List<String> getGrantedPermissions(Context context, String packageName) {
        List<String> granted = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName == null ? context.getPackageName() : packageName, PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (int i = 0; i < info.requestedPermissions.length; i++) {
                    // requestedPermissionsFlags runs parallel to requestedPermissions: the flag at
                    // index i carries the GRANTED bit for the permission name at index i.
                    if ((info.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        granted.add(info.requestedPermissions[i]);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return granted;
    }
}
