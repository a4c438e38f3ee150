/*
 * Remembers availability results keyed by a client's minimum version, so that repeated checks skip
 * the query. A lookup tries the exact version first, then any higher cached version whose result
 * is 0, and only then calls checkAvailability. Whichever answer is found is stored under the
 * requested version, and clear drops every entry.
 */
package app.client2;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;

import availability.ApiAvailabilityLight;

public class ClientAvailabilityCache {

   public ApiAvailabilityLight availability;

    public final SparseIntArray cache = new SparseIntArray();

    public ClientAvailabilityCache(@NonNull ApiAvailabilityLight availability) {
        this.availability = Preconditions.checkNotNull(availability);
    }

    public int getAvailability(@NonNull Context ctx, @NonNull Api.Client client) {
        int _query;

        Preconditions.checkNotNull(ctx);
        Preconditions.checkNotNull(client);

        // When client.requiresGooglePlayServices() is false, 0 is returned and nothing is cached.
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }

        int _clientGmsVersion;
        _clientGmsVersion = client.getMinApkVersion();

        // -1 marks a missing entry.
        _query = this.cache.get(_clientGmsVersion, -1);
        if (_query != -1) {
            return _query;
        }

        // A newer version already known to be available answers for this one too.
        int result = -1;
        // Example: with {12: 0} cached, a request for 10 finds 12 > 10 with value 0 and stores 0
        // for 10 without a query. A cached nonzero value for 12 is ignored.
        for (int i = 0; i < this.cache.size(); ++i) {
            int _key;
            _key = this.cache.keyAt(i);
            if (_key > _clientGmsVersion && this.cache.get(_key) == 0) {
                result = 0;
                break;
            }
        }

        if (result == -1) {
            result = this.availability.checkAvailability(ctx, _clientGmsVersion);
        }

        this.cache.put(_clientGmsVersion, result);
        return result;
    }

    public void clear() {
        this.cache.clear();
    }
}
