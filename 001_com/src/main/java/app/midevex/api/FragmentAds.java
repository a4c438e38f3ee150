/*
 * Ad contract for formats delivered as a fragment, exposing that fragment and its context.
 */
package app.midevex.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zenralix.midevex.MideVex;

public interface FragmentAds extends MideVex {
    Fragment getFragment();

    @Override
    Context getContext();
}
