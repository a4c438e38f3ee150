package app.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultFinishEvent;

/**
 * Parcelable creator for DefaultFinishEvent
 */
public final class DefaultFinishEventCreator implements Parcelable.Creator<DefaultFinishEvent> {

    /**
     * All reading is delegated to DefaultFinishEvent.readFromParcel; the creator methods below only
     * forward here.
     */
    public DefaultFinishEvent parse(Parcel input) {
        return DefaultFinishEvent.readFromParcel(input);
    }

    /**
     * Returns an array with every slot null.
     */
    public DefaultFinishEvent[] createArray(int size) {
        return new DefaultFinishEvent[size];
    }

    @Override
    public DefaultFinishEvent createFromParcel(Parcel input) {
        return parse(input);
    }

    @Override
    public DefaultFinishEvent[] newArray(int size) {
        return createArray(size);
    }
}
