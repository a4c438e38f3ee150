/*
 * Adapts a RequestHolder to Future for cancellation only: cancel forwards to the holder once and
 * records it, while isDone, both get variants and their result helpers always throw a
 * RuntimeException.
 */
package app.net.request;

import app.callback.RequestMarker;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResponseFuture implements Future {

    /**
     * Set only after task.cancel() returns, so repeated cancel calls do not reach the holder
     * again.
     */
    public boolean cancelled = false;
    public RequestHolder task;


    public ResponseFuture(RequestHolder task) {
        this.task = task;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (!cancelled) {
            task.cancel();
            cancelled = true;
        }
        // Returns true on every call, whatever mayInterruptIfRunning is.
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return getResult();
    }

    public RequestMarker getResult() throws InterruptedException, ExecutionException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return getResultWithTimeout();
    }

    public RequestMarker getResultWithTimeout() throws InterruptedException, ExecutionException, TimeoutException {
        throw new RuntimeException("NOT SUPPORT!");
    }
}
