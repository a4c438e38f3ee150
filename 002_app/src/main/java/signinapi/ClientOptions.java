package signinapi;

import com.google.android.gms.common.api.Api;

/**
 * Options of the sign-in client.
 */
public final class ClientOptions implements Api.ApiOptions {
}
