/*
 * Marker binder interface with no methods beyond those of IInterface.
 */
package app.client2;

import android.os.IInterface;

public interface GmsService extends IInterface {
}
