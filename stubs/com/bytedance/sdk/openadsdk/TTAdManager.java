// Stand-in for the Pangle (TT) ad SDK, an ad service that is not served: no network; a load
// answers with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getSDKVersion() {
        return "4.2.1.0";
    }
}
