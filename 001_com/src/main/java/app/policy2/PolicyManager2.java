/*
 * Each fetch reads the manager's current config, so a config replaced through PolicyManager.init
 * is used by the next fetch. The manager's last update time goes out as the version, and the
 * returned storage is handed to manager.saveStorage. The outcome is reported through the config's
 * eventCallback when one is set, with the request's source and, on success, the stored version.
 */
package app.policy2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenralix.matrix.DeviceEnvironment;
import com.zenralix.matrix.HttpClient;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;
import com.zenralix.policy.PolicyConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the policy: posts the config's params, the hints and the install's ids as a string map,
 * and stores the returned preference storage through the manager. Fetches run one at a time on
 * their own thread, within the config's timeout; the first one starts after its update delay.
 */
public class PolicyManager2 {

    public final Context context;
    public final PolicyManagerImpl manager;
    /**
     * A single thread, so the delayed first fetch and any forced updates never overlap.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public PolicyManager2(Context context, PolicyConfig policy, PolicyManagerImpl manager) {
        this.context = context;
        this.manager = manager;
        // The first fetch carries no hints, so its reported source is an empty string.
        executor.schedule(() -> fetch(null), policy.updateDelay, TimeUnit.MILLISECONDS);
    }

    public void forceUpdate(@Nullable Map<String, String> hints) {
        executor.execute(() -> fetch(hints));
    }

    public final void fetch(@Nullable Map<String, String> hints) {
        PolicyConfig policy = manager.policy;
        // The params are copied, so hints and ids never change the config's own map. Hints
        // override params of the same key, and unique_id and version override both.
        Map<String, String> params = new HashMap<>(policy.params);
        if (hints != null) params.putAll(hints);
        params.put("unique_id", DeviceEnvironment.getUniqueId(context));
        params.put("version", String.valueOf(manager.getLastUpdateTime()));
        List<PreferenceProto$StringMap.ValueEntry> entries = new ArrayList<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            PreferenceProto$StringMap.ValueEntry entry = new PreferenceProto$StringMap.ValueEntry();
            entry.OooO0o0 = param.getKey();
            // A null value is sent as an empty string rather than left null.
            entry.OooO0o = param.getValue() == null ? "" : param.getValue();
            entries.add(entry);
        }
        PreferenceProto$StringMap request = new PreferenceProto$StringMap();
        request.OooO0o0 = entries.toArray(new PreferenceProto$StringMap.ValueEntry[0]);
        JSONObject data = new JSONObject();
        try {
            // With hints but no source key, String.valueOf turns the missing value into the text
            // "null".
            data.put("source", hints == null ? "" : String.valueOf(hints.get("source")));
            HttpClient.ProtoCall<PreferenceProto$PreferenceStorage> call =
                    HttpClient.newProtoCall(context, policy.serverUrl, request, PreferenceProto$PreferenceStorage.class);
            // The config's long timeout is narrowed to int for the call's millisecond timeout.
            call.timeoutMs = (int) policy.timeout;
            PreferenceProto$PreferenceStorage storage = call.execute();
            // The storage is saved before its version is read, so a failed save is reported as a
            // failure with no version.
            manager.saveStorage(storage);
            data.put("version", storage.OooO0o0);
            report(policy, "event_policy_update_success", data);
        } catch (Exception e) {
            report(policy, "event_policy_update_failed", data);
        }
    }

    public final void report(PolicyConfig policy, String name, JSONObject data) {
        // With no callback, nothing is reported, but a fetched policy is still saved.
        if (policy.eventCallback != null) {
            policy.eventCallback.onEvent(name, data);
        }
    }
}
