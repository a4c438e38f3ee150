// Stand-in for Google Sign-In's sign-in response (play-services-base; sign-in is a service that is
// not rebuilt): the sign-in outcome and the account resolution.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

public final class zaj {
    private final ConnectionResult result;
    private final ResolveAccountResponse response;

    public zaj(ConnectionResult result, ResolveAccountResponse response) {
        this.result = result;
        this.response = response;
    }

    /** The sign-in outcome. */
    public ConnectionResult getConnectionResult() {
        return result;
    }

    /** The account resolution. */
    public ResolveAccountResponse getResolveAccountResponse() {
        return response;
    }
}
