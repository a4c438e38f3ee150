package anetwork.channel.http;

import android.content.Context;

/**
 * Stand-in for the network SDK's set-up (anetwork.channel.http.NetworkSdkSetting): keeps the
 * application context; the stand-in has nothing else to start.
 */
public class NetworkSdkSetting {
    public static volatile Context context;

    public static synchronized void init(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
