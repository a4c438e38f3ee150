package com.zenralix.attribute;

import android.content.Context;

import com.zenralix.matrix.DeviceEnvironment;

/**
 * Keeps the attribution request that has not been answered yet, so that it can be asked again
 * once the user agrees to the privacy policy or grants the permissions.
 */
public class AttributionHelper {

    private static Context context;
    private static AttributeLoader loader;
    private static String server;

    static synchronized void pending(Context context, AttributeLoader loader, String server) {
        AttributionHelper.context = context;
        AttributionHelper.loader = loader;
        AttributionHelper.server = server;
    }

    static synchronized void done() {
        loader = null;
    }

    /** The splash calls this before it stores the agreement, which the request waits for. */
    public static void onPrivacyAgreed() {
        if (context != null) DeviceEnvironment.setPrivacyAgreed(context, true);
        retry();
    }

    /** Called after the runtime permissions were granted. */
    public static void onPermissionsGranted() {
        retry();
    }

    private static void retry() {
        Context c;
        AttributeLoader l;
        String s;
        synchronized (AttributionHelper.class) {
            c = context;
            l = loader;
            s = server;
        }
        if (l != null) {
            AttributeSource.requestAttribution(c, l, s);
        }
    }
}
