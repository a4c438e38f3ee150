package availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

/**
 * Whether Google Play services can serve a client: 0 when installed, enabled and at least the
 * version asked for; else 1 (missing), 2 (too old), 3 (disabled) or 18 (being installed).
 */
public class ApiAvailabilityLight {
    public static final String GMS_PACKAGE = "com.google.android.gms";

    public int checkAvailability(Context context, int minVersion) {
        PackageManager pm = context.getPackageManager();
        int result;
        try {
            PackageInfo info = pm.getPackageInfo(GMS_PACKAGE, 0);
            if (info.applicationInfo != null && !info.applicationInfo.enabled) {
                result = 3;
            } else {
                result = info.getLongVersionCode() < minVersion ? 2 : 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            result = 1;
        }
        if (result != 0) {
            for (PackageInstaller.SessionInfo session : pm.getPackageInstaller().getAllSessions()) {
                if (GMS_PACKAGE.equals(session.getAppPackageName())) {
                    return 18;
                }
            }
        }
        return result;
    }
}
