/*
 * Callbacks for an ad being shown, tapped or dismissed in an activity, or emitting an intent.
 */
package app.midevex.api;

import android.app.Activity;
import android.content.Intent;

import com.zenralix.midevex.MideVex;

public interface AdsInteractionListener {
    void onAdShown(MideVex mideVex, Activity activity);

    void onAdIntent(MideVex mideVex, Intent intent);

    void onAdDismissed(MideVex mideVex, Activity activity);

    void onAdTapped(MideVex mideVex, Activity activity);
}
