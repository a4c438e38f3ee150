// Stand-in for Google Play services' ConnectionResult (play-services-basement; the served artifact
// names its members differently from the project's calls): an error code, an optional resolution
// and message. Code 0 is success.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ConnectionResult {
    public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(0);

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel in) {
            int code = in.readInt();
            PendingIntent resolution = PendingIntent.readPendingIntentOrNullFromParcel(in);
            return new ConnectionResult(code, resolution, in.readString());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    private final int errorCode;
    private final PendingIntent resolution;
    private final String message;

    public ConnectionResult(int errorCode) {
        this(errorCode, null, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this(errorCode, resolution, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution, String message) {
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.message = message;
    }

    /** The error code. */
    public int getErrorCode() {
        return errorCode;
    }

    /** The message, or null. */
    public String getErrorMessage() {
        return message;
    }

    /** True when a resolution intent comes with the error. */
    public boolean hasResolution() {
        return errorCode != 0 && resolution != null;
    }

    /** The resolution intent, or null. */
    public PendingIntent getResolution() {
        return resolution;
    }

    /** True for success. */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConnectionResult)) return false;
        ConnectionResult r = (ConnectionResult) o;
        return errorCode == r.errorCode && Objects.equals(resolution, r.resolution) && Objects.equals(message, r.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, resolution, message);
    }

    @Override
    public String toString() {
        return "ConnectionResult{code=" + errorCode + ", message=" + message + "}";
    }
}
