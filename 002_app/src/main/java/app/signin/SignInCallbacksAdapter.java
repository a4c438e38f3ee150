package app.signin;

import com.google.android.gms.signin.internal.zaj;

/**
 * Receives the sign-in service's answer.
 */
public abstract class SignInCallbacksAdapter {
    public abstract void onSignInResponse(zaj response);
}
