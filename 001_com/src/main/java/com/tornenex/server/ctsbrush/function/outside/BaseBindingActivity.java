/*
 * Base for activities built on a data-binding layout: onCreate inflates the subclass's layout,
 * extends the window under a transparent status bar, passes the window and root to SystemInfo
 * status-bar helpers, shows the root, then calls initView. Subclasses supply the layout id and do
 * their view setup in initView.
 */
package com.tornenex.server.ctsbrush.function.outside;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenralix.matrix.SystemInfo;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the root can be adjusted before setContentView installs it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), null, false);

        applyFullScreen(this);

        SystemInfo.setLightStatusBar(this, true);
        SystemInfo.fitStatusBarPadding(binding.getRoot());

        setContentView(binding.getRoot());

        initView();
    }

    /**
     * Ignores a null activity or one without a window.
     */
    public static void applyFullScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(
                // 布局延伸到状态栏下方，和状态栏融为一体
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        // 状态栏颜色透明
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
