package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableHeader;

/**
 * Parcelable creator for ParcelableHeader
 */
public final class ParcelableHeaderCreator implements Parcelable.Creator<ParcelableHeader> {

    /**
     * All reading is delegated to ParcelableHeader.readFromParcel; the creator methods below only forward
     * here.
     */
    public ParcelableHeader parse(Parcel input) {
        return ParcelableHeader.readFromParcel(input);
    }

    /**
     * Returns an array with every slot null.
     */
    public ParcelableHeader[] createArray(int size) {
        return new ParcelableHeader[size];
    }

    @Override
    public ParcelableHeader createFromParcel(Parcel input) {
        return parse(input);
    }

    @Override
    public ParcelableHeader[] newArray(int size) {
        return createArray(size);
    }
}
