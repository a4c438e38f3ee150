// Stand-in for Google Play services' GoogleApiActivity (play-services-base), the page that runs an
// error's resolution. Play services is not on this machine: only the intent that opens it is built.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class GoogleApiActivity {
    /** The intent that runs the resolution for the failed client. */
    public static Intent createResolutionIntent(Context context, PendingIntent resolution, int failingClientId, boolean notify) {
        return new Intent().setClassName(context, GoogleApiActivity.class.getName())
                .putExtra("pending_intent", resolution)
                .putExtra("failing_client_id", failingClientId)
                .putExtra("notify_manager", notify);
    }
}
