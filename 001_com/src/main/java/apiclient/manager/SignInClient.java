/*
 * Drives one sign-in attempt. beginConnect builds a fresh API client through the client factory
 * and connects it; once connected, it asks that client to sign in, with this object receiving the
 * response. The response arrives on a binder thread and is reposted to the handler, where
 * handleSignInResponse checks both the sign-in result and the resolve-account result before
 * reporting to the SignInCallbacks. The client is disconnected after each reported outcome, and a
 * new beginConnect disconnects any previous client first. When no scopes are requested, the
 * attempt fails through a posted FailureRunnable2 without connecting.
 */
package apiclient.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.zaj;

import java.util.Set;

import callbacks.ConnectionCallbacks;
import callbacks.ConnectionFailedListener;

import app.client2.ClientSettings;
import app.client2.Preconditions;

import signinapi.ClientBuilders;
import signinapi.ClientOptions;
import signinapi.DefaultConfigLoader;

import app.signin.SignInCallbacksAdapter;

public final class SignInClient extends SignInCallbacksAdapter implements ConnectionCallbacks, ConnectionFailedListener {
    /**
     * Default factory used by the three-argument constructor.
     */
    public static Api.AbstractClientBuilder<? extends DefaultConfigLoader, ClientOptions>
            clientBuilder = ClientBuilders.clientBuilder;
    public final Context context;
    public final Handler handler;
    public final Api.AbstractClientBuilder<? extends DefaultConfigLoader, ClientOptions> clientFactory;
    public Set<Scope> requestedScopes;
    public ClientSettings settings;
    public DefaultConfigLoader apiClient;
    public SignInCallbacks callbacks;

    @WorkerThread
    public SignInClient(Context context, Handler handler, @NonNull ClientSettings clientSettings) {
        this(context, handler, clientSettings, clientBuilder);
    }

    @WorkerThread
    public SignInClient(Context context, Handler handler, @NonNull ClientSettings clientSettings,
                            Api.AbstractClientBuilder<? extends DefaultConfigLoader, ClientOptions> clientFactory) {
        this.context = context;
        this.handler = handler;
        this.settings = Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
        // Scopes are read once here; a null or empty set makes beginConnect fail without
        // connecting.
        this.requestedScopes = clientSettings.getRequiredScopes();
        this.clientFactory = clientFactory;
    }

    @WorkerThread
    public final void beginConnect(SignInCallbacks callbacks) {
        // Closes the client from an earlier attempt before a new one replaces it in this field.
        if (this.apiClient != null) {
            this.apiClient.disconnect();
        }
        // The session id is this object's identity hash, set on the settings before the client is
        // built from them.
        this.settings.setClientSessionId(System.identityHashCode(this));
        this.apiClient = clientFactory.buildClient(
                context, handler.getLooper(), settings, settings.getClientOptions(), this, this);
        // Callbacks are stored before connecting or posting the failure, because both paths read
        // them later.
        this.callbacks = callbacks;
        if (requestedScopes == null || requestedScopes.isEmpty()) {
            // The failure is posted rather than reported directly, so the callback fires on the
            // handler after beginConnect returns.
            handler.post(new FailureRunnable2(this));
        } else {
            this.apiClient.connect();
        }
    }

    public static SignInCallbacks getCallbacks(SignInClient client){
        return client.callbacks;
    }

    public static void dispatchSignInResponse(SignInClient client, zaj response) {
        client.handleSignInResponse(response);
    }

    public final void disconnectClient() {
        if (this.apiClient != null) {
            this.apiClient.disconnect();
        }
    }

    @Override
    @WorkerThread
    public final void onConnectionSuspended(int cause) {
        // A suspended connection is closed rather than waited on.
        this.apiClient.disconnect();
    }

    @Override
    @WorkerThread
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        this.callbacks.onFailed(result);
    }

    @Override
    @WorkerThread
    public final void onConnected(@Nullable Bundle bundle) {
        // Sign-in starts only after the connection is up; the response comes back through
        // onSignInResponse.
        this.apiClient.signIn(this);
    }

    @Override
    @BinderThread
    public final void onSignInResponse(zaj response) {
        // Moves the response from the binder thread to the handler thread, where
        // handleSignInResponse runs.
        this.handler.post(new SignInResponseRunnable(this, response));
    }

    @WorkerThread
    public final void handleSignInResponse(zaj response) {
        ConnectionResult connectionResult = response.getConnectionResult();
        // Success needs both results: first the outer connection result, then the one inside the
        // resolve-account response.
        if (connectionResult.isSuccess()) {
            ResolveAccountResponse resolveAccountResponse = response.getResolveAccountResponse();
            connectionResult = resolveAccountResponse.getConnectionResult();
            if (!connectionResult.isSuccess()) {
                String valueOf = String.valueOf(connectionResult);
                // A successful sign-in with a failed account resolve is logged through Log.wtf
                // with a stack trace, then reported as a failure.
                Log.wtf(
                        "SignInCoordinator",
                        new StringBuilder(valueOf.length() + 48)
                                .append("Sign-in succeeded with resolve account failure: ")
                                .append(valueOf)
                                .toString(),
                        new Exception());
                this.callbacks.onFailed(connectionResult);
                this.apiClient.disconnect();
                // Returns early because the client was already disconnected on the line above.
                return;
            }
            // Reports the scopes that were requested, not scopes read back from the response.
            this.callbacks.onAuthorized(resolveAccountResponse.getAccountAccessor(), this.requestedScopes);
        } else {
            this.callbacks.onFailed(connectionResult);
        }
        // Both the authorized and the failed outcome reach this line, so the client is closed
        // either way.
        this.apiClient.disconnect();
    }
}
