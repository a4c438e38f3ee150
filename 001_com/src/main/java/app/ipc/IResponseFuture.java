/*
 * Binder contract for a remote handle on a pending response, with Future-like getResponse, cancel,
 * isCancelled and isDone. The nested Stub receives transaction codes 1 to 4, checks the interface
 * token, calls the matching method on the implementing class and writes the no-exception marker
 * followed by the result. Booleans cross the boundary as ints, 1 for true and 0 for false.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;

/**
 * Remote future of a request's response, modeled on {@link java.util.concurrent.Future}
 */
public interface IResponseFuture extends IInterface {

    /**
     * @param timeout
     * @return the response
     * @throws RemoteException
     */
    NetworkResponse getResponse(long timeout) throws RemoteException;

    /**
     * Cancel running request
     * @return true:cancel success. false:cancel failed.
     * @throws RemoteException
     */
    boolean cancel(boolean interruptIfRunning) throws RemoteException;

    boolean isCancelled() throws RemoteException;

    boolean isDone() throws RemoteException;

    abstract class Stub extends Binder implements IResponseFuture {

        public Stub() {
            // Same descriptor that onTransact enforces; senders must use it too.
            attachInterface(this, "anetwork.channel.aidl.ParcelableFuture");
        }

    @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("anetwork.channel.aidl.ParcelableFuture");
                    return true;
                case 1:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    // Any nonzero int from the caller means interruptIfRunning is true.
                    boolean z = data.readInt() != 0;
                    boolean cancel = cancel(z);
                    reply.writeNoException();
                    reply.writeInt(cancel ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    boolean _result1 = isCancelled();
                    reply.writeNoException();
                    reply.writeInt(_result1 ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    boolean _result2 = isDone();
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface("anetwork.channel.aidl.ParcelableFuture");
                    // The timeout arrives as a long and is passed unchanged to getResponse.
                    long _int = data.readLong();
                    NetworkResponse _reply_result;
                    _reply_result = getResponse(_int);
                    reply.writeNoException();
                    // A presence flag of 1 is followed by the response's parcel form; a null
                    // response is written as 0 alone.
                    if (_reply_result != null) {
                        reply.writeInt(1);
                        // The return-value flag tells writeToParcel the object is being written as
                        // the result of a call.
                        _reply_result.writeToParcel(reply, NetworkResponse.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
