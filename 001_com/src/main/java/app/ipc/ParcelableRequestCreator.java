package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableRequest;

/**
 * Parcelable creator for ParcelableRequest
 */
public final class ParcelableRequestCreator implements Parcelable.Creator<ParcelableRequest> {

    /**
     * All reading is delegated to ParcelableRequest.readFromParcel; the creator methods below only forward
     * here.
     */
    public ParcelableRequest parse(Parcel input) {
        return ParcelableRequest.readFromParcel(input);
    }

    /**
     * Returns an array with every slot null.
     */
    public ParcelableRequest[] createArray(int size) {
        return new ParcelableRequest[size];
    }

    @Override
    public ParcelableRequest createFromParcel(Parcel input) {
        return parse(input);
    }

    @Override
    public ParcelableRequest[] newArray(int size) {
        return createArray(size);
    }
}
