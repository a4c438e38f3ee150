package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ipc.IConnection;
import app.ipc.IResponseFuture;

/**
 * Stand-in for the network SDK's AIDL network service (anetwork.channel.aidl.RemoteNetwork):
 * asyncSend sends with a listener, getConnection opens a connection, Oooo0 sends and waits for the whole
 * response. Stub is the local Binder side that implementations extend.
 */
public interface RemoteNetwork extends IInterface {
    IResponseFuture asyncSend(ParcelableRequest request, ParcelableNetworkListener listener) throws RemoteException;

    IConnection getConnection(ParcelableRequest request) throws RemoteException;

    NetworkResponse Oooo0(ParcelableRequest request) throws RemoteException;

    abstract class Stub extends Binder implements RemoteNetwork {
        public Stub() {
            attachInterface(this, "anetwork.channel.aidl.RemoteNetwork");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
