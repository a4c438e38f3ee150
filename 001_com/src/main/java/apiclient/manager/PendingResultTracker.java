package apiclient.manager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import tasks.AdsPlatform;

/**
 * Weakly tracks pending results and task sources so they can be failed together.
 */
public final class PendingResultTracker {
    /**
     * Weak keys let results be collected without explicit removal. The Boolean flag marks entries
     * that are failed even when the client is not stopping.
     */
    public final Map<BasePendingResult<?>, Boolean> basePendingResults = Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());
    public final Map<AdsPlatform<?>, Boolean> clientPendingResults = Collections.synchronizedMap(new WeakHashMap<AdsPlatform<?>, Boolean>());

    /**
     * Fails the tracked results with the provided status.
     * @param clientStopping Whether to fail every entry; otherwise only entries flagged {@code true} are failed.
     * @param status The status to return from the requests.
     */
    public final void finishAll(boolean clientStopping, Status status) {
        Map<BasePendingResult<?>, Boolean> base;
        // Each map is copied under its own lock, so failing entries runs without holding either
        // lock.
        synchronized (basePendingResults) {
            base = new HashMap<>(basePendingResults);
        }
        Map<AdsPlatform<?>, Boolean> client;
        synchronized (clientPendingResults) {
            client = new HashMap<>(clientPendingResults);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : base.entrySet()) {
            // When the client is not stopping, only entries flagged true are failed and the rest
            // stay pending.
            if (!clientStopping && !entry.getValue()) {
                continue;
            }
            entry.getKey().forceFailureUnlessReady(status);
        }
        for (Map.Entry<AdsPlatform<?>, Boolean> entry : client.entrySet()) {
            if (!clientStopping && !entry.getValue()) {
                continue;
            }
            entry.getKey().setException(new ApiException(status));
        }
    }

    /**
     * @return {@code true} if there is at least one pending result in this tracker.
     */
    public final boolean hasPending() {
        // This reads both maps without copying, so the answer can change right after.
        return !this.basePendingResults.isEmpty() || !this.clientPendingResults.isEmpty();
    }

    /**
     * Fails the flagged pending results in this tracker with the sign-out status.
     */
    public final void failAll() {
        // Sign-out leaves unflagged entries pending.
        finishAll(false, GoogleApiManager.signOutStatus);
    }

    /**
     * Fails all of the pending results in this tracker with the connection-lost status.
     */
    public final void failAllOnDisconnect() {
        // A lost connection fails every entry, flagged or not.
        finishAll(true, SignInDefaults.connectionLostStatus);
    }

}
