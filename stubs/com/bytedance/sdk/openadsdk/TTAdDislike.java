// Stand-in for the Pangle (TT) ad SDK, an ad service that is not served: no network; a load
// answers with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    private DislikeInteractionCallback callback;

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    /** The stand-in has no reasons to offer: the dialog opens and is cancelled. */
    public void showDislikeDialog() {
        if (callback != null) {
            callback.onShow();
            callback.onCancel();
        }
    }
}
