package signinapi;

import app.signin.SignInCallbacksAdapter;

/**
 * A client of the sign-in service.
 */
public interface DefaultConfigLoader {
    void connect();

    void disconnect();

    void signIn(SignInCallbacksAdapter callbacks);
}
