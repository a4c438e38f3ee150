/*
 * Wraps ApiClientRecord.handleConnectionSuspended for one record in a Runnable, so the call can be
 * posted and run later.
 */
package apiclient.manager;

public final class ProcessPendingRunnable implements Runnable {
    public final GoogleApiManager.ApiClientRecord owner;

    public ProcessPendingRunnable(GoogleApiManager.ApiClientRecord client) {
        this.owner = client;
    }

    @Override
    public final void run() {
        GoogleApiManager.ApiClientRecord.handleConnectionSuspended(this.owner);
    }
}
