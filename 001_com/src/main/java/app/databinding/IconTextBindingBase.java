/*
 * An abstract base that stores an icon ImageView and a TextView as final fields, set once in the
 * constructor. It forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }
}
