// Stand-in for Google Play services' ResolveAccountRequest (play-services-basement), read by the
// project's ResolveAccountRequestCreator.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.client2.ResolveAccountRequestCreator;

/**
 * Not Parcelable here, unlike Play services' class, though it carries a CREATOR.
 */
public final class ResolveAccountRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();

    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public ResolveAccountRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
