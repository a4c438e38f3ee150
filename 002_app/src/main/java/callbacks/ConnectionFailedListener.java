package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/**
 * Hears a client fail to connect.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(@NonNull ConnectionResult result);
}
