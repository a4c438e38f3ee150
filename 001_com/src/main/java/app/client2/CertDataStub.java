/*
 * Server side of CertDataInterface: subclasses supply getCertData and getVersion, and
 * dispatchTransaction routes incoming transaction codes to them.
 */
package app.client2;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderStub;
import binder.ParcelHelper;

import wrapper.ObjectWrapper;

public abstract class CertDataStub extends BinderStub implements CertDataInterface {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int version;
        // Code 1 writes getCertData's wrapper as a binder interface, and code 2 writes
        // getVersion's int. Any other code returns false, which marks it unhandled. Each reply
        // writes the no-exception marker before its payload.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
        } else {
            ObjectWrapper certData = getCertData();
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, certData);
        }
        return true;
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }
}
