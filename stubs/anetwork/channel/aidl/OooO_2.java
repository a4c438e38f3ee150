package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ipc.IConnection;
import app.ipc.IResponseFuture;

/**
 * Stand-in for the network SDK's AIDL network service (anetwork.channel.aidl.OooO_2):
 * Oooo000 sends with a listener, Oooooo0 opens a connection, Oooo0 sends and waits for the whole
 * response. OooO00o_2 is the local Binder side that implementations extend.
 */
public interface OooO_2 extends IInterface {
    IResponseFuture Oooo000(ParcelableRequest request, ParcelableNetworkListener listener) throws RemoteException;

    IConnection Oooooo0(ParcelableRequest request) throws RemoteException;

    NetworkResponse Oooo0(ParcelableRequest request) throws RemoteException;

    abstract class OooO00o_2 extends Binder implements OooO_2 {
        public OooO00o_2() {
            attachInterface(this, "anetwork.channel.aidl.RemoteNetwork");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
