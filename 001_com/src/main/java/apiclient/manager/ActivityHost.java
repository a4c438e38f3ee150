package apiclient.manager;

import android.app.Activity;
import android.content.Intent;

/**
 * Supplies an activity, if any, and starts activities for results.
 */
public interface ActivityHost {

    /**
     * @return returns the contained activity, if any.
     */
    Activity getActivity();

    /**
     * Starts an activity for a result with the given request code.
     */
    void startActivityForResult(Intent intent, int requestCode);
}
