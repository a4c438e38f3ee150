// Stand-in for Simple-Commons' MyRecyclerView (com.simplemobiletools.commons, not served by a
// registry): a RecyclerView that keeps a zoom scale, the time of its last zoom and a zoom listener,
// with the static accessors and the zoom interface that the in-tree views/OooOOOO.java calls.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private float scale = 1f;
    private long lastZoomTime = 0L;
    private OooO zoomListener;

    public MyRecyclerView(Context context) {
        super(context);
    }

    /** Receives zoom steps. */
    public interface OooO {
        void zoomIn();

        void zoomOut();
    }

    /** What a scale gesture reads and writes: last zoom time, scale, and the listener. */
    public interface OooO0o {
        long OooO00o();

        void OooO0O0(float value);

        float OooO0OO();

        OooO OooO0Oo();
    }

    public void setZoomListener(OooO listener) {
        zoomListener = listener;
    }

    public static long OooO0oO(MyRecyclerView view) {
        return view.lastZoomTime;
    }

    /** Stores the new scale and stamps the time of this zoom. */
    public static void OooO(MyRecyclerView view, float value) {
        view.scale = value;
        view.lastZoomTime = SystemClock.uptimeMillis();
    }

    public static float OooO0Oo(MyRecyclerView view) {
        return view.scale;
    }

    public static OooO OooO0oo(MyRecyclerView view) {
        return view.zoomListener;
    }
}
