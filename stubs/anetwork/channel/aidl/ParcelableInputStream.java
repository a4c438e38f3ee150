package anetwork.channel.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the network SDK's AIDL body stream (anetwork.channel.aidl.ParcelableInputStream):
 * readBytes(b, off, len) reads into b, the rest as in java.io.InputStream; Stub is the local
 * Binder side that implementations extend. Calls stay in this process.
 */
public interface ParcelableInputStream extends IInterface {
    int available() throws RemoteException;

    void close() throws RemoteException;

    int readByte() throws RemoteException;

    int read(byte[] b) throws RemoteException;

    int readBytes(byte[] b, int off, int len) throws RemoteException;

    long skip(int n) throws RemoteException;

    int length() throws RemoteException;

    abstract class Stub extends Binder implements ParcelableInputStream {
        public Stub() {
            attachInterface(this, "anetwork.channel.aidl.ParcelableInputStream");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
