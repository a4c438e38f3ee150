// Stand-in for the CSJ "vk" build of the TT ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bykv.vk.openvk;

import android.content.Context;

public class TTVfManager {
    public TTVfNative createVfNative(Context context) {
        return new TTVfNative();
    }

    public void setDirectDownloadNetworkType(int... types) {
    }
}
