/*
 * Task call built with version 4 that looks up an IdentityKey in a client record's registrations
 * and completes a Boolean task source from what it finds.
 */
package apiclient.manager;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

import tasks.AdsPlatform;

public final class FeatureAvailabilityCall extends TaskApiCall<Boolean> {

    public final IdentityKey<?> key;

    public FeatureAvailabilityCall(IdentityKey<?> identityKey, AdsPlatform<Boolean> taskSource) {
        super(4, taskSource);
        this.key = identityKey;
    }

    @Override
    public final void doExecute(GoogleApiManager.ApiClientRecord<?> client) throws RemoteException {
        // remove both tests for and drops the entry in one step.
        if (client.getRegistrations().remove(key) != null) {
            client.getClient();
            throw null;
        } else {
            // With no registration under the key, the task resolves to false.
            this.taskSource.setResult(Boolean.FALSE);
        }
    }

    @Override
    @Nullable
    public final Feature[] getRequiredFeatures(GoogleApiManager.ApiClientRecord<?> client) {
        if (client.getRegistrations().get(key) != null) {
            throw null;
        }
        // With no registration under the key, no features are required.
        return null;
    }

    @Override
    public final boolean canRun(GoogleApiManager.ApiClientRecord<?> client) {
        if (client.getRegistrations().get(key) != null) {
            throw null;
        }
        // With no registration under the key, the call reports that it cannot run.
        return false;
    }

    /**
     * Changes to the pending-result tracker are ignored by this call.
     */
    @Override
    public final void onTrackerChanged(@NonNull PendingResultTracker tracker, boolean clientOnly) {
    }
}
