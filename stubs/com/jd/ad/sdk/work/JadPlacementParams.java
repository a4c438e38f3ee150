// Stand-in for the JD (JadYun) ad SDK, an ad service that is not served: no network; a load
// answers later on the main thread with a plain ad whose view is a solid placeholder saying "Ad".
package com.jd.ad.sdk.work;

public class JadPlacementParams {
    public final String placementId;
    public final float width;
    public final float height;

    JadPlacementParams(Builder b) {
        placementId = b.placementId;
        width = b.width;
        height = b.height;
    }

    public static class Builder {
        String placementId;
        float width;
        float height;

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        /** Size in dp. */
        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public JadPlacementParams build() {
            return new JadPlacementParams(this);
        }
    }
}
