package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the network SDK's AIDL response listener (anetwork.channel.aidl.OooO0o_2):
 * OooOo0o finish, OooOOoo body progress, Ooooo00 status with headers, OooOo0O body stream ready,
 * Oooo0o0 the mask of events wanted (1 finish, 2 progress, 4 header, 8 stream). OooO00o_2 is the
 * local Binder side that implementations extend.
 */
public interface OooO0o_2 extends IInterface {
    void OooOo0o(DefaultFinishEvent event) throws RemoteException;

    void OooOOoo(DefaultProgressEvent event) throws RemoteException;

    boolean Ooooo00(int code, ParcelableHeader header) throws RemoteException;

    void OooOo0O(ParcelableInputStream in) throws RemoteException;

    byte Oooo0o0() throws RemoteException;

    abstract class OooO00o_2 extends Binder implements OooO0o_2 {
        public OooO00o_2() {
            attachInterface(this, "anetwork.channel.aidl.ParcelableNetworkListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
