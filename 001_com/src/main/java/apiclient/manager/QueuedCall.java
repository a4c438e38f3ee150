/*
 * Plain holder of a SignInCall, its GoogleApi and an integer mode.
 */
package apiclient.manager;

import com.google.android.gms.common.api.GoogleApi;

public final class QueuedCall {
    public GoogleApi<?> pendingTask;
    public SignInCall call;
    public int mode;
}
