// Stand-in for the Pangle (TT) ad SDK, an ad service that is not served: no network; a load
// answers with a plain ad whose view is a solid placeholder saying "Ad".
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null && !imageUrl.isEmpty();
    }
}
