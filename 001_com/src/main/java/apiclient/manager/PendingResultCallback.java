/*
 * Callback invoked with a BasePendingResult once that result is ready.
 */
package apiclient.manager;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface PendingResultCallback
{

    public void onResultReady(BasePendingResult<?> result);

}
