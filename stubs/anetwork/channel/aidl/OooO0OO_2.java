package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the network SDK's AIDL body stream (anetwork.channel.aidl.OooO0OO_2):
 * Oooo0o(b, off, len) reads into b, the rest as in java.io.InputStream; OooO00o_2 is the local
 * Binder side that implementations extend. Calls stay in this process.
 */
public interface OooO0OO_2 extends IInterface {
    int available() throws RemoteException;

    void close() throws RemoteException;

    int readByte() throws RemoteException;

    int read(byte[] b) throws RemoteException;

    int Oooo0o(byte[] b, int off, int len) throws RemoteException;

    long skip(int n) throws RemoteException;

    int length() throws RemoteException;

    abstract class OooO00o_2 extends Binder implements OooO0OO_2 {
        public OooO00o_2() {
            attachInterface(this, "anetwork.channel.aidl.ParcelableInputStream");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
