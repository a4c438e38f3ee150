// Stand-in for the Sigmob (WindAd) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.sigmob.windad;

public class WindAdOptions {
    public final String appId;
    public final String appKey;
    public final boolean usePersonalizedAdvertising;

    public WindAdOptions(String appId, String appKey, boolean usePersonalizedAdvertising) {
        this.appId = appId;
        this.appKey = appKey;
        this.usePersonalizedAdvertising = usePersonalizedAdvertising;
    }
}
