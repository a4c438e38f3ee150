package apiclient.manager;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

/**
 * Carries the outcome of binding a client's service onto the manager's handler: success goes on to
 * the sign-in response, or for a client without sign-in straight to the service; a failure fails
 * the client.
 */
public final class FailureRunnable implements Runnable {
    public final GoogleApiManager.ClientCallbacks callbacks;
    public final ConnectionResult result;

    public FailureRunnable(GoogleApiManager.ClientCallbacks callbacks, ConnectionResult result) {
        this.callbacks = callbacks;
        this.result = result;
    }

    @Override
    public final void run() {
        if (!result.isSuccess()) {
            callbacks.onFailed(result);
            return;
        }
        GoogleApiManager.ClientCallbacks.setAccepted(callbacks, true);
        if (GoogleApiManager.ClientCallbacks.getClient(callbacks).requiresSignIn()) {
            GoogleApiManager.ClientCallbacks.dispatchSignInResponse(callbacks);
        } else {
            GoogleApiManager.ClientCallbacks.getClient(callbacks).getRemoteService(null, Collections.emptySet());
        }
    }
}
