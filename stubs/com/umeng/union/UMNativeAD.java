// Stand-in for the UMeng SDK (common, push and union ads), a push and ad service that is not served:
// no network; a banner load answers on the main thread with a plain ad titled "Ad".
package com.umeng.union;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A plain ad: its view is the caller's layout; the first attach of it is the exposure, a tap on a bound view a click. */
public class UMNativeAD {
    private ADEventListener listener;
    private boolean exposed;
    private boolean destroyed;

    public interface ADEventListener {
        void onExposed();

        void onClicked(View view);

        void onError(int code, String message);
    }

    public String getTitle() {
        return "Ad";
    }

    public String getContent() {
        return "Ad";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public int getPrice() {
        return 0;
    }

    public void setAdEventListener(ADEventListener listener) {
        this.listener = listener;
    }

    public void bindView(Context context, ViewGroup layout, List<View> clickViews) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (!destroyed && listener != null) {
                        listener.onClicked(v);
                    }
                });
            }
        }
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed && !destroyed && listener != null) {
                    exposed = true;
                    listener.onExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
