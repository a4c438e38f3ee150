/*
 * Lifecycle-bound base that holds at most one pending connection error and hands it to a
 * ResultDispatcher on the handler's thread. reset clears the slot and notifies the subclass
 * through onCleared. Cancelling an error dialog reports a failure built from code 13, together
 * with the pending error code, and then resets.
 */
package apiclient.manager;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import availability.ApiAvailability;

public abstract class ErrorDialogCallback
            extends LifecycleCallback implements DialogInterface.OnCancelListener
    {

        public AtomicReference<ResultHolder> pendingResult;

        public Handler handler;
        public ApiAvailability availability;
        // Results are only dispatched while this flag is set.
        public volatile boolean started;

        public abstract void onResolutionFailed(ConnectionResult result, int errorCode);

        public abstract void onCleared();

        public final void postResult(ConnectionResult result, int errorCode) {
            ResultHolder holder = new ResultHolder(result, errorCode);
            // compareAndSet lets only the first caller through while a result is outstanding.
            // Later results are dropped until reset puts null back.
            if (pendingResult.compareAndSet(null, holder)) {
                handler.post(new ResultDispatcher(this, holder));
            }
        }

        public final void reset() {
            pendingResult.set(null);
            onCleared();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            onResolutionFailed(new ConnectionResult(13, null), errorCodeOf(pendingResult.get()));
            reset();
        }

        /**
         * Returns -1 when nothing is pending, for example on a cancel that arrives after reset.
         */
        public static int errorCodeOf(@Nullable ResultHolder holder) {
            if (holder == null) {
                return -1;
            }
            return holder.getErrorCode();
        }
    }
