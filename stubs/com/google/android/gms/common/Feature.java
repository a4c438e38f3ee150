// Stand-in for Google Play services' Feature (play-services-basement; served under other member
// names): a named feature of a service at a version.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Feature {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            return new Feature(in.readString(), in.readLong());
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The version. */
    public long getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Feature && Objects.equals(name, ((Feature) o).name) && version == ((Feature) o).version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    @Override
    public String toString() {
        return name + ":" + version;
    }
}
