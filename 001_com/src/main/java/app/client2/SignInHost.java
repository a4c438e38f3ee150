package app.client2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * The callbacks that a client reports its progress through.
 */
public interface SignInHost {
    /** Hears the outcome of binding the service; success is ConnectionResult.RESULT_SUCCESS. */
    interface SignInCallbacks {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    /** Hears that a sign-out is done. */
    interface ReadyCallback {
        void onReady();
    }
}
