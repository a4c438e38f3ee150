// Stand-in for the CSJ "vk" build of the TT ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bykv.vk.openvk;

public class TTRdVideoObject extends TTVfObject {
    private final VfVerify verify = new VfVerify(this);

    public VfVerify getVfVerify() {
        return verify;
    }

    public void render() {
    }
}
