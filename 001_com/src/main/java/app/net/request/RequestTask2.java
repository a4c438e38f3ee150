/*
 * Holds one request's info, listener and cancellation handles. The timeout flag, canceller and
 * future are volatile, so updates made on one thread are visible to others that cancel or time out
 * the task.
 */
package app.net.request;

import app.config.RequestInfo;
import app.listener2.NetworkCallback;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestTask2 {
    public final String url;

    public RequestTask2(RequestInfo info, NetworkCallback listener) {
        this.info = info;
        this.url = info.url;
        this.listener = listener;
    }

    public final RequestInfo info;
    public NetworkCallback listener;

    /**
     * RequestTimeoutTask flips this from false to true with compareAndSet, so its timeout handling
     * runs at most once per task.
     */
    public volatile AtomicBoolean timedOut = new AtomicBoolean();
    public volatile CancelableTask canceller = null;
    public volatile Future future = null;

    public void cancelFuture() {
        // Reads the volatile field once, so the null check and cancel act on the same Future;
        // cancel(true) may interrupt a running thread.
        Future current = future;
        if (current != null) {
            current.cancel(true);
            future = null;
        }
    }

    public void cancelCallback() {
        if (canceller != null) {
            canceller.cancel();
            canceller = null;
        }

    }
}
