/*
 * Holds one bound connection to a service found by its start action. All state is guarded by lock,
 * and callbacks run outside it. Binder callbacks are posted to the handler, so onBound and
 * onUnbound run on its looper. Each one first checks that its connection is still the current one,
 * so events from a replaced binding are dropped. The typed interface exists only between
 * getRemoteService and the next unbind or disconnect.
 */
package app.client2;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import availability.ApiAvailability;

/**
 * Client of one Play services component. connect binds the component that answers
 * getStartServiceAction() through ConnectionManager and reports the binding to the progress
 * callbacks; asking for the service (getRemoteService) then turns the bound binder into the service
 * interface and reports the client connected. State: 1 disconnected, 2 connecting, 4 connected.
 */
public abstract class BaseServiceClient<T extends IInterface> {

    public interface BaseConnectionCallbacks {
        void onConnected(@Nullable Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface BaseConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public final Context context;
    public final Handler handler;
    public final ConnectionManager connectionManager;
    public final ApiAvailability availability;
    public final int serviceId;
    public final BaseConnectionCallbacks connectionCallbacks;
    public final BaseConnectionFailedListener failedListener;
    public final String clientName;
    /**
     * Guards state, connection, component, binder and service. Callbacks and listeners are invoked
     * only after it is released.
     */
    public final Object lock = new Object();
    /**
     * Set to 2 by connect and onUnbound, to 4 by getRemoteService, and back to 1 by a failed bind
     * or by disconnect.
     */
    public int state = 1;
    /**
     * The connection from the most recent connect. Events from any other connection, including one
     * replaced by a later connect, are ignored.
     */
    public ServiceConnection connection;
    /**
     * Replaced on every connect. onBound reports to whichever callbacks are current when it runs.
     */
    public SignInHost.SignInCallbacks progressCallbacks;
    public ComponentName component;
    public IBinder binder;
    public T service;

    public BaseServiceClient(Context context, Looper looper, ConnectionManager manager, ApiAvailability availability, int serviceId,
                             BaseConnectionCallbacks callbacks, BaseConnectionFailedListener failedListener, String clientName) {
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        this.handler = new Handler(Preconditions.checkNotNull(looper, "Looper must not be null"));
        this.connectionManager = Preconditions.checkNotNull(manager, "Supervisor must not be null");
        this.availability = Preconditions.checkNotNull(availability, "API availability must not be null");
        this.serviceId = serviceId;
        this.connectionCallbacks = callbacks;
        this.failedListener = failedListener;
        this.clientName = clientName;
    }

    public abstract T createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public void onServiceReady(int state, T service) {
    }

    /** Any installed Play services version will do. */
    public int getMinApkVersion() {
        return 0;
    }

    public Account getAccount() {
        return null;
    }

    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    public boolean isConnected() {
        synchronized (lock) {
            return state == 4;
        }
    }

    /** True while connecting. */
    public boolean isConnecting() {
        synchronized (lock) {
            return state == 2;
        }
    }

    /** Needs Play services. */
    public boolean requiresGooglePlayServices() {
        return true;
    }

    /** Needs no signed-in account. */
    public boolean requiresSignIn() {
        return false;
    }

    /** The features the service offers: none are announced. */
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    /** The package of the bound service. */
    public String getEndpointPackageName() {
        synchronized (lock) {
            return component == null ? null : component.getPackageName();
        }
    }

    /** Connects: binds the service and reports the outcome to the callbacks. */
    public void connect(SignInHost.SignInCallbacks callbacks) {
        progressCallbacks = Preconditions.checkNotNull(callbacks, "Connection progress callbacks cannot be null.");
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Moves the bind event onto the handler's looper, off the thread that delivers it.
                handler.post(() -> onBound(this, name, service));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                handler.post(() -> onUnbound(this));
            }
        };
        synchronized (lock) {
            // Drops any earlier binding first. A second connect therefore unbinds the old
            // connection, and that connection's late callbacks fail the identity check.
            unbind();
            connection = conn;
            state = 2;
        }
        if (!connectionManager.bindService(getStartServiceAction(), conn, clientName)) {
            synchronized (lock) {
                // Cleans up only if no newer connect has replaced this connection in the meantime.
                if (connection == conn) {
                    // The manager keeps the connection registered after a failed bind.
                    unbind();
                    state = 1;
                }
            }
            // The failure is posted rather than called directly, so callbacks see it on the
            // handler's looper after connect has returned. It carries result code 1.
            handler.post(() -> callbacks.onConnectionFailed(new ConnectionResult(1)));
        }
    }

    public void onBound(ServiceConnection conn, ComponentName name, IBinder service) {
        synchronized (lock) {
            // A callback for a connection that connect or disconnect has since replaced is
            // dropped.
            if (conn != connection) {
                return;
            }
            component = name;
            binder = service;
        }
        // Success is delivered through onConnectionFailed with RESULT_SUCCESS. The state stays 2
        // until getRemoteService runs.
        progressCallbacks.onConnectionFailed(ConnectionResult.RESULT_SUCCESS);
    }

    public void onUnbound(ServiceConnection conn) {
        synchronized (lock) {
            if (conn != connection) {
                return;
            }
            binder = null;
            service = null;
            // Goes back to 2, not 1. The connection stays registered, and the system may bind it
            // again with another onBound.
            state = 2;
        }
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnectionSuspended(1);
        }
    }

    /** Asks the bound binder for the service interface; the client is then connected. */
    public void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accountAccessor, Set<Scope> scopes) {
        T created;
        synchronized (lock) {
            // With no bound binder, for instance before onBound or after onUnbound, nothing is
            // created and the failed listener gets result code 8.
            if (binder == null) {
                created = null;
            } else {
                // The service and state 4 are set together under the lock, so isConnected never
                // reports 4 while service is still null.
                service = created = createServiceInterface(binder);
                state = 4;
            }
        }
        if (created == null) {
            if (failedListener != null) {
                failedListener.onConnectionFailed(new ConnectionResult(8));
            }
            return;
        }
        // Runs after the lock is released, so these callbacks can call isConnected and see 4.
        onServiceReady(4, created);
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnected(null);
        }
    }

    /** Signs out: a client without sign-in is done at once. */
    public void onUserSignOut(SignInHost.ReadyCallback callback) {
        callback.onReady();
    }

    public void disconnect() {
        synchronized (lock) {
            // Unbinds and forgets the service without telling the connection callbacks.
            unbind();
            state = 1;
        }
    }

    /**
     * Every caller holds the lock. The cached component, binder and service are cleared even when
     * there is no connection.
     */
    private void unbind() {
        if (connection != null) {
            // Unbinds with the same action and client name that were used to bind, so the manager
            // can match the registration.
            connectionManager.unbindService(getStartServiceAction(), connection, clientName);
            connection = null;
        }
        component = null;
        binder = null;
        service = null;
    }
}
