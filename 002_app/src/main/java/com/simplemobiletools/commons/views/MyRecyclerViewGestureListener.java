package com.simplemobiletools.commons.views;

/**
 * Holds no state of its own and forwards each interface call to a static accessor on the given
 * MyRecyclerView.
 */
public final class MyRecyclerViewGestureListener implements MyRecyclerView.MyGestureListener {

    public final MyRecyclerView recyclerView;

    public MyRecyclerViewGestureListener(MyRecyclerView view) {
        recyclerView = view;
    }

    @Override
    public long getLastUp() {
        return MyRecyclerView.getLastUp(recyclerView);
    }

    @Override
    public void setScaleFactor(float value) {
        MyRecyclerView.setScaleFactor(recyclerView, value);
    }

    @Override
    public float getScaleFactor() {
        return MyRecyclerView.getScaleFactor(recyclerView);
    }

    @Override
    public MyRecyclerView.MyZoomListener getZoomListener() {
        return MyRecyclerView.getZoomListener(recyclerView);
    }
}
