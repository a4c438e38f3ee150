/*
 * Binder interface through which initialisation and status outcomes reach the client. Stub
 * registers under the interface descriptor and unmarshals incoming transactions. Code 1 reads an
 * int, a strong binder and a Bundle for onPostInitComplete. Code 2 reads an int and a Bundle for
 * onStatusResult. Code 3 reads an int, a binder and a zzb for onPostInitCompleteWithInfo.
 */
package app.client2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzb;

import binder.BinderStub;
import binder.ParcelHelper;

public interface GmsCallbacks extends IInterface {

    void onPostInitCompleteWithInfo(int statusCode, IBinder binder, zzb info) throws RemoteException;

    void onStatusResult(int statusCode, Bundle result) throws RemoteException;

    void onPostInitComplete(int statusCode, IBinder binder, Bundle params) throws RemoteException;

    abstract class Stub extends BinderStub implements GmsCallbacks {
        public Stub() {
            super("com.google.android.gms.common.internal.IGmsCallbacks");
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Arguments are read in the order the sender wrote them, since a Parcel is
                    // read sequentially.
                    onPostInitComplete(data.readInt(), data.readStrongBinder(),
                            ParcelHelper.readTypedObject(data, Bundle.CREATOR));
                    break;
                case 2:
                    onStatusResult(data.readInt(),
                            ParcelHelper.readTypedObject(data, Bundle.CREATOR));
                    break;
                case 3:
                    onPostInitCompleteWithInfo(data.readInt(), data.readStrongBinder(),
                            ParcelHelper.readTypedObject(data, zzb.CREATOR));
                    break;
                // Unknown codes return false and write nothing to reply.
                default:
                    return false;
            }

            // Only handled calls get a no-exception header, written after the callback returns.
            reply.writeNoException();
            return true;
        }
    }
}
