/*
 * Wraps ApiClientRecord.handleConnected for one record in a Runnable, so it can be queued and run
 * later.
 */
package apiclient.manager;

public final class ResumeRunnable implements Runnable {
    public final GoogleApiManager.ApiClientRecord owner;

    public ResumeRunnable(GoogleApiManager.ApiClientRecord apiClientRecord) {
        this.owner = apiClientRecord;
    }

    @Override
    public final void run() {
        GoogleApiManager.ApiClientRecord.handleConnected(this.owner);
    }
}
