package permission;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

/**
 * Base for hosts with a support FragmentManager: the rationale is shown as a support dialog
 * fragment there, once per tag.
 */
public abstract class HostPermissionHelper<T> extends PermissionHelper<T> {
    public HostPermissionHelper(@NonNull T host) {
        super(host);
    }

    public abstract FragmentManager getFragmentManager();

    @Override // permission.PermissionHelper
    public void showRationale(@NonNull String rationale, @NonNull String posForBtn, @NonNull String negForBtn, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm.findFragmentByTag("RationaleDialogFragmentCompat");
        if (!(fragment instanceof RationaleDialogFragmentCompat)) {
            RationaleDialogFragmentCompat.newInstance(posForBtn, negForBtn, rationale, theme, requestCode, perms).showAllowingStateLoss(fm, "RationaleDialogFragmentCompat");
        }
    }
}
