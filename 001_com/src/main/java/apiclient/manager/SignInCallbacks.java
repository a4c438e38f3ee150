package apiclient.manager;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Listener for the result of coordinating credentials.
 */
@WorkerThread
public interface SignInCallbacks {

    /**
     * Called when the account has been successfully authenticated.
     * @param accountAccessor accessor for the authenticated account.
     * @param scopes scopes that the user authorized.
     */
    public void onAuthorized(IAccountAccessor accountAccessor, Set<Scope> scopes);

    /**
     * Called when the account authentication failed.
     *
     * @param connectionResult for the failed attempt.
     */
    public void onFailed(ConnectionResult connectionResult);
}
