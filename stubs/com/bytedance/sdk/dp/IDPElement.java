// Stand-in for the DP content SDK (Pangle content), an ad and content service that is not served:
// no network; widgets and cards show a solid placeholder saying "Ad".
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();

    void destroy();
}
