/*
 * Keeps the four views of one list item as final fields, set once through the protected
 * constructor by a subclass that has already located them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a wechat clean item: name, size, icon and check mark.
 */
public abstract class PellaNiaItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvItemSize;

    @NonNull
    public final ImageView ivItemIcon;

    @NonNull
    public final ImageView ivItemCheck;

    /**
     * The two ImageView arguments share a type, so passing icon and check in the wrong order would
     * compile and bind each view to the other's field.
     */
    protected PellaNiaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvItemName,
            TextView tvItemSize,
            ImageView ivItemIcon,
            ImageView ivItemCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemName = tvItemName;
        this.tvItemSize = tvItemSize;
        this.ivItemIcon = ivItemIcon;
        this.ivItemCheck = ivItemCheck;
    }
}
