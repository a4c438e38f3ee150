// Stand-in for the DA SDK's isolated-process service (com.da.internal, not served by a registry):
// a plain service that binds to nothing and does no work.
package com.da.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DAIsolatedService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
