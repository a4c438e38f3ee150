// Stand-in for the DA hook/compliance SDK's client (com.da, not served by a registry): it would
// watch the app's startActivity calls; this plain stand-in hooks nothing, so there is nothing to skip.
package com.da;

public class DAClient {
    /** Lets the next startActivity pass the SDK's hook unchecked. */
    public static void skipNextStartActivityHook() {
    }
}
