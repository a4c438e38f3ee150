/*
 * Fixes a client's account and scope set at construction and adapts the public callback interfaces
 * to the base client's own. The short constructor fetches the shared ConnectionManager and
 * ApiAvailability and rejects null callbacks, then delegates to the full constructor. The full
 * constructor passes wrapped callbacks and the client name to BaseServiceClient. Requested scopes
 * go through the expandScopes hook, and validateScopes keeps the result only if it adds nothing
 * beyond the request.
 */
package app.client2;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import availability.ApiAvailability;
import callbacks.ConnectionCallbacks;
import callbacks.ConnectionFailedListener;

/**
 * Client that takes its account and scopes from ClientSettings and routes base-client callbacks
 * through adapters.
 */
public abstract class AbstractGmsClient<T extends IInterface>
        extends BaseServiceClient<T>
        implements com.google.android.gms.common.api.Api.Client {

    public final Account account;

    public final Set<Scope> scopes;

    public final ClientSettings clientSettings;

    @Nullable
    public static BaseServiceClient.BaseConnectionCallbacks wrapConnectionCallbacks(ConnectionCallbacks callbacks) {
        // A null callback stays null instead of becoming an adapter around null.
        return callbacks == null ? null : new ConnectionCallbacksAdapter(callbacks);
    }

    @Nullable
    public static BaseServiceClient.BaseConnectionFailedListener wrapConnectionFailedListener(ConnectionFailedListener listener) {
        return listener == null ? null : new OnConnectionFailedAdapter(listener);
    }

    /**
     * Throws if any expanded scope is missing from the requested set. For example, requested {a}
     * expanded to {a, b} fails on b, while {a} expanded to {a} is returned. Dropping scopes
     * passes, because only additions are checked.
     */
    public final Set<Scope> validateScopes(@NonNull Set<Scope> requested) {
        Set<Scope> expanded = this.expandScopes(requested);
        for (Scope scope: expanded) {
           if (!requested.contains(scope)) {
               throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
           }
        }

        return expanded;
    }

    public AbstractGmsClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // These null checks run before the full constructor, which would otherwise accept null and
        // wrap it as null.
        this(context, looper, ConnectionManager.getInstance(context), ApiAvailability.getInstance(), serviceId, settings,
                Preconditions.checkNotNull(callbacks),
                Preconditions.checkNotNull(failedListener));
    }

    public AbstractGmsClient(Context context, Looper looper, ConnectionManager manager, ApiAvailability availability, int serviceId, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, manager, availability, serviceId,
                wrapConnectionCallbacks(callbacks), wrapConnectionFailedListener(failedListener),
                settings.getClientName());
        this.clientSettings = settings;
        this.account = settings.getAccount();
        // This runs inside the constructor, so an overriding expandScopes runs before the
        // subclass's own field initialisers.
        this.scopes = this.validateScopes(settings.getRequestedScopes());
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }

    /**
     * Returns the requested scopes unchanged by default. An override may return only a subset of
     * its input, or validateScopes throws.
     */
    @NonNull
    public Set<Scope> expandScopes(@NonNull Set<Scope> scopes) {
        return scopes;
    }

    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }
}
