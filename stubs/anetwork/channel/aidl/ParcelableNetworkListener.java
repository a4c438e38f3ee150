package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the network SDK's AIDL response listener (anetwork.channel.aidl.ParcelableNetworkListener):
 * onFinished finish, onDataReceived body progress, onResponseCode status with headers, onInputStreamGet body stream ready,
 * getListenerState the mask of events wanted (1 finish, 2 progress, 4 header, 8 stream). Stub is the
 * local Binder side that implementations extend.
 */
public interface ParcelableNetworkListener extends IInterface {
    void onFinished(DefaultFinishEvent event) throws RemoteException;

    void onDataReceived(DefaultProgressEvent event) throws RemoteException;

    boolean onResponseCode(int code, ParcelableHeader header) throws RemoteException;

    void onInputStreamGet(ParcelableInputStream in) throws RemoteException;

    byte getListenerState() throws RemoteException;

    abstract class Stub extends Binder implements ParcelableNetworkListener {
        public Stub() {
            attachInterface(this, "anetwork.channel.aidl.ParcelableNetworkListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
