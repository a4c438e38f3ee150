package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultProgressEvent;

/**
 * Parcelable creator for DefaultProgressEvent
 */
public final class DefaultProgressEventCreator implements Parcelable.Creator<DefaultProgressEvent> {

    /**
     * All reading is delegated to DefaultProgressEvent.readFromParcel; the creator methods below only
     * forward here.
     */
    public DefaultProgressEvent parse(Parcel input) {
        return DefaultProgressEvent.readFromParcel(input);
    }

    /**
     * Returns a size-length array with every slot null.
     */
    public DefaultProgressEvent[] createArray(int size) {
        return new DefaultProgressEvent[size];
    }

    @Override
    public DefaultProgressEvent createFromParcel(Parcel input) {
        return parse(input);
    }

    @Override
    public DefaultProgressEvent[] newArray(int size) {
        return createArray(size);
    }
}
