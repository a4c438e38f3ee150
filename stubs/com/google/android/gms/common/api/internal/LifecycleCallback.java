// Stand-in for Google Play services' LifecycleCallback (play-services-base): a callback tied to the
// host that shows its activity and starts activities for results.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import apiclient.manager.ActivityHost;

public class LifecycleCallback {
    public ActivityHost mLifecycleFragment;

    public Activity getActivity() {
        return mLifecycleFragment.getActivity();
    }
}
