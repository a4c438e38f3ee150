package app.policy;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenralix.policy.PolicyConfig;

import java.util.Map;

import app.policy2.PolicyManagerImpl;

/**
 * The process-wide policy manager: it fetches the server policy into the shared preference store.
 */
public abstract class PolicyManager {

    public static PolicyManager instance;

    /** The first call creates the manager; later calls replace its config. */
    public static synchronized void init(Context context, PolicyConfig config) {
        if (instance == null) {
            instance = new PolicyManagerImpl(context.getApplicationContext(), config);
        } else {
            ((PolicyManagerImpl) instance).updatePolicy(config);
        }
    }

    public static PolicyManager getInstance() {
        return instance;
    }

    public abstract long getLastUpdateTime();

    public long getPolicyVersionCode() {
        return getLastUpdateTime();
    }

    /** Asks the server for the policy now; the hints go along with the request. */
    public abstract void updateConfig(@Nullable Map<String, String> hints);
}
