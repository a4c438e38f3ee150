/*
 * Exposes an ImageView and a TextView as public final fields, set once by a subclass through the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a running app: its icon and name.
 */
public abstract class MemoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    /**
     * The icon view comes first and the name view second; both are stored as passed.
     */
    protected MemoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView,
            TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
    }
}
