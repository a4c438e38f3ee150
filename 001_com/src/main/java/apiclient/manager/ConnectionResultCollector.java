/*
 * Collects one connection result per API key and completes a task once all expected results have
 * arrived. Each putResult call stores the result and message, decrements pendingCount, and sets
 * hasError on any unsuccessful result. When the count reaches exactly zero, the task fails with an
 * AvailabilityException built from all results, or succeeds with the message map. pendingCount
 * therefore has to start at the number of expected results.
 */
package apiclient.manager;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

import apiclient.manager.TaskCompletionSource;

public final class ConnectionResultCollector {

        /**
         * Every stored result, failed or not, goes into the AvailabilityException, so callers can
         * see which keys failed.
         */
        public ArrayMap<ApiKey<?>, ConnectionResult> results;
        public ArrayMap<ApiKey<?>, String> messages;
        public TaskCompletionSource<Map<ApiKey<?>, String>> taskSource;
        public int pendingCount;
        public boolean hasError;

        public final Set<ApiKey<?>> getKeys() {
            return this.results.keySet();
        }

        public final void putResult(ApiKey<?> key, ConnectionResult result, @Nullable String message) {
            this.results.put(key, result);
            this.messages.put(key, message);
            // A repeated key overwrites its entries but still decrements, so completion counts
            // calls, not distinct keys.
            --this.pendingCount;
            if (!result.isSuccess()) {
                this.hasError = true;
            }

            if (this.pendingCount == 0) {
                Object availabilityException;
                if (this.hasError) {
                    availabilityException = new AvailabilityException(this.results);
                    this.taskSource.setException((Exception) availabilityException);
                } else {
                    this.taskSource.setResult(this.messages);
                }
            }
        }
    }
