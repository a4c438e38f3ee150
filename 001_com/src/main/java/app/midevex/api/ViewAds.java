/*
 * Ad contract for formats rendered as a view, exposing that view.
 */
package app.midevex.api;

import android.content.Context;
import android.view.View;

import com.zenralix.midevex.MideVex;

public interface ViewAds extends MideVex {
    View getAdView();

    @Override
    Context getContext();
}
