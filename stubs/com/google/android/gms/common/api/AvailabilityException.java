// Stand-in for Google Play services' AvailabilityException (play-services-basement): the connection
// result of every API key asked about, when one of them failed.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

public class AvailabilityException extends Exception {
    public final Map<?, ConnectionResult> results;

    public AvailabilityException(Map<?, ConnectionResult> results) {
        this.results = results;
    }
}
