// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.internal;

import android.view.View;

/** The SDK's ad product: the view it shows. */
public abstract class at {
    public abstract View v();
}
