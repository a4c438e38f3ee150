// Stand-in for Google Play services' GoogleApi (play-services-base; served under other names): one
// API with its options as the project's GoogleApiManager sees it, giving the key, the client id,
// the client and the sign-in client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import apiclient.manager.ApiKey;
import apiclient.manager.GoogleApiManager;
import apiclient.manager.SignInClient;
import app.client2.ClientSettings;
import app.client2.ObjectUtils;

public class GoogleApi<O extends Api.ApiOptions> {
    public final Context context;
    public final Api<O> api;
    public final O options;
    public final ClientSettings settings;
    public final ApiKey<O> key = new ApiKey<>();
    public final int id;

    public GoogleApi(Context context, Api<O> api, O options, Set<Scope> scopes) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = new ClientSettings(null, scopes, this.context.getPackageName(), null);
        key.api = api;
        key.options = options;
        key.hashValue = ObjectUtils.hashCode(api, options);
        id = GoogleApiManager.getInstance(context).sequenceGenerator.getAndIncrement();
    }

    /** The client id. */
    public int getClientId() {
        return id;
    }

    /** Builds the client on the manager's looper, reporting to the record. */
    public Api.Client buildClient(Looper looper, GoogleApiManager.ApiClientRecord<O> record) {
        return api.getClientBuilder().buildClient(context, looper, settings, options, record, record);
    }

    /** The sign-in client for a client that needs a signed-in account. */
    public SignInClient createSignInClient(Context context, Handler handler) {
        return new SignInClient(context, handler, settings);
    }

    /** The API key. */
    public ApiKey<O> getApiKey() {
        return key;
    }
}
