/*
 * Binder interface whose single call, getService, passes a GmsCallbacks object and a
 * GetServiceRequest.
 */
package app.client2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceBroker extends IInterface {
    void getService(GmsCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
