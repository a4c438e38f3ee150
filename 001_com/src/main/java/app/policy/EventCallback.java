package app.policy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Receives the policy manager's events (update results) for tracking.
 */
public interface EventCallback {
    void onEvent(@NonNull String name, @Nullable JSONObject data);
}
