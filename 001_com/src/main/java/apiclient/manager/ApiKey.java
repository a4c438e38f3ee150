/*
 * Identifies an API client by its Api and options, for use as a map key. Equality compares both
 * fields but never matches a disposed key, and the hash is a stored value rather than one computed
 * from the fields.
 */
package apiclient.manager;

import com.google.android.gms.common.api.Api;

import app.client2.ObjectUtils;

/**
 * Key identifying an API together with its options.
 */
public final class ApiKey<O extends Api.ApiOptions> {

    /**
     * Returned as-is by hashCode, so whoever fills a key must give equal keys the same value, or
     * hash lookups will miss.
     */
    public int hashValue;
    public boolean disposed;
    public Api<O> api;
    public O options;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> connectionKey = (ApiKey<?>) o;
        // A disposed key still equals itself, through the identity check above, but no other key.
        return !this.disposed
                && !connectionKey.disposed
                && ObjectUtils.equal(this.api, connectionKey.api)
                && ObjectUtils.equal(this.options, connectionKey.options);
    }

    public final String getApiName() {
        // Needs api to be set; a null api throws NullPointerException.
        return this.api.getName();
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }

}
