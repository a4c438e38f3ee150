/*
 * Stores ten views of a status panel as final fields: a container, three icons, a content layout
 * and five texts, which a subclass fills through this constructor. The base ViewDataBinding gets
 * the component, the root and the observed-field count, and the views are assigned after it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 状态面板的 DataBinding
 */
public abstract class StatusPanelBinding extends ViewDataBinding {
    // 容器
    @NonNull
    public final FrameLayout container;
    // 第一个图标
    @NonNull
    public final ImageView iconFirst;
    // 第二个图标
    @NonNull
    public final ImageView iconSecond;
    // 第三个图标
    @NonNull
    public final ImageView iconThird;
    // 内容布局
    @NonNull
    public final LinearLayout contentLayout;
    // 第一个文本
    @NonNull
    public final TextView text1;
    // 第二个文本
    @NonNull
    public final TextView text2;
    // 第三个文本
    @NonNull
    public final TextView text3;
    // 第四个文本
    @NonNull
    public final TextView text4;
    // 第五个文本
    @NonNull
    public final TextView text5;

    /**
     * Subclasses must pass the views in exactly this order, container first and text5 last.
     * Swapping two arguments of the same type would still compile but point the fields at the
     * wrong views.
     */
    public StatusPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
            LinearLayout contentLayout,
            TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.contentLayout = contentLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }
}
