// Stand-in for Google Play services' GetServiceRequest (play-services-basement): what a client asks
// the Play services broker for. It is read by the project's GetServiceRequestCreator.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import app.client2.GetServiceRequestCreator;

/**
 * Unlike Play services' class, it is not Parcelable and has no writeToParcel, though it carries a
 * CREATOR.
 */
public final class GetServiceRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

    public final int versionCode, serviceId, clientVersion;
    public final String packageName;
    public final IBinder accountAccessor;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] defaultFeatures, apiFeatures;
    public final boolean supportsConnectionInfo;

    public GetServiceRequest(int versionCode, int serviceId, int clientVersion, String packageName, IBinder accountAccessor,
                             Scope[] scopes, Bundle extras, Account account, Feature[] defaultFeatures, Feature[] apiFeatures,
                             boolean supportsConnectionInfo) {
        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.supportsConnectionInfo = supportsConnectionInfo;
    }
}
