// Stand-in for the CSJ "vk" build of the TT ad SDK, an ad service that is not served: no network;
// a load answers on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.bykv.vk.openvk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The loader of the vk build; its native and express ads are TTVfNative objects too. */
public class TTVfNative extends TTVfObject {
    public interface SphVfListener {
        void onError(int code, String message);

        void onTimeout();

        void onSphVsLoad(TTVfObject ad);
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onTimeout();

        void onRdVideoVrLoad(TTVfObject ad);

        void onRdCachedVs(TTVfObject ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onFullVideoVsLoad(TTVfObject ad);

        void onFullCacheVs(TTVfObject ad);
    }

    public interface NtVfListener {
        void onError(int code, String message);

        void onTimeout();

        void onNativeAdLoad(List<TTVfNative> ads);
    }

    public interface NtExpressVfListener {
        void onError(int code, String message);

        void onTimeout();

        void onNtExpressVnLoad(List<TTVfNative> ads);
    }

    public void loadSphVs(VfSlot slot, SphVfListener listener) {
        post(() -> listener.onSphVsLoad(new TTVfObject()));
    }

    /**
     * In this stub the timeout argument is ignored and the two-argument load runs instead, unlike
     * the SDK, whose timeout overload applies the limit and can report onTimeout.
     */
    public void loadSphVs(VfSlot slot, SphVfListener listener, int timeout) {
        loadSphVs(slot, listener);
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        post(() -> {
            TTRdVideoObject ad = new TTRdVideoObject();
            listener.onRdVideoVrLoad(ad);
            listener.onRdCachedVs(ad);
        });
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        post(() -> {
            TTFullVideoObject ad = new TTFullVideoObject();
            listener.onFullVideoVsLoad(ad);
            listener.onFullCacheVs(ad);
        });
    }

    public void loadNativeVn(VfSlot slot, NtVfListener listener) {
        post(() -> listener.onNativeAdLoad(new ArrayList<>(Collections.singletonList(new TTVfNative()))));
    }

    /**
     * In this stub every express load answers with exactly one ad, whatever the slot's adCount,
     * and never calls onError or onTimeout, unlike the SDK, which can fail or time out.
     */
    private void loadExpress(VfSlot slot, NtExpressVfListener listener) {
        post(() -> listener.onNtExpressVnLoad(new ArrayList<>(Collections.singletonList(new TTVfNative()))));
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }
}
