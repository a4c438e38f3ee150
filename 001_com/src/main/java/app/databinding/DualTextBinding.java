/*
 * Keeps two text views of an inflated layout as final fields, for a subclass that looks them up
 * and passes them to this constructor in first-then-second order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 双文本显示的 DataBinding
 */
public abstract class DualTextBinding extends ViewDataBinding {
    // 第一个文本视图
    @NonNull
    public final TextView firstText;
    // 第二个文本视图
    @NonNull
    public final TextView secondText;

    public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
