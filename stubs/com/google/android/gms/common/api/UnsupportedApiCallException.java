// Stand-in for Google Play services' UnsupportedApiCallException (play-services-basement): the
// service lacks a feature that a call needs.
package com.google.android.gms.common.api;

import com.google.android.gms.common.Feature;

public final class UnsupportedApiCallException extends UnsupportedOperationException {
    public UnsupportedApiCallException(Feature feature) {
        super("Missing " + feature);
    }
}
