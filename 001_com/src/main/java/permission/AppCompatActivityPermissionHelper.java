/*
 * PermissionHelper for an AppCompatActivity, which PermissionHelper.forActivity picks for such
 * hosts. Requests and rationale checks go through ActivityCompat, and getFragmentManager, the
 * override HostPermissionHelper declares, returns the support fragment manager.
 */
package permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivityPermissionHelper extends HostPermissionHelper<AppCompatActivity> {
    public AppCompatActivityPermissionHelper(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }

    @Override // permission.PermissionHelper
    public void doRequestPermissions(int requestCode, @NonNull String... perms) {
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override // permission.PermissionHelper
    public boolean shouldShowRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override // permission.HostPermissionHelper
    public FragmentManager getFragmentManager() {
        // The support manager is used because androidx fragments belong to it, not to the
        // framework fragment manager.
        return getHost().getSupportFragmentManager();
    }

    @Override // permission.PermissionHelper
    public Context getContext() {
        return getHost();
    }
}
