/*
 * Carries a sign-in response and its SignInClient from onSignInResponse to the handler, where
 * running it passes the response to handleSignInResponse.
 */
package apiclient.manager;

import com.google.android.gms.signin.internal.zaj;

public final class SignInResponseRunnable implements Runnable {
    public final SignInClient owner;
    public final zaj response;

    public SignInResponseRunnable(SignInClient client, zaj signInResponse) {
        this.owner = client;
        this.response = signInResponse;
    }

    @Override
    public final void run() {
        SignInClient.dispatchSignInResponse(this.owner, this.response);
    }
}
