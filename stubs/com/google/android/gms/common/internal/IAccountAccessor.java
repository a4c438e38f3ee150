// Stand-in for Google Play services' IAccountAccessor (play-services-basement; served under another
// name): the binder through which a service reads the signed-in account.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface IAccountAccessor extends IInterface {
}
