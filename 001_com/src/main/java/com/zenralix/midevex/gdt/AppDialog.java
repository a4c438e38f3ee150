package com.zenralix.midevex.gdt;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.manager.AdFieldReader;

/**
 * Zooms a splash view out of its place into a small floating window at the bottom end of the
 * activity's content, reporting the animation's progress (0 to 100) and its end.
 */
public final class AppDialog {
    private static final AppDialog INSTANCE = new AppDialog();

    public interface AnimationListener {
        void onProgress(int progress);

        void onFinish();
    }

    public static AppDialog getInstance() {
        return INSTANCE;
    }

    /** Returns the floating window, which stays in contentView until its owner removes it. */
    public ViewGroup startZoomOut(View splashView, ViewGroup decorView, ViewGroup contentView, AnimationListener listener) {
        AdFieldReader.removeFromParent(splashView);
        FrameLayout window = new FrameLayout(splashView.getContext());
        window.addView(splashView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int width = Math.max(decorView.getWidth() / 3, 1);
        contentView.addView(window, new FrameLayout.LayoutParams(width, width * 16 / 9, Gravity.BOTTOM | Gravity.END));
        window.setPivotX(width);
        window.setPivotY(width * 16 / 9f);
        ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(300);
        animator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            float scale = 3f - 2f * progress / 100f;
            window.setScaleX(scale);
            window.setScaleY(scale);
            listener.onProgress(progress);
            if (progress == 100) {
                listener.onFinish();
            }
        });
        animator.start();
        return window;
    }
}
