/*
 * Binder contract for reading one request's outcome across processes: status code, failure
 * description, headers, body stream and statistics, plus cancellation. The nested Stub is the
 * receiving side; it turns incoming transaction codes 1 to 6 into calls on the implementing class
 * and writes each result into the reply parcel. Every handled code first checks the interface
 * token in the request parcel, then writes the no-exception marker before the result, so the
 * sender must use the same descriptor string and read each reply in that order.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.statist.StatisticData;

import java.util.Map;

/**
 * Connection interface
 */
public interface IConnection extends IInterface {

    /**
     * Get http status code
     * 
     * @return status code
     * @throws RemoteException
     */
    int getStatusCode() throws RemoteException;

    /**
     * Get the failed desc if request failed
     * 
     * @return desc
     * @throws RemoteException
     */
    String getDesc() throws RemoteException;

    /**
     * Get response headers
     * 
     * @return headers
     * @throws RemoteException
     */
    Map getHeaders() throws RemoteException;

    /**
     * Get response body stream
     * 
     * @return
     * @throws RemoteException
     */
    anetwork.channel.aidl.ParcelableInputStream getInputStream() throws RemoteException;

    /**
     * Request statistics
     * 
     * @return statistic data
     * @throws RemoteException
     */
    StatisticData getStatisticData() throws RemoteException;

    /**
     * Cancel request
     * 
     * @throws RemoteException
     */
    void cancel() throws RemoteException;

    /**
     * Implementations extend this and supply the six methods; onTransact only routes calls and
     * serializes their results.
     */
    abstract class Stub extends Binder implements IConnection {


        public Stub() {
            // Registers this object under the descriptor so a same-process queryLocalInterface
            // returns it directly; the string must match the one checked in onTransact.
            attachInterface(this, "anetwork.channel.aidl.Connection");
        }

    @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("anetwork.channel.aidl.Connection");
                    return true;
                case 1:
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    IInterface _result = getInputStream();
                    reply.writeNoException();
                    // The stream is itself a Binder interface, so only its binder reference is
                    // sent; a null stream is sent as a null binder.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                case 2:
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    int _int = getStatusCode();
                    reply.writeNoException();
                    reply.writeInt(_int);
                    return true;
                case 3:
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    String _result2 = getDesc();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case 4:
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    Map _reply_result = getHeaders();
                    reply.writeNoException();
                    reply.writeMap(_reply_result);
                    return true;
                case 5:
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    StatisticData _result4 = getStatisticData();
                    reply.writeNoException();
                    // A 1 or 0 flag precedes the statistics so the reader can tell null apart from
                    // a serialized object.
                    if (_result4 != null) {
                        reply.writeInt(1);
                        reply.writeSerializable(_result4);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 6 :
                    data.enforceInterface("anetwork.channel.aidl.Connection");
                    cancel();
                    reply.writeNoException();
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
