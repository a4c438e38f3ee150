package signinapi;

import com.google.android.gms.common.api.OooO00o_2;

/**
 * Options of the sign-in client.
 */
public final class ClientOptions implements OooO00o_2.OooO0o_2 {
}
