/*
 * PermissionHelper for an androidx Fragment. Requests and rationale checks go through the fragment
 * itself, so the permission result is delivered to that fragment. Its child fragment manager is
 * exposed through getFragmentManager.
 */
package permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentPermissionHelper extends HostPermissionHelper<Fragment> {
    public FragmentPermissionHelper(@NonNull Fragment host) {
        super(host);
    }

    @Override // permission.PermissionHelper
    public void doRequestPermissions(int requestCode, @NonNull String... perms) {
        getHost().requestPermissions(perms, requestCode);
    }

    @Override // permission.PermissionHelper
    public boolean shouldShowRationale(@NonNull String perm) {
        return getHost().shouldShowRequestPermissionRationale(perm);
    }

    @Override // permission.HostPermissionHelper
    public FragmentManager getFragmentManager() {
        return getHost().getChildFragmentManager();
    }

    @Override // permission.PermissionHelper
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getHost().getActivity();
    }
}
