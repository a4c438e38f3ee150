package wrapper;

import android.os.Parcel;

import binder.BinderStub;

/**
 * An object handed across a binder as an opaque handle; it answers no calls.
 */
public final class ObjectWrapper extends BinderStub {
    public ObjectWrapper() {
        super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
