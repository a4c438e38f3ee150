/*
 * Hosts an already built BaiduContentView inside a fragment: onCreateView returns that view
 * instead of inflating a layout, and pause and resume are forwarded to it. The view is handed over
 * through setView, not through fragment arguments, so a fragment re-created by the system has no
 * view, and the null checks make its callbacks do nothing.
 */
package com.zenralix.midevex.baidu2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaiduContentFragment extends Fragment {
    private BaiduContentView contentView;

    static BaiduContentFragment newInstance(BaiduContentView contentView) {
        BaiduContentFragment fragment = new BaiduContentFragment();
        fragment.setView(contentView);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return contentView != null ? contentView.getContentView() : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentView != null) {
            contentView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentView != null) {
            contentView.resume();
        }
    }

    void setView(BaiduContentView contentView) {
        this.contentView = contentView;
    }

}
