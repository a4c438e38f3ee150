/*
 * Forwards binder conversion, descriptor, start action and readiness calls to a SimpleClient held
 * in delegate. getMinApkVersion only defers to the superclass.
 */
package app.client2;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceClient<T extends IInterface> extends AbstractGmsClient<T> {

    /**
     * Every forwarding method dereferences this field, so it must be assigned before any of them
     * runs.
     */
    public com.google.android.gms.common.api.Api.SimpleClient<T> delegate;

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }

    @Override
    public T createServiceInterface(IBinder binder) {
        return this.delegate.createServiceInterface(binder);
    }

    @Override
    public String getServiceDescriptor() {
        return this.delegate.getServiceDescriptor();
    }

    @Override
    public String getStartServiceAction() {
        return this.delegate.getStartServiceAction();
    }

    @Override
    public void onServiceReady(int state, T service) {
        this.delegate.onServiceReady(state, service);
    }

    public com.google.android.gms.common.api.Api.SimpleClient<T> getDelegate() {
        return this.delegate;
    }


    protected ServiceClient() {
        super(null, null, 0, null, null, null);
    }
}
