package apiclient.manager;

import com.google.android.gms.common.api.OooO0O0_2;

/**
 * Holds a call with its pending task and mode, all unset until assigned.
 */
public final class QueuedCall {
    public OooO0O0_2<?> pendingTask;
    public SignInCall call;
    public int mode;
}
