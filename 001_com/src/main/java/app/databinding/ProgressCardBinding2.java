/*
 * Holds the views of a progress card as final fields: a FrameLayout container, three images, a
 * ProgressBar and three texts. A concrete subclass finds these views and passes them in once.
 * ViewDataBinding receives only the component, the root and the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 进度卡片的 DataBinding
 */
public abstract class ProgressCardBinding2 extends ViewDataBinding {
    // 容器
    @NonNull
    public final FrameLayout container;
    // 主图标
    @NonNull
    public final ImageView icon;
    // 状态图标
    @NonNull
    public final ImageView checkIcon;
    // 徽章图标
    @NonNull
    public final ImageView badgeIcon;
    // 进度条
    @NonNull
    public final ProgressBar progressBar;
    // 标题文本
    @NonNull
    public final TextView titleText;
    // 副标题文本
    @NonNull
    public final TextView subtitleText;
    // 数值文本
    @NonNull
    public final TextView valueText;

    public ProgressCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageView icon, ImageView checkIcon, ImageView badgeIcon,
            ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView valueText) {
        // Java requires the super call first, so the view fields are assigned after the base
        // binding is set up. The parameter order here is the order in which subclasses must pass
        // their views.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.badgeIcon = badgeIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
