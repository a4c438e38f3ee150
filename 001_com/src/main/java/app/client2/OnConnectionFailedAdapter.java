/*
 * Adapts the public ConnectionFailedListener to the base client's failure listener type. It
 * forwards each onConnectionFailed result unchanged to the wrapped delegate.
 */
package app.client2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

import callbacks.ConnectionFailedListener;

public final class OnConnectionFailedAdapter implements BaseServiceClient.BaseConnectionFailedListener {
    public final ConnectionFailedListener delegate;

    public OnConnectionFailedAdapter(ConnectionFailedListener listener) {
        super();
        this.delegate = listener;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result) {
        this.delegate.onConnectionFailed(result);
    }
}
