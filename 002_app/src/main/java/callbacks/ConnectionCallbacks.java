package callbacks;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Hears a client connect and lose its connection.
 */
public interface ConnectionCallbacks {
    void onConnected(@Nullable Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
