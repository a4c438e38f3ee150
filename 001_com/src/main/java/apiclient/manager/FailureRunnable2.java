/*
 * Posted by SignInClient.beginConnect when no scopes are requested; reports failure to the
 * client's current callbacks with a ConnectionResult of code 4.
 */
package apiclient.manager;

import com.google.android.gms.common.ConnectionResult;

public final class FailureRunnable2 implements Runnable {
    public final SignInClient owner;

    public FailureRunnable2(SignInClient client) {
        this.owner = client;
    }

    @Override
    public final void run() {
        SignInClient.getCallbacks(this.owner).onFailed(new ConnectionResult(4));
    }
}
