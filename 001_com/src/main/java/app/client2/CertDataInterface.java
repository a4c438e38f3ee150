/*
 * Binder interface with two remote calls: getCertData returns an ObjectWrapper and getVersion
 * returns an int.
 */
package app.client2;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface CertDataInterface extends IInterface {
    ObjectWrapper getCertData() throws RemoteException;

    int getVersion() throws RemoteException;
}
