/*
 * Reads the advertising id and the limit-ad-tracking flag from the Play Services identifier
 * service over raw Binder calls. fetchAdInfo checks that the Play Store package is installed,
 * binds the service with an AdIdServiceConnection, and blocks on that connection's one-slot queue
 * until the binder arrives or the timeout passes. It then wraps the binder in AdIdServiceProxy for
 * two transactions and unbinds once the bind has succeeded. It must run off the main thread,
 * because the connection callback is delivered there and could not run while that thread waits.
 */
package oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class GmsAdIdFetcher {

    public static GmsAdInfo fetchAdInfo(Context context, long timeoutMillis) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Google Play Services info can't be accessed from the main thread");
        }

        try {
            // getPackageInfo throws NameNotFoundException when the Play Store package is missing,
            // so no bind is attempted on such devices.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }

        AdIdServiceConnection conn = new AdIdServiceConnection(timeoutMillis);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A false return means no connection was made, so this path never calls unbindService.
        if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            try {
                // Null means the timeout elapsed with no binder, which is reported as the
                // timed-out IOException.
                IBinder binder = conn.takeBinder();
                if (binder == null) {
                    throw new IOException("Google Play connection timed out");
                }
                AdIdServiceProxy proxy = new AdIdServiceProxy(binder);
                // Passing true sends 1 as the request int of transaction 2.
                GmsAdInfo info = new GmsAdInfo(proxy.getOaid(), proxy.isLimitAdTrackingEnabled(true));
                return info;
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs after success or failure, so a successful bind is never left open.
                context.unbindService(conn);
            }
        } else {
            throw new IOException("Google Play connection failed");
        }
    }

    public static final class GmsAdInfo {
        public final String oaid;
        public final Boolean limitAdTracking;

        public GmsAdInfo(String id, Boolean isLimitAdTrackingEnabled) {
            this.oaid = id;
            this.limitAdTracking = isLimitAdTrackingEnabled;
        }

        public String getOaid() {
            return oaid;
        }
    }

    public static final class AdIdServiceConnection implements ServiceConnection {
        /**
         * Guards takeBinder so it can run only once per connection; a second call throws
         * IllegalStateException.
         */
        public boolean bound;
        public final LinkedBlockingQueue<IBinder> queue;
        public long timeout;

        public AdIdServiceConnection(long timeout) {
            this.bound = false;
            // Capacity 1: the connection hands over a single binder.
            this.queue = new LinkedBlockingQueue<>(1);
            this.timeout = timeout;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // If interrupted, the binder is not queued and takeBinder later times out and
                // returns null.
                this.queue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        public IBinder takeBinder() throws InterruptedException {
            if (bound) {
                throw new IllegalStateException();
            } else {
                bound = true;
                // Waits at most timeout milliseconds; with 5000, the caller gets null after five
                // seconds without a connection.
                return this.queue.poll(this.timeout, TimeUnit.MILLISECONDS);
            }
        }
    }

    public static final class AdIdServiceProxy implements IInterface {
        public IBinder remote;

        public AdIdServiceProxy(IBinder pBinder) {
            this.remote = pBinder;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        /**
         * Transaction code 1 carries only the interface token; readException rethrows any remote
         * exception before the id string is read.
         */
        public String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
            return id;
        }

        public Boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            Boolean limitAdTracking;
            try {
                boolean limitAdTrackingValue;
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(paramBoolean ? 1 : 0);
                this.remote.transact(2, data, reply, 0);
                reply.readException();
                limitAdTrackingValue = reply.readInt() != 0;
                limitAdTracking = limitAdTrackingValue;
            } finally {
                reply.recycle();
                data.recycle();
            }
            // The reply is returned as is: a reply int of 1 gives true, 0 gives false.
            // limitAdTracking is always set by this point, so the null branch is never taken.
            return limitAdTracking != null ? limitAdTracking : null;
        }
    }
}
