/*
 * When the sign-in host reports ready, posts a DisconnectRunnable to the owning manager's handler,
 * so the disconnect runs there rather than inside the callback.
 */
package apiclient.manager;

import app.client2.SignInHost;

public final class DeferredCallback implements SignInHost.ReadyCallback {
    public final GoogleApiManager.ApiClientRecord listener;

    public DeferredCallback(GoogleApiManager.ApiClientRecord client) {
        this.listener = client;
    }

    @Override
    public final void onReady() {
        GoogleApiManager.getHandler(this.listener.owner).post(new DisconnectRunnable(this));
    }
}
