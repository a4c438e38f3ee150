/*
 * Shared constants: a status with code 8 used when the connection is lost, and a zero-length array
 * of pending results.
 */
package apiclient.manager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Shared status and empty result constants.
 */
public final class SignInDefaults {

    public static final Status connectionLostStatus =
            new Status(8, "The connection to Google Play services was lost");
    /**
     * Being zero-length, this array has no contents to change, so one instance serves every
     * caller.
     */
    public static final BasePendingResult<?>[] emptyResults = new BasePendingResult[0];

}
