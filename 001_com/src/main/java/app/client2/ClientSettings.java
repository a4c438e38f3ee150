/*
 * Bundles what a client connects with. Only the session id can change after construction, through
 * setClientSessionId. Scopes are copied into an unmodifiable set, so later changes to the caller's
 * set do not show, and a null scope set becomes an empty one. Null options become a new
 * ClientOptions.
 */
package app.client2;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import signinapi.ClientOptions;

/**
 * What a client connects with: the account, the scopes it asks for, the name of the app it serves,
 * the sign-in options and the sign-in session.
 */
public final class ClientSettings {
    private final Account account;
    private final Set<Scope> requiredScopes;
    private final String clientName;
    private final ClientOptions clientOptions;
    /**
     * Boxed, so it stays null until setClientSessionId is called.
     */
    private Integer clientSessionId;

    public ClientSettings(Account account, Set<Scope> requiredScopes, String clientName, ClientOptions clientOptions) {
        this.account = account;
        this.requiredScopes = requiredScopes == null ? Collections.emptySet() : Collections.unmodifiableSet(new HashSet<>(requiredScopes));
        this.clientName = clientName;
        this.clientOptions = clientOptions == null ? new ClientOptions() : clientOptions;
    }

    public Account getAccount() {
        return account;
    }

    public Set<Scope> getRequiredScopes() {
        return requiredScopes;
    }

    /**
     * Returns the same set as getRequiredScopes; no extra scopes are added.
     */
    public Set<Scope> getRequestedScopes() {
        return requiredScopes;
    }

    public String getClientName() {
        return clientName;
    }

    public ClientOptions getClientOptions() {
        return clientOptions;
    }

    public void setClientSessionId(int clientSessionId) {
        this.clientSessionId = clientSessionId;
    }
}
