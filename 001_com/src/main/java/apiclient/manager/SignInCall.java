/*
 * Abstract call run against an ApiClientRecord. It carries a fixed version number and turns
 * RemoteExceptions into Status objects with code 8. Subclasses supply execution and both failure
 * paths; TaskApiCall is one that routes these failures into a task source.
 */
package apiclient.manager;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import util.VersionChecker;

/**
 * Base class for calls executed against an API client.
 */
public abstract class SignInCall {
    public final int apiVersion;
    public SignInCall(int version) {
        this.apiVersion = version;
    }

    /**
     * Builds the status message from the exception's localized message and prefixes it with the
     * exception type when that applies. For example, a TransactionTooLargeException with message
     * "x" gives "TransactionTooLargeException: x" when the version check passes, and plain "x"
     * otherwise.
     */
    public static Status buildStatus(RemoteException e) {
        StringBuilder stringBuilder = new StringBuilder();

        if(VersionChecker.isTransactionTooLargeSupported() && (e instanceof TransactionTooLargeException)) {
            stringBuilder.append("TransactionTooLargeException: ");
        }

        // A null localized message appends the text "null".
        stringBuilder.append(e.getLocalizedMessage());
        return new Status(8, stringBuilder.toString());
    }

    public static Status statusFromException(RemoteException e) {
        return buildStatus(e);
    }

    /**
     * Declares DeadObjectException so callers can tell a dead remote process apart from failures
     * the call handles itself.
     */
    public abstract void execute(GoogleApiManager.ApiClientRecord<?> mStatusExceptionMapRef) throws DeadObjectException;

    public abstract void onTrackerChanged(@NonNull PendingResultTracker trackers, boolean vector);

    public abstract void onFailure(@NonNull Status status);

    public abstract void onRuntimeFailure(@NonNull RuntimeException exception);

}
