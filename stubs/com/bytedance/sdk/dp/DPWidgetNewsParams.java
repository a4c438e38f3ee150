// Stand-in for the DP content SDK (Pangle content), an ad and content service that is not served:
// no network; widgets and cards show a solid placeholder saying "Ad".
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public String channelCategory;
    public boolean allowDetailScreenOn;
    public boolean allowDetailShowLock;
    public IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams channelCategory(String category) {
        this.channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams allowDetailScreenOn(boolean allow) {
        this.allowDetailScreenOn = allow;
        return this;
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        this.allowDetailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
