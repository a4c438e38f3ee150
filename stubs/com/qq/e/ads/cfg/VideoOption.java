// Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.qq.e.ads.cfg;

public class VideoOption {
    public final boolean autoPlayMuted;
    public final int autoPlayPolicy;

    VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        autoPlayPolicy = b.autoPlayPolicy;
    }

    public static class Builder {
        boolean autoPlayMuted = true;
        int autoPlayPolicy;

        public Builder setAutoPlayMuted(boolean v) {
            autoPlayMuted = v;
            return this;
        }

        public Builder setAutoPlayPolicy(int v) {
            autoPlayPolicy = v;
            return this;
        }

        public Builder setNeedProgressBar(boolean v) {
            return this;
        }

        public Builder setNeedCoverImage(boolean v) {
            return this;
        }

        public Builder setEnableDetailPage(boolean v) {
            return this;
        }

        public Builder setEnableUserControl(boolean v) {
            return this;
        }

        public Builder setDetailPageMuted(boolean v) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
