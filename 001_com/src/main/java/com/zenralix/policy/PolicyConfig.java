/*
 * Immutable settings for fetching a policy, assembled through the mutable Builder and frozen by
 * the constructor. The constructor copies each Builder field and takes its own copy of the
 * parameter map, so a Builder can go on changing, or build again, without affecting configurations
 * already built.
 */
package com.zenralix.policy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.policy.EventCallback;

/**
 * Where and how the policy is fetched. Debug (test) mode also shows the test-policy notification.
 */
public class PolicyConfig {

    public final String serverUrl;
    public final boolean debug;
    public final long updateDelay;
    public final long timeout;
    public final EventCallback eventCallback;
    public final Map<String, String> params;
    public final boolean storageLocked;

    public PolicyConfig(Builder builder) {
        serverUrl = builder.serverUrl;
        debug = builder.debug;
        updateDelay = builder.updateDelay;
        timeout = builder.timeout;
        eventCallback = builder.eventCallback;
        // Copying before wrapping means later putParam calls on the Builder do not show through,
        // and callers get a view they cannot modify.
        params = Collections.unmodifiableMap(new HashMap<>(builder.params));
        storageLocked = builder.storageLocked;
    }

    public boolean isTestMode() {
        // Test mode is the same flag as debug.
        return debug;
    }

    /** While locked, fetched policies are not written over the stored one. */
    public boolean isStorageLocked() {
        return storageLocked;
    }

    public static class Builder {
        public String serverUrl;
        public boolean debug;
        public long updateDelay;
        /**
         * Unless set, the timeout is 20000 and updateDelay is 0.
         */
        public long timeout = 20000L;
        public EventCallback eventCallback;
        public final Map<String, String> params = new HashMap<>();
        public boolean storageLocked;

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setUpdateDelay(long updateDelay) {
            this.updateDelay = updateDelay;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setEventCallback(EventCallback eventCallback) {
            this.eventCallback = eventCallback;
            return this;
        }

        /** A null value is sent as an empty string. */
        public Builder putParam(String key, String value) {
            // A repeated key replaces the earlier value.
            params.put(key, value == null ? "" : value);
            return this;
        }

        public PolicyConfig build() {
            return new PolicyConfig(this);
        }
    }
}
