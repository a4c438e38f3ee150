/*
 * Extends SignInCall with two checks against a client record: which features the call needs,
 * possibly null, and whether it can run.
 */
package apiclient.manager;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends SignInCall {

    public FeatureApiCall(int version) {
        super(version);
    }

    @Nullable
    public abstract Feature[] getRequiredFeatures(GoogleApiManager.ApiClientRecord<?> client);

    public abstract boolean canRun(GoogleApiManager.ApiClientRecord<?> client);
}
