// Stand-in for protobuf-javanano's Android helper (com.google.protobuf.nano.android), which the
// served protobuf-javanano 3.1.0 jar lacks: a nano message that travels in a Parcel as its bytes.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public abstract class ParcelableMessageNano extends MessageNano implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(MessageNano.toByteArray(this));
    }
}
