// Stand-in for the GroMore (TT mediation) ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.msdk.api;

/** Told once the mediation configuration has loaded. */
public interface TTSettingConfigCallback {
    void configLoad();
}
