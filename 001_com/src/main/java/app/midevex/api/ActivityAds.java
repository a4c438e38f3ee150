/*
 * Ad contract for formats that need a host activity to be shown.
 */
package app.midevex.api;

import android.app.Activity;
import android.content.Context;

import com.zenralix.midevex.MideVex;

public interface ActivityAds extends MideVex {
    void show(Activity activity);

    @Override
    Context getContext();
}
