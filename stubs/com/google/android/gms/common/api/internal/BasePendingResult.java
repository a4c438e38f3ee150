// Stand-in for Google Play services' BasePendingResult (play-services-base): a result that is set
// once; a forced failure counts only while nothing is set.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public class BasePendingResult<R> {
    public Status failure;

    /** Fails the result with the status unless it is ready. */
    public void forceFailureUnlessReady(Status status) {
        if (failure == null) {
            failure = status;
        }
    }
}
