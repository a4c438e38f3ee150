/*
 * Exposes a request's Future over Binder, forwarding each call to it.
 */
package app.listener;

import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;

import app.ipc.IResponseFuture;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The Binder face of a request's Future.
 */
public class ResponseFutureWrapper extends IResponseFuture.Stub {
    public final Future future;

    public ResponseFutureWrapper(Future future) {
        this.future = future;
    }

    @Override
    public NetworkResponse getResponse(long timeout) throws RemoteException {
        try {
            // The timeout is in milliseconds, so 500 waits up to half a second. A timeout,
            // cancellation, failure or interrupt each becomes a RemoteException carrying the
            // message, or "null" when there is none.
            return (NetworkResponse) future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            throw new RemoteException(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public boolean cancel(boolean interruptIfRunning) throws RemoteException {
        // Returns the Future's own answer, which is false when it had already finished or been
        // cancelled.
        return future.cancel(interruptIfRunning);
    }

    @Override
    public boolean isCancelled() throws RemoteException {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() throws RemoteException {
        return future.isDone();
    }
}
