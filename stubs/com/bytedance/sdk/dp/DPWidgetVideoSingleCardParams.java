// Stand-in for the DP content SDK (Pangle content), an ad and content service that is not served:
// no network; widgets and cards show a solid placeholder saying "Ad".
package com.bytedance.sdk.dp;

public class DPWidgetVideoSingleCardParams {
    public boolean hideTitle;
    public boolean hidePlay;
    public boolean hideBottomInfo;
    public IDPVideoSingleCardListener listener;

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }

    public DPWidgetVideoSingleCardParams hideTitle(boolean hide) {
        this.hideTitle = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams hidePlay(boolean hide) {
        this.hidePlay = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams hideBottomInfo(boolean hide) {
        this.hideBottomInfo = hide;
        return this;
    }

    public DPWidgetVideoSingleCardParams listener(IDPVideoSingleCardListener listener) {
        this.listener = listener;
        return this;
    }
}
