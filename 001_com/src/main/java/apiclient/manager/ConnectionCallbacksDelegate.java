/*
 * Relays resolution outcomes from the ErrorDialogCallback base to a GoogleApiManager. A failed
 * resolution is reported as a connection failure with its client number, and clearing restarts all
 * clients.
 */
package apiclient.manager;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards resolution callbacks to the {@link GoogleApiManager}.
 */
public class ConnectionCallbacksDelegate extends ErrorDialogCallback {

    public GoogleApiManager delegate;

    @Override
    public final void onResolutionFailed(ConnectionResult reason, int client) {
        delegate.reportConnectionFailure(reason, client);
    }

    @Override
    public final void onCleared() {
        delegate.restartAllClients();
    }
}
