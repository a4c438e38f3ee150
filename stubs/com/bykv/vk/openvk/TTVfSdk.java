// Stand-in for the CSJ "vk" build of the TT ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bykv.vk.openvk;

import android.content.Context;

public final class TTVfSdk {
    static TTVfManager manager;

    private TTVfSdk() {
    }

    public static TTVfManager init(Context context, TTVfConfig config) {
        if (manager == null) {
            manager = new TTVfManager();
        }
        return manager;
    }

    public static void updateAdConfig(TTVfConfig config) {
    }
}
