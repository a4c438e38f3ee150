// Stand-in for the DP content SDK (Pangle content), an ad and content service that is not served:
// no network; widgets and cards show a solid placeholder saying "Ad".
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Widgets are fragments showing the placeholder; cards answer their callback on the main thread. */
public class IDPWidgetFactory {

    public interface Callback {
        default void onSuccess(IDPElement element) {
        }

        default void onError(int code, String message) {
        }
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new Widget();
    }

    public IDPWidget createGrid(DPWidgetGridParams params) {
        return new Widget();
    }

    public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
        return new Widget();
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new Widget();
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new Widget();
    }

    /**
     * Every card load in this stub ignores its params and always answers onSuccess on the main
     * thread with a placeholder element, whereas the real SDK requests content over the network
     * and can report onError.
     */
    public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        deliver(callback);
    }

    public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        deliver(callback);
    }

    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
        deliver(callback);
    }

    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
        deliver(callback);
    }

    private static void deliver(final Callback callback) {
        DPSdk.MAIN.post(() -> callback.onSuccess(new Element()));
    }

    static final class Element implements IDPElement {
        private View view;

        @Override
        public View getView() {
            if (view == null) {
                view = DPSdk.placeholder(DPSdk.context);
            }
            return view;
        }

        @Override
        public void destroy() {
            view = null;
        }
    }

    static final class Widget implements IDPWidget {
        private final Fragment fragment = new PlaceholderFragment();

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void destroy() {
        }
    }

    public static class PlaceholderFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return DPSdk.placeholder(inflater.getContext());
        }
    }
}
