package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.NetworkResponse;

/**
 * Parcelable creator for NetworkResponse
 */
public final class NetworkResponseCreator implements Parcelable.Creator<NetworkResponse> {

    /**
     * All reading is delegated to NetworkResponse.readFromParcel; the creator methods below only forward
     * here.
     */
    public NetworkResponse parse(Parcel input) {
        return NetworkResponse.readFromParcel(input);
    }

    /**
     * Returns an array with every slot null.
     */
    public NetworkResponse[] createArray(int size) {
        return new NetworkResponse[size];
    }

    @Override
    public NetworkResponse createFromParcel(Parcel input) {
        return parse(input);
    }

    @Override
    public NetworkResponse[] newArray(int size) {
        return createArray(size);
    }
}
