// Stand-in for Simple-Commons' MyRecyclerView (com.simplemobiletools.commons, not served by a
// registry): a RecyclerView that keeps a zoom scale, the time of its last zoom and a zoom listener,
// with the static accessors and the zoom interface that the in-tree views/MyRecyclerViewGestureListener.java calls.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private float scale = 1f;
    private long lastZoomTime = 0L;
    private MyZoomListener zoomListener;

    public MyRecyclerView(Context context) {
        super(context);
    }

    /** Receives zoom steps. */
    public interface MyZoomListener {
        void zoomIn();

        void zoomOut();
    }

    /** What a scale gesture reads and writes: last zoom time, scale, and the listener. */
    public interface MyGestureListener {
        long getLastUp();

        void setScaleFactor(float value);

        float getScaleFactor();

        MyZoomListener getZoomListener();
    }

    public void setZoomListener(MyZoomListener listener) {
        zoomListener = listener;
    }

    public static long getLastUp(MyRecyclerView view) {
        return view.lastZoomTime;
    }

    /** Stores the new scale and stamps the time of this zoom. */
    public static void setScaleFactor(MyRecyclerView view, float value) {
        view.scale = value;
        view.lastZoomTime = SystemClock.uptimeMillis();
    }

    public static float getScaleFactor(MyRecyclerView view) {
        return view.scale;
    }

    public static MyZoomListener getZoomListener(MyRecyclerView view) {
        return view.zoomListener;
    }
}
