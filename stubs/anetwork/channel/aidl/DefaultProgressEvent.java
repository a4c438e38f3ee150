package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.callback.ProgressEvent;
import app.ipc.DefaultProgressEventCreator;

/**
 * Stand-in for the network SDK's body progress event (anetwork.channel.aidl.DefaultProgressEvent):
 * the chunk's index, its size, the total length and its bytes. setContext attaches the caller's
 * context, readFromParcel reads one from a Parcel.
 */
public class DefaultProgressEvent implements ProgressEvent, Parcelable {
    public static final Parcelable.Creator<DefaultProgressEvent> CREATOR = new DefaultProgressEventCreator();

    public final int index;
    public final int size;
    public final int total;
    public final byte[] bytes;
    public Object context;

    public DefaultProgressEvent(int index, int size, int total, byte[] bytes) {
        this.index = index;
        this.size = size;
        this.total = total;
        this.bytes = bytes;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public static DefaultProgressEvent readFromParcel(Parcel in) {
        return new DefaultProgressEvent(in.readInt(), in.readInt(), in.readInt(), in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(index);
        out.writeInt(size);
        out.writeInt(total);
        out.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "DefaultProgressEvent{index=" + index + ", size=" + size + ", total=" + total + "}";
    }
}
