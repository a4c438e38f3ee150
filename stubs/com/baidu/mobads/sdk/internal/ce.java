// Stand-in for the Baidu ad SDK (com.baidu.mobads), an ad service that is not served: no network; a load
// answers on the main thread, later, with a plain ad whose view is a solid placeholder saying "Ad".
package com.baidu.mobads.sdk.internal;

import android.view.View;

/** The content product of a CpuAdView: the view hosting the content. */
public class ce extends at {
    private final View view;

    public ce(View view) {
        this.view = view;
    }

    @Override
    public View v() {
        return view;
    }
}
