// Stand-in for the CSJ "vk" build of the TT ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bykv.vk.openvk;

/** Facts about a loaded video ad: the stand-in's ads have no video. */
public class VfVerify {
    private final TTVfObject owner;

    VfVerify(TTVfObject owner) {
        this.owner = owner;
    }

    public boolean hasVideo() {
        return false;
    }

    public boolean checkEquals(Object other) {
        return owner == other;
    }
}
