/*
 * PermissionHelper for a plain framework Activity. Requests and rationale checks go through
 * ActivityCompat, and showRationale places the easypermissions rationale dialog on the activity's
 * framework fragment manager.
 */
package permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.RationaleDialogFragment;

public class ActivityPermissionHelper extends PermissionHelper<Activity> {
    public ActivityPermissionHelper(Activity activity) {
        super(activity);
    }

    @Override // permission.PermissionHelper
    public void doRequestPermissions(int requestCode, @NonNull String... perms) {
        ActivityCompat.requestPermissions(getHost(), perms, requestCode);
    }

    @Override // permission.PermissionHelper
    public boolean shouldShowRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override // permission.PermissionHelper
    public Context getContext() {
        return getHost();
    }

    @Override // permission.PermissionHelper
    public void showRationale(@NonNull String rationale, @NonNull String posForBtn, @NonNull String negForBtn, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        FragmentManager fm = getHost().getFragmentManager();
        // The tag lookup keeps a second rationale dialog from stacking on one that is already
        // showing.
        Fragment fragment = fm.findFragmentByTag("RationaleDialogFragment");
        if (fragment instanceof RationaleDialogFragment) {
            Log.d("ActPermissionHelper", "Found existing fragment, not showing rationale.");
        } else {
            // showAllowingStateLoss lets the dialog appear even after the activity has saved its
            // state, where a plain show would throw.
            RationaleDialogFragment.newInstance(posForBtn, negForBtn, rationale, theme, requestCode, perms).showAllowingStateLoss(fm, "RationaleDialogFragment");
        }
    }
}
