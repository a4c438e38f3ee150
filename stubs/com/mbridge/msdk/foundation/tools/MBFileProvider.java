// Stand-in for the Mintegral (MBridge) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
// The ads manager switches the Mintegral provider on when it finds this class; declared in the
// manifest as the SDK declares it, it starts with the app and the stand-in follows the app's activities.
package com.mbridge.msdk.foundation.tools;

public class MBFileProvider extends androidx.core.content.FileProvider {
    @Override
    public boolean onCreate() {
        com.mbridge.msdk.out.MBStub.track(getContext());
        return super.onCreate();
    }
}
