/*
 * Runnable posted by ErrorDialogCallback that chooses how to present a pending connection error.
 * It does nothing unless the callback is started. Otherwise it tries these in order: launching the
 * result's resolution, showing the availability error dialog for user-resolvable codes, showing an
 * updating dialog for error code 18, and finally reporting the failure to onResolutionFailed.
 */
package apiclient.manager;

import android.app.Dialog;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import availability.ApiAvailability;

public final class ResultDispatcher implements Runnable {

    public final ErrorDialogCallback callback;

    public final ResultHolder holder;

    public ResultDispatcher(ErrorDialogCallback callback, ResultHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    @MainThread
    public final void run() {
        // A stopped callback leaves the holder in pendingResult, because run never clears it.
        if (!this.callback.started) {
            return;
        }

        ConnectionResult result;
        result = this.holder.getResult();
        // When result.hasResolution() holds, a GoogleApiActivity is started for it with request code 1.
        if (result.hasResolution()) {
            LifecycleCallback callback;
            callback = this.callback;
            callback.mLifecycleFragment.startActivityForResult(GoogleApiActivity.createResolutionIntent(callback.getActivity(),
                            result.getResolution(), this.holder.getErrorCode(), false),
                    1);
            return;
        }

        if (this.callback.availability.isUserResolvableError(result.getErrorCode())) {
            // The dialog uses request code 2, and the callback is its cancel listener, so
            // cancelling the dialog runs onCancel.
            this.callback.availability.showErrorDialog(this.callback.getActivity(), this.callback.mLifecycleFragment,
                    result.getErrorCode(), 2, this.callback);
            return;
        }

        if (result.getErrorCode() == 18) {
            Dialog dialog;
            dialog = ApiAvailability.showUpdatingDialog(this.callback.getActivity(), this.callback);
            // The application context is used for registration, and the DialogDismisser, once
            // cancelled, resets the callback and closes this dialog.
            this.callback.availability.registerUpdateCallback(this.callback.getActivity().getApplicationContext(),
                    new DialogDismisser(this, dialog));
            return;
        }

        this.callback.onResolutionFailed(result, this.holder.getErrorCode());
        return;
    }
}
