// Stand-in for Google Play services' ResolveAccountResponse (play-services-basement; served under
// other member names), read by the project's ResolveAccountResponseCreator: the account accessor
// and the outcome of resolving the account.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import app.client2.ResolveAccountResponseCreator;

public final class ResolveAccountResponse {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();

    public final int versionCode;
    public final IBinder accountAccessor;
    public final ConnectionResult result;
    public final boolean saveDefaultAccount, fromCrossClientAuth;

    public ResolveAccountResponse(int versionCode, IBinder accountAccessor, ConnectionResult result,
                                  boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.result = result;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    /** The account accessor, or null. */
    public IAccountAccessor getAccountAccessor() {
        IBinder binder = accountAccessor;
        return binder == null ? null : () -> binder;
    }

    /** The outcome of resolving the account. */
    public ConnectionResult getConnectionResult() {
        return result;
    }
}
