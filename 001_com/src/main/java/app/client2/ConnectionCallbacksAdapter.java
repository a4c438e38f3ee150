/*
 * Adapts the public ConnectionCallbacks interface to the base client's callback type. It forwards
 * onConnected and onConnectionSuspended unchanged to the wrapped delegate, including a null
 * connection hint.
 */
package app.client2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import callbacks.ConnectionCallbacks;

public final class ConnectionCallbacksAdapter implements BaseServiceClient.BaseConnectionCallbacks {
    public final ConnectionCallbacks delegate;

    public ConnectionCallbacksAdapter(ConnectionCallbacks delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.delegate.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected(@Nullable Bundle connectionHint) {
        this.delegate.onConnected(connectionHint);
    }
}
