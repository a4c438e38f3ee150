/*
 * Handles a failed check from ApiAvailabilityLight in one of two ways. A code the user can fix (1
 * to 3) gets an error dialog whose button opens the Play services store page through
 * ActivityStarter. Code 18 gets an updating dialog while registerUpdateCallback waits for the
 * package to arrive. A ConnectionResult that carries its own resolution is resolved by sending its
 * pending intent instead.
 */
package availability;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.tornenex.server.ctsbrush.R;

import apiclient.manager.ActivityHost;
import apiclient.manager.Cancelable2;
import app.client2.ActivityStarter;

/**
 * Availability of Google Play services with the resolution of its errors: the error dialog, whose
 * button opens the store page of Play services, the updating dialog, and the wait for an update.
 */
public class ApiAvailability extends ApiAvailabilityLight {
    /**
     * Created eagerly when the class loads; it holds no per-call state, so all callers share it.
     */
    private static final ApiAvailability instance = new ApiAvailability();

    public static ApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesUpdating(Context context) {
        // Asks for minimum version 0, so an installed package is never too old here. Only missing,
        // disabled or installing count as failures, and 18 comes back while an install session for
        // the package is open.
        return checkAvailability(context, 0);
    }

    public String getErrorString(int code) {
        switch (code) {
            case 0: return "SUCCESS";
            case 1: return "SERVICE_MISSING";
            case 2: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3: return "SERVICE_DISABLED";
            case 4: return "SIGN_IN_REQUIRED";
            case 8: return "INTERNAL_ERROR";
            case 13: return "CANCELED";
            case 17: return "API_UNAVAILABLE";
            case 18: return "SERVICE_UPDATING";
            // Codes without a case come back with their number, e.g. 5 gives
            // UNKNOWN_ERROR_CODE(5).
            default: return "UNKNOWN_ERROR_CODE(" + code + ")";
        }
    }

    /** Missing, too old or disabled Play services can be fixed by the user. */
    public boolean isUserResolvableError(int code) {
        return code == 1 || code == 2 || code == 3;
    }

    /** Runs the result's resolution; false when it has none or it can't be sent. */
    public boolean resolveError(Context context, ConnectionResult result, int clientId) {
        if (!result.hasResolution()) {
            return false;
        }
        try {
            // Starts whatever the pending intent holds. If the intent was cancelled, send throws
            // and the method returns false.
            result.getResolution().send();
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }

    public boolean showErrorDialog(Activity activity, ActivityHost host, int code, int requestCode,
                                   DialogInterface.OnCancelListener cancelListener) {
        // Codes 0, 18 and any others the user can't fix show no dialog and return false, so the
        // caller can fall back.
        if (!isUserResolvableError(code)) {
            return false;
        }
        // market: is the Play Store's scheme. The intent goes to ActivityStarter with host and
        // requestCode as the positive button's listener.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS_PACKAGE));
        new AlertDialog.Builder(activity)
                .setMessage(R.string.gms_error_title)
                .setPositiveButton(R.string.gms_error_fix, new ActivityStarter(store, host, requestCode))
                .setOnCancelListener(cancelListener)
                .show();
        // True means the dialog is showing, not that the error is fixed.
        return true;
    }

    public static Dialog showUpdatingDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        // The dialog has no buttons, so only cancelling closes it. The returned Dialog lets the
        // caller dismiss it once the update lands.
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.gms_updating)
                .setOnCancelListener(cancelListener)
                .show();
    }

    /** Calls back once when Play services is installed or updated. */
    public void registerUpdateCallback(Context context, Cancelable2 callback) {
        // ACTION_PACKAGE_ADDED names the package in a package: URI. Without this data scheme in
        // the filter, no such broadcast would match.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Uri data = intent.getData();
                // The scheme-specific part of that URI is the package name. Other packages are
                // ignored and the receiver stays registered.
                if (data != null && GMS_PACKAGE.equals(data.getSchemeSpecificPart())) {
                    // Unregistering before the callback makes it fire once only.
                    c.unregisterReceiver(this);
                    callback.cancel();
                }
            }
        };
        // From API 33 the export flag is passed explicitly; older versions have no such parameter.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
