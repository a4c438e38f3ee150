package apiclient.manager;

public final class ConnectionStateForwarder implements ForegroundMonitor.Listener {
    public final GoogleApiManager owner;

    public ConnectionStateForwarder(GoogleApiManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean foreground) {
        // Moves the change onto the manager's handler as message 1, carrying the foreground flag.
        GoogleApiManager.getHandler(owner).sendMessage(GoogleApiManager.getHandler(owner).obtainMessage(1, Boolean.valueOf(foreground)));
    }
}
