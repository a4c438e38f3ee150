// Stand-in for Google Play services' Api (play-services-base; the served artifact names it and its
// members differently): an API's name and the builder of its client, with the client interfaces
// that the project's GoogleApiManager drives.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import java.util.Set;

import app.client2.ClientSettings;
import app.client2.SignInHost;
import callbacks.ConnectionCallbacks;
import callbacks.ConnectionFailedListener;

public final class Api<O extends Api.ApiOptions> {

    /** Options of an API. */
    public interface ApiOptions {
    }

    /** Any client of an API. */
    public interface AnyClient {
    }

    /** A connecting client of an API. */
    public interface Client extends AnyClient {
        boolean isConnected();

        void disconnect();

        /** True while connecting. */
        boolean isConnecting();

        /** The lowest Play services version that the client works with. */
        int getMinApkVersion();

        /** True when the client needs Play services. */
        boolean requiresGooglePlayServices();

        /** The features the connected service offers, or null. */
        Feature[] getAvailableFeatures();

        /** True when the client needs a signed-in account. */
        boolean requiresSignIn();

        /** Starts connecting; progress goes to the callbacks. */
        void connect(SignInHost.SignInCallbacks callbacks);

        /** The package of the connected service. */
        String getEndpointPackageName();

        /** Signs out; the callback hears when done. */
        void onUserSignOut(SignInHost.ReadyCallback callback);

        /** Asks the bound service for the API's interface with the account and scopes. */
        void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accountAccessor, Set<Scope> scopes);

        Account getAccount();
    }

    /** The service-specific part of a client. */
    public interface SimpleClient<T extends IInterface> extends AnyClient {
        /** The service interface over a binder. */
        T createServiceInterface(IBinder binder);

        /** The service's interface descriptor. */
        String getServiceDescriptor();

        /** The action that starts the service. */
        String getStartServiceAction();

        /** The service is ready in the given state. */
        void onServiceReady(int state, T service);
    }

    /** Builds an API's client. */
    public abstract static class AbstractClientBuilder<C, O> {
        public abstract C buildClient(Context context, Looper looper, ClientSettings settings, O options,
                                  ConnectionCallbacks callbacks, ConnectionFailedListener failedListener);
    }

    private final String name;
    private final AbstractClientBuilder<? extends Client, O> builder;

    public Api(String name, AbstractClientBuilder<? extends Client, O> builder) {
        this.name = name;
        this.builder = builder;
    }

    /** The API's name. */
    public String getName() {
        return name;
    }

    public AbstractClientBuilder<? extends Client, O> getClientBuilder() {
        return builder;
    }
}
