// Stand-in for Google Play services' connection info (play-services-basement; served under this
// name but not with the project's creator): the extras and features a service reports on connect.
// It is read by the project's BundleFeaturesCreator.
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

import app.client2.BundleFeaturesCreator;

public final class zzb {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzb> CREATOR = new BundleFeaturesCreator();

    public final Bundle extras;
    public final Feature[] features;

    public zzb(Bundle extras, Feature[] features) {
        this.extras = extras;
        this.features = features;
    }
}
