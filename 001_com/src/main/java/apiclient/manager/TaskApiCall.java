/*
 * Call that reports its outcome through a typed AdsPlatform task source. Subclasses implement
 * doExecute, and execute maps each kind of exception onto the task.
 */
package apiclient.manager;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.AdsPlatform;

public abstract class TaskApiCall<T> extends FeatureApiCall {
    public final AdsPlatform<T> taskSource;

    public TaskApiCall(int version, AdsPlatform<T> taskSource) {
        super(version);
        this.taskSource = taskSource;
    }

    /**
     * Subclasses complete the task source on success; exceptions are left for execute to handle.
     */
    public abstract void doExecute(GoogleApiManager.ApiClientRecord<?> client) throws RemoteException;

    @Override
    public void onFailure(@NonNull Status status) {
        // A Status failure reaches the task wrapped in an ApiException.
        taskSource.setException(new ApiException(status));
    }

    @Override
    public void onRuntimeFailure(@NonNull RuntimeException e) {
        taskSource.setException(e);
    }

    @Override
    public final void execute(GoogleApiManager.ApiClientRecord<?> client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            onFailure(statusFromException(e));
            throw e;
        } catch (RemoteException e) {
            // Other remote errors fail the task with a status of code 8 and are not rethrown.
            onFailure(statusFromException(e));
        } catch (RuntimeException e) {
            // Runtime exceptions are passed to the task unchanged.
            onRuntimeFailure(e);
        }
    }
}
