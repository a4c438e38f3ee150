package ads.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Wraps an ad's view in a Fragment, for pages that take their ads as fragments.
 */
public final class AdFragments {

    private AdFragments() {
    }

    public static Fragment createFragment(View view) {
        ViewFragment fragment = new ViewFragment();
        fragment.view = view;
        return fragment;
    }

    public static Fragment create(View view) {
        return createFragment(view);
    }

    public static Fragment fromView(View view) {
        return createFragment(view);
    }

    public static Fragment newInstance(View view) {
        return createFragment(view);
    }

    public static Fragment wrap(View view) {
        return createFragment(view);
    }

    public static Fragment fragmentOf(View view) {
        return createFragment(view);
    }

    /** Shows the given view; it is taken from any parent it still has. */
    public static class ViewFragment extends Fragment {
        public View view;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            AdFieldReader.removeFromParent(view);
            return view;
        }
    }
}
