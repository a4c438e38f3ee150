/*
 * Wraps a pending activity launch as a RedirectAction, keeping the intent, the ActivityHost to
 * launch from and the request code until execute hands them to startActivityForResult.
 */
package app.client2;

import android.content.Intent;

import apiclient.manager.ActivityHost;

public final class ActivityStarter extends RedirectAction {
    public final Intent intent;
    public final ActivityHost activityHost;
    public final int requestCode;

    @Override
    public final void execute() {
        Intent intent = this.intent;
        // With a null intent execute does nothing.
        if (intent != null) {
            activityHost.startActivityForResult(intent, requestCode);
        }
    }

    public ActivityStarter(Intent intent, ActivityHost activityHost, int i) {
        super();
        this.intent = intent;
        this.activityHost = activityHost;
        this.requestCode = i;
    }
}
