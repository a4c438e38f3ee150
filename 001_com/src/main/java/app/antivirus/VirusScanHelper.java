/*
 * Collects every installed non-system package with its package name, version and first signing
 * certificate into a CheckVirusRequest. The request is sent synchronously through
 * HttpClient.newProtoCall to the check-virus endpoint, and the parsed response is returned.
 * getInstalledPackages2 supplies the package list and isSystemApp filters it by the system flag
 * bit. Because the call blocks on the network, callers run it off the UI, as the scan fragment
 * does.
 */
package app.antivirus;

import app.core.AppConfig;

import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.zenralix.matrix.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nano.CheckVirus;

public class VirusScanHelper {
    public static CheckVirus.CheckVirusResponse checkVirus() throws IOException {
        ContextWrapper context = AppConfig.app;
        CheckVirus.CheckVirusRequest checkVirusRequest = new CheckVirus.CheckVirusRequest();
        ArrayList<CheckVirus.AppInfo> appList = new ArrayList<>();
        List<PackageInfo> installedPackages = getInstalledPackages2();
        if (installedPackages != null && !installedPackages.isEmpty()) {
            for (PackageInfo packageInfo : installedPackages) {
                if (packageInfo != null && !isSystemApp(packageInfo)) {
                    CheckVirus.AppInfo app = new CheckVirus.AppInfo();
                    app.packageName = packageInfo.packageName;
                    app.versionName = packageInfo.versionName;
                    // An empty or null version name falls back to the version code, so a package
                    // with no name and code 17 reports "17".
                    if (TextUtils.isEmpty(app.versionName)) {
                        app.versionName = String.valueOf(packageInfo.versionCode);
                    }
                    // The package list was fetched with flags 0, which leaves signatures unset, so
                    // each package is queried again to get them.
                    try {
                        // 64 = PackageManager.GET_SIGNATURES
                        PackageInfo packageInfo2 = AppConfig.app.getPackageManager().getPackageInfo(packageInfo.packageName, 64);
                        if (packageInfo2 != null) {
                            // Only the first signature is sent. A failure here, such as the
                            // package being removed meanwhile, is printed and the app is still
                            // added without a signature.
                            app.signature = packageInfo2.signatures[0].toCharsString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    appList.add(app);
                }
            }
        }
        // With no eligible packages the request carries an empty array rather than null.
        checkVirusRequest.apps = appList.toArray(new CheckVirus.AppInfo[]{});
        return (CheckVirus.CheckVirusResponse) HttpClient.newProtoCall(context, "${BASE_URL}/cm/check-virus", checkVirusRequest, CheckVirus.CheckVirusResponse.class).execute();
    }

    // flag 1 is ApplicationInfo.FLAG_SYSTEM
    public static boolean isSystemApp(PackageInfo packageInfo) {
        // A null PackageInfo or a missing applicationInfo counts as non-system, so such a package
        // would be included in the request.
        return (packageInfo == null || packageInfo.applicationInfo == null || (packageInfo.applicationInfo.flags & 1) != 1) ? false : true;
    }

    public static List<PackageInfo> getInstalledPackages2() {
        return AppConfig.app.getPackageManager().getInstalledPackages(0);
    }
}
