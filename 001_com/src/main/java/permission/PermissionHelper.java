/*
 * Base for host-specific permission helpers. The static factories pick a subclass for each kind of
 * host, and requestPermissions uses the subclass's shouldShowRationale to choose between showing a
 * rationale and asking the system directly. The permanent-denial checks reuse that same call.
 */
package permission;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class PermissionHelper<T> {
    public T host;

    public abstract Context getContext();

    public abstract void doRequestPermissions(int rc, @NonNull String... perms);

    public abstract boolean shouldShowRationale(@NonNull String perm);

    public abstract void showRationale(@NonNull String rationale, @NonNull String posForBtn, @NonNull String negForBtn, @StyleRes int theme, int requestCode, @NonNull String... perms);

    public PermissionHelper(@NonNull T host) {
        this.host = host;
    }

    @NonNull
    public T getHost() {
        return this.host;
    }

    @NonNull
    public static PermissionHelper<? extends Activity> forActivity(Activity activity) {
        // AppCompatActivity is tested first because it is also an Activity; any other activity
        // gets the framework-based helper.
        if (activity instanceof AppCompatActivity) {
            return new AppCompatActivityPermissionHelper((AppCompatActivity) activity);
        }
        return new ActivityPermissionHelper(activity);
    }

    @NonNull
    public static PermissionHelper<Fragment> forFragment(Fragment fragment) {
        return new FragmentPermissionHelper(fragment);
    }

    public void requestPermissions(@NonNull String rationale, @NonNull String posForBtn, @NonNull String negForBtn, @StyleRes int theme, int requestCode, @NonNull String... perms) {
        // A single permission that needs a rationale sends the whole set to showRationale. An
        // empty perms array needs none, so doRequestPermissions runs with no permissions.
        if (anyShouldShowRationale(perms)) {
            showRationale(rationale, posForBtn, negForBtn, theme, requestCode, perms);
        } else {
            doRequestPermissions(requestCode, perms);
        }
    }

    public final boolean anyShouldShowRationale(@NonNull String... perms) {
        // Stops at the first match: for [A, B] where only B needs a rationale, it checks A, then
        // returns true at B.
        for (String perm : perms) {
            if (shouldShowRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPermanentlyDenied(@NonNull String perm) {
        // Only meaningful after a denial, because Android also returns false for a permission
        // never requested, which this would report as permanently denied.
        return !shouldShowRationale(perm);
    }

    public boolean anyPermanentlyDenied(@NonNull List<String> denied) {
        for (String perm : denied) {
            if (isPermanentlyDenied(perm)) {
                return true;
            }
        }
        return false;
    }
}
