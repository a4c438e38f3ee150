// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.api;

public class StyleParams {
    public final boolean showActionButton;
    public boolean useDislike;

    StyleParams(boolean showActionButton) {
        this.showActionButton = showActionButton;
    }

    public static class Builder {
        private boolean showActionButton = true;

        public Builder setShowActionButton(boolean show) {
            showActionButton = show;
            return this;
        }

        public StyleParams build() {
            return new StyleParams(showActionButton);
        }
    }
}
