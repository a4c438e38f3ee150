// Stand-in for the DP content SDK (Pangle content), an ad and content service that is not served:
// no network; widgets and cards show a solid placeholder saying "Ad".
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public int progressBarStyle;
    public IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }

    public DPWidgetDrawParams progressBarStyle(int style) {
        this.progressBarStyle = style;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
