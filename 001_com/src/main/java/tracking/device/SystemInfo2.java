package tracking.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import java.util.List;

public class SystemInfo2 {
    public static String getAndroidId(Context context) {
        String result = "";
        try {
            // The secure setting is tried first, then the system setting if the result is empty.
            // Errors are ignored, so the result can be empty or null.
            result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(result)) {
            try {
                result = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    public static String getCellLocation(Context context) {
        // In strict verify mode, this returns "" without touching the telephony service.
        if (com.zenralix.matrix.DeviceEnvironment.isStrictVerifyMode(context)) return "";
        TelephonyManager tm;
        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null)
            return "";

        try {
            // Without fine location permission, no cell data is read and the result is "".
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // The output format depends on the phone type. CDMA and GSM give labelled fields, and
            // other types give the toString form.
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) tm.getCellLocation();
                if (cdmaCellLocation != null)
                    return "CDMA: [mBaseStationId: " + cdmaCellLocation.getBaseStationId() +
                            ", mBaseStationLatitude: " + cdmaCellLocation.getBaseStationLatitude() +
                            ", mBaseStationLongitude: " + cdmaCellLocation.getBaseStationLongitude() +
                            ", mSystemId: " + cdmaCellLocation.getSystemId() +
                            ", mNetworkId: " + cdmaCellLocation.getNetworkId() + "]";
            } else if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) tm.getCellLocation();
                if (gsmCellLocation != null)
                    return "GSM: [mLac: " + gsmCellLocation.getLac() +
                            ", mCid: " + gsmCellLocation.getCid() +
                            ", mPsc: " + gsmCellLocation.getPsc() + "]";
            } else {
                CellLocation lm = null;
                lm = tm.getCellLocation();
                if (lm != null)
                    return lm.toString();
            }
        } catch (Exception e) {
            // Any failure, such as a failed cast or a SecurityException, ends with "".
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceImei(Context context) {
        String result = "";
        try {
            int ver = android.os.Build.VERSION.SDK_INT;
            // Without READ_PHONE_STATE or telephony hardware, the result stays "".
            boolean canGetImei = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED;
            if (canGetImei) {
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    TelephonyManager tm =
                            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (ver > 26) {
                        result = tm.getImei();
                    } else {
                        result = tm.getDeviceId();
                    }
                    // If the first call gives nothing, the code falls back to the ID for slot 0.
                    if (TextUtils.isEmpty(result)) {
                        result = tm.getDeviceId(0);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * 获取手机是否支持电话功能
     *
     * @return 1, 如果手机本身支持, 2 不支持
     */
    public static int getTelephonyStatus(Context context) {
        boolean hasTelephony =
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        Log.i("SystemInfo", "hasTelephony:" + hasTelephony);
        // This returns 1 when the device has telephony and 2 otherwise. TrackerImpl uses the same
        // codes.
        return hasTelephony ? 1 : 2;
    }

    /**
     * 获取手机的SIM卡状态
     * @return 1，SIM卡可用，2，不可用
     */
    public static int getSimStatus(Context context) {
        TelephonyManager manager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simStatus = 2;
        if (manager != null) {
            simStatus = manager.getSimState();
            Log.i("SystemInfo", "simStatus:" + simStatus);
            // Any state other than ABSENT counts as available, including unknown or locked states.
            return simStatus == TelephonyManager.SIM_STATE_ABSENT ? 2 : 1;
        } else {
            Log.i("SystemInfo", "TelephonyManager is null");
        }
        return 2;
    }

    public static boolean hasAppWidgetAdded(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        List<AppWidgetProviderInfo> installedProviders = appWidgetManager.getInstalledProviders();
        if (installedProviders != null && installedProviders.size() > 0) {
            //遍历App的所有的AppWidgetProviderInfo，并检测其是否有安装到桌面上(是否有id)
            for (AppWidgetProviderInfo info : installedProviders) {
                // Only this app's own providers are checked. The method returns true at the first
                // one that has a placed widget ID.
                if (TextUtils.equals(info.provider.getPackageName(), context.getPackageName())) {
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(info.provider);
                    if (appWidgetIds != null && appWidgetIds.length > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String getSecurityPatch() {
        return Build.VERSION.SECURITY_PATCH;
    }
}
