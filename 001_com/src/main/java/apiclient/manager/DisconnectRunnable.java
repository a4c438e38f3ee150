/*
 * Posted by DeferredCallback to the manager's handler; disconnects the client of the record that
 * DeferredCallback holds.
 */
package apiclient.manager;

public final class DisconnectRunnable implements Runnable {
    public final DeferredCallback owner;

    public DisconnectRunnable(DeferredCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        GoogleApiManager.ApiClientRecord.getClientOf(this.owner.listener).disconnect();
    }
}
